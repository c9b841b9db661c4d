package sm.jclient.gamepanel;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import sm.Dragable;
import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.window.DisplayUnitInterface;
import sm.client.window.Paintable;
import sm.jclient.GameClient;

/**
 * A map whose units can be selected and moved. A click selects the unit under the mouse, CTRL-click
 * adds or removes it, and SHIFT-drag draws a box that selects the units inside it. Dragging a
 * selected unit moves every selected unit the player may drag; dragging empty space pans the map
 * as in GameMap. While a selection mode other than 0 is set, the subclass handles clicks itself.
 */
public abstract class EditableMap extends GameMap {
	private static final long serialVersionUID = 1L;

	private ArrayList<DisplayUnitInterface> selectionList = new ArrayList<DisplayUnitInterface>();
	private List<EditableMapListener> editableMapListeners = new ArrayList<EditableMapListener>();
	private int selectionMode = 0;

	/** Corners of the SHIFT box, in screen pixels; null when no box is being drawn. */
	private Point boxStart, boxEnd;

	/** The unit pressed on, while the selected units follow the mouse. */
	private DisplayUnitInterface pressedUnit = null;
	private boolean unitsMoved = false;

	public void addEditableMapListener(EditableMapListener listener) {
		if (!editableMapListeners.contains(listener)) {
			editableMapListeners.add(listener);
		}
	}

	/**
	 * The live list: callers may add units to it, and must then mark them selected themselves.
	 */
	public ArrayList<DisplayUnitInterface> getSelectionList() {
		return selectionList;
	}

	public void clearSelection() {
		for (DisplayUnitInterface displayUnit : selectionList) {
			displayUnit.setSelected(false);
		}
		selectionList.clear();
	}

	public int getSelectionMode() {
		return selectionMode;
	}

	/**
	 * 0 means normal selection. Any other mode shows the selecting cursor.
	 */
	public void setSelectionMode(int selectionMode) {
		this.selectionMode = selectionMode;
		setCursor(selectionMode != 0 ? GameClient.CURSOR_MAP_SELECTING : GameClient.CURSOR_MAP_NORMAL);
	}

	private void select(DisplayUnitInterface displayUnit) {
		displayUnit.setSelected(true);
		selectionList.add(displayUnit);
	}

	private void fireSelectionChanged() {
		for (EditableMapListener listener : editableMapListeners) {
			listener.selectionChanged(selectionList);
		}
	}

	private void fireUnitsDragged() {
		for (EditableMapListener listener : editableMapListeners) {
			listener.unitsDragged(selectionList);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		if (selectionMode != 0 || e.getButton() != MouseEvent.BUTTON1) {
			return;
		}
		if (e.isShiftDown()) {
			// Draw a box instead of panning.
			moveScreen = false;
			boxStart = e.getPoint();
			boxEnd = boxStart;
		} else if (mouseOverDisplayUnit != null) {
			moveScreen = false;
			if (e.isControlDown()) {
				if (selectionList.remove(mouseOverDisplayUnit)) {
					mouseOverDisplayUnit.setSelected(false);
				} else {
					select(mouseOverDisplayUnit);
				}
			} else if (!selectionList.contains(mouseOverDisplayUnit)) {
				clearSelection();
				select(mouseOverDisplayUnit);
			}
			fireSelectionChanged();
			// Only a unit that is selected after the press drags the selection.
			if (selectionList.contains(mouseOverDisplayUnit)) {
				pressedUnit = mouseOverDisplayUnit;
				unitsMoved = false;
			}
			repaint();
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (boxStart != null) {
			boxEnd = e.getPoint();
			repaint();
		} else if (pressedUnit != null) {
			// Screen pixels become map units by dividing by ratio; screen y points down, map y up.
			long xDiff = (long) ((e.getX() - prevX) / ratio);
			long yDiff = (long) (-(e.getY() - prevY) / ratio);
			if (xDiff != 0 || yDiff != 0) {
				for (DisplayUnitInterface displayUnit : selectionList) {
					if (displayUnit.getUnit() instanceof Dragable && ((Dragable) displayUnit.getUnit()).isDragable(ClientMainPanel.getPlayer())) {
						((Dragable) displayUnit.getUnit()).newScreenPosition(xDiff, yDiff);
						unitsMoved = true;
					}
				}
				prevX = e.getX();
				prevY = e.getY();
				repaint();
			}
		} else {
			super.mouseDragged(e);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			if (boxStart != null) {
				Rectangle box = new Rectangle(boxStart);
				box.add(boxEnd);
				clearSelection();
				for (Paintable paintable : getPaintableComponents().values()) {
					if (paintable instanceof DisplayUnitInterface && ((DisplayUnitInterface) paintable).isOnScreen()) {
						DisplayUnitInterface displayUnit = (DisplayUnitInterface) paintable;
						// A unit is inside when its centre is.
						if (box.contains(displayUnit.getX() + displayUnit.getWidth() / 2, displayUnit.getY() + displayUnit.getHeight() / 2)) {
							select(displayUnit);
						}
					}
				}
				boxStart = null;
				boxEnd = null;
				fireSelectionChanged();
			} else if (pressedUnit != null) {
				if (unitsMoved) {
					fireUnitsDragged();
				} else if (!e.isControlDown() && selectionList.size() > 1) {
					// A plain click on one unit of a selected group selects that unit alone.
					clearSelection();
					select(pressedUnit);
					fireSelectionChanged();
				}
				pressedUnit = null;
			}
		}
		super.mouseReleased(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A plain click on empty space clears the selection.
		if (selectionMode == 0 && e.getButton() == MouseEvent.BUTTON1 && !e.isShiftDown() && !e.isControlDown()
				&& mouseOverDisplayUnit == null && !selectionList.isEmpty()) {
			clearSelection();
			fireSelectionChanged();
			repaint();
		}
	}

	@Override
	protected void paintAdditional(Graphics2D g) {
		super.paintAdditional(g);
		if (boxStart != null) {
			Rectangle box = new Rectangle(boxStart);
			box.add(boxEnd);
			g.setColor(Game.SELECTED);
			g.drawRect(box.x, box.y, box.width, box.height);
		}
	}
}
