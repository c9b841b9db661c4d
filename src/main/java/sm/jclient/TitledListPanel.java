package sm.jclient;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.event.ListSelectionListener;

/**
 * Titled panel holding an SMList, with the list's model and selection methods passed through.
 */
public class TitledListPanel<E> extends TitledPanel {
	private static final long serialVersionUID = 1L;

	private SMList<E> list = new SMList<E>();

	public TitledListPanel() {
		setLayout(new BorderLayout());
		add(list, BorderLayout.CENTER);
	}

	public SMList<E> getList() {
		return list;
	}

	public void addElement(E element) {
		list.addElement(element);
	}

	public void removeElement(E element) {
		list.removeElement(element);
	}

	public void removeAllElements() {
		list.removeAllElements();
	}

	public void setAllElements(Collection<? extends E> elements) {
		list.setAllElements(elements);
	}

	public E getSelectedValue() {
		return list.getSelectedValue();
	}

	public List<E> getSelectedValues() {
		return list.getSelectedValuesList();
	}

	public void clearSelection() {
		list.clearSelection();
	}

	/**
	 * Adds the element to the current selection; an element not in the list is ignored.
	 */
	public void addSelection(E element) {
		int index = ((DefaultListModel<E>) list.getModel()).indexOf(element);
		if (index >= 0) {
			list.addSelectionInterval(index, index);
		}
	}

	/**
	 * The listener is registered on the list, so the event source is the SMList.
	 */
	public void addListSelectionListener(ListSelectionListener listener) {
		list.addListSelectionListener(listener);
	}
}
