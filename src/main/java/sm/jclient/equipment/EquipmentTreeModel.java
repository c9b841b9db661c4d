package sm.jclient.equipment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import sm.technology.equipment.Equipment;
import sm.technology.hull.Hull;
import sm.technology.hull.slot.Slot;

/**
 * The equipment a hull's slots accept, as a tree: the root holds the hull, one branch per equipment
 * tree node (e.g. "System Reactor") in name order, and the equipment itself as leaves.
 */
public class EquipmentTreeModel extends DefaultTreeModel {
	private static final long serialVersionUID = 4031577512402668795L;

	/**
	 * A null hull (no hull selected) gives a root with no children.
	 */
	public EquipmentTreeModel(Hull hull) {
		super(new DefaultMutableTreeNode(hull));
		if (hull == null)
			return;

		// Several slots may accept the same equipment; it is listed once.
		final Set<Equipment> accepted = new HashSet<>();
		for (Slot slot : hull.getSlots().values()) {
			accepted.addAll(slot.getValidEquipment());
		}
		// Equipment sorts by tree node, then by name.
		final List<Equipment> equipment = new ArrayList<>(accepted);
		Collections.sort(equipment);

		final Map<String, DefaultMutableTreeNode> branches = new TreeMap<>();
		for (Equipment e : equipment) {
			branches.computeIfAbsent(e.getTreeNode(), DefaultMutableTreeNode::new).add(new DefaultMutableTreeNode(e));
		}
		for (DefaultMutableTreeNode branch : branches.values()) {
			((DefaultMutableTreeNode) root).add(branch);
		}
	}
}
