package sm.jclient;

import java.awt.Color;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * Transparent single-selection tree in the game's colours.
 */
public class Tree extends JTree {
	private static final long serialVersionUID = 1L;

	public Tree(TreeModel model) {
		super(model);
		setOpaque(false);
		setFont(ClientReferenceData.DEFAULT_FONT);
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		renderer.setTextNonSelectionColor(Game.UNSELECTED);
		renderer.setTextSelectionColor(Color.BLACK);
		renderer.setBackgroundSelectionColor(Game.HEADER_LABEL);
		// Fully transparent, so unselected rows show the background through.
		renderer.setBackgroundNonSelectionColor(new Color(0, 0, 0, 0));
		setCellRenderer(renderer);
	}
}
