package sm.jclient;

import java.awt.Color;
import java.awt.Component;
import java.util.Collection;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * Transparent list in the game's colours with a DefaultListModel.
 */
public class SMList<E> extends JList<E> {
	private static final long serialVersionUID = 1L;

	public SMList() {
		// The element methods cast to DefaultListModel, so replacing the model with another type
		// makes them throw ClassCastException.
		super(new DefaultListModel<E>());
		setFont(ClientReferenceData.DEFAULT_FONT);
		setForeground(Game.UNSELECTED);
		setSelectionForeground(Color.BLACK);
		setSelectionBackground(Game.HEADER_LABEL);
		setOpaque(false);
		setCellRenderer(new CellRenderer());
	}

	private DefaultListModel<E> getListModel() {
		return (DefaultListModel<E>) getModel();
	}

	public void addElement(E element) {
		getListModel().addElement(element);
	}

	public void addElements(Collection<? extends E> elements) {
		for (E element : elements) {
			getListModel().addElement(element);
		}
	}

	public boolean removeElement(Object element) {
		return getListModel().removeElement(element);
	}

	public void removeAllElements() {
		getListModel().removeAllElements();
	}

	public void setAllElements(Collection<? extends E> elements) {
		removeAllElements();
		addElements(elements);
	}

	public int getElementCount() {
		return getModel().getSize();
	}

	public E getElementAt(int index) {
		return getModel().getElementAt(index);
	}

	/**
	 * Paints only selected rows, so unselected rows show the background through.
	 */
	private static class CellRenderer extends DefaultListCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			setOpaque(isSelected);
			return this;
		}
	}
}
