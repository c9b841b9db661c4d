/*
 * Adds hover tracking to a game panel. On each mouse move it picks the on-screen display unit the
 * pointer hits most closely, preferring highlighted units, then updates the cursor and sends
 * mouseover and unMouseover when the choice changes. Mouse presses go to every paintable that
 * reports a hit.
 */
package sm.jclient.gamepanel;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import sm.client.window.DisplayUnitInterface;
import sm.client.window.Mouseoverable;
import sm.client.window.Paintable;
import sm.jclient.GameClient;

public abstract class GamePanelwMouseover extends GamePanel {

	private static final long serialVersionUID = 1L;

	

	/**
	 * Unit under the pointer as of the last mouseMoved, or null.
	 */
	protected DisplayUnitInterface mouseOverDisplayUnit = null;
	

	/**
	 * Set by mouseMoved when the hover target changed and the panel must repaint.
	 */
	protected boolean repaintRequired;
	
	
	

	
	public void mouseMoved(MouseEvent event) {
		DisplayUnitInterface oldMouseOverDisplayUnit = mouseOverDisplayUnit;
		mouseOverDisplayUnit = null; // if not found
		repaintRequired = false;
		// hit() returns a distance where Integer.MAX_VALUE means a miss, and the strict less-than
		// tests mean a missed unit is never chosen. A highlighted unit wins even if it is farther
		// away: a highlighted unit at 30 beats a plain one at 5.
		int closestD = java.lang.Integer.MAX_VALUE;
		int closestHD = java.lang.Integer.MAX_VALUE;
		DisplayUnitInterface closest = null;
		DisplayUnitInterface closestH = null;
		for (Paintable obj:getPaintableComponents().values()) {
			if (obj instanceof DisplayUnitInterface && ((DisplayUnitInterface)obj).isOnScreen()) {
				DisplayUnitInterface du = (DisplayUnitInterface)obj;
				int d = obj.hit(event.getX(), event.getY());
				if (du.isHighlighted()) {
					// for highlighted units, choose the closest one
					if (d < closestHD) {
						closestHD = d;
						closestH = (DisplayUnitInterface)obj;
					}
				} else {
					// for unhighlighted units, choose the closest one too; highlighted ones take precedence
					if (d < closestD) {
						closestD = d;
						closest = (DisplayUnitInterface)obj;
					}
				}
			} 
			// Every paintable gets the move event, whether it was hit or not.
			obj.mouseMoved(event);
		}
		mouseOverDisplayUnit = closestH != null ? closestH : closest;
		if (mouseOverDisplayUnit != null) {
			this.setCursor(GameClient.CURSOR_MAP_HOVERING);
		} else {			
			this.setCursor(GameClient.CURSOR_MAP_NORMAL);
		}

		// Callbacks fire only on change: the new unit gets mouseover before the old one gets
		// unMouseover.
		if (oldMouseOverDisplayUnit != mouseOverDisplayUnit) {
			if (mouseOverDisplayUnit != null && mouseOverDisplayUnit instanceof Mouseoverable) {
				((Mouseoverable)mouseOverDisplayUnit).mouseover();
				repaintRequired = true;
			}
			if (oldMouseOverDisplayUnit != null && oldMouseOverDisplayUnit instanceof Mouseoverable) {
				((Mouseoverable)oldMouseOverDisplayUnit).unMouseover();
				repaintRequired = true;
			}
		}		
		if (repaintRequired) {
			repaint();
		}
		super.mouseMoved(event);
	}
	
	

	/**
	 * Iterates a copy taken under the map's lock, so handlers may change the map meanwhile. Every
	 * paintable that is hit gets the press, not just the closest one.
	 */
	public void mousePressed(MouseEvent event) {
		Paintable obj;

		List<Paintable> paintableCopy; 
		synchronized (this.getPaintableComponents()){
			paintableCopy = new ArrayList<Paintable> (getPaintableComponents().values());
		}

		for (int i=0; i < paintableCopy.size(); i++) {
			obj = paintableCopy.get(i);
			if (obj.hit(event.getX(),
						event.getY()) != Integer.MAX_VALUE) {
				obj.mousePressed(event);
			}
		}
	}
}
