/*
 * Combo box base that is transparent and borderless, uses header colours and keeps its items in a
 * DefaultComboBoxModel. It listens to its own mouse and key events, but only key presses act,
 * stepping the selection with the arrow keys.
 */
package sm.jclient;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import sm.Game;

public class ComboBoxBase<E> extends JComboBox<E> implements MouseListener, KeyListener {

	private static final long serialVersionUID = 8480531259296611450L;

	public ComboBoxBase() {
		// addElement and removeAllElements cast the model to DefaultComboBoxModel, so swapping in
		// another model type makes them throw ClassCastException.
		setModel(new DefaultComboBoxModel<>());
		setOpaque(false);
		setForeground(Game.HEADER_TEXT); // selected item text colour
		setBackground(Game.HEADER_LABEL); // drop down menu colour
		setBorder(null);

		addMouseListener(this);
		addKeyListener(this);
	}

	public void addElement(E object) {
		((DefaultComboBoxModel) getModel()).addElement(object);
	}

	public void removeAllElements() {
		((DefaultComboBoxModel) getModel()).removeAllElements();
	}

	/**
	 * The cast is unchecked, so the caller gets whatever object the model holds.
	 */
	@SuppressWarnings("unchecked")
	public E getSelectedItem() {
		return (E) super.getSelectedItem();
	}

	@Override
	public void mouseClicked(MouseEvent event) {
	}

	@Override
	public void mousePressed(MouseEvent event) {
	}

	@Override
	public void mouseReleased(MouseEvent event) {
	}

	@Override
	public void mouseEntered(MouseEvent event) {
	}

	@Override
	public void mouseExited(MouseEvent event) {
	}

	@Override
	public void keyTyped(KeyEvent event) {
	}

	@Override
	public void keyPressed(KeyEvent event) {
		// Up and down move one item and stop at the ends; consuming the event keeps the combo
		// box's own key bindings from acting on the same press.
		switch (event.getKeyCode()) {
		case KeyEvent.VK_UP:
			if (getSelectedIndex() > 0) {
				setSelectedIndex(getSelectedIndex() - 1);
			}
			event.consume();
			break;
		case KeyEvent.VK_DOWN:
			if (getSelectedIndex() < getItemCount() - 1) {
				setSelectedIndex(getSelectedIndex() + 1);
			}
			event.consume();
			break;
		default:
			break;
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
	}
}
