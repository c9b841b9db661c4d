/*
 * A pannable, zoomable map view that turns world coordinates into screen positions for its display
 * units. topLeftX and topLeftY hold the world point at the top-left corner, ratio holds pixels per
 * world unit, and world y grows upward, so screen y steps subtract from it. Before each paint,
 * every DisplayUnitInterface gets fresh screen coordinates and an on-screen flag from these
 * values, and then hover details and a target line are drawn on top. Left-dragging pans; the wheel
 * and the +/- keys zoom about the screen centre; the middle button or spacebar recentres. Zooming
 * also scales unit volume.
 */
package sm.jclient.gamepanel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Iterator;

import sm.Game;
import sm.Mapable;
import sm.Point;
import sm.Targetable;
import sm.client.ClientReferenceData;
import sm.client.window.DisplayUnit;
import sm.client.window.DisplayUnitBattle;
import sm.client.window.DisplayUnitBattleTargeting;
import sm.client.window.DisplayUnitInterface;
import sm.client.window.DisplayUnitTargeting;
import sm.client.window.GraphicsMatchable;
import sm.client.window.Paintable;

/**
 * A panel controlling the map. Handles:
 * 	* mouse drags,
 * 	* mouse wheel.
 */
public abstract class GameMap extends GamePanelwMouseover {
	private static final long serialVersionUID = 1L;
	
	private static final double ZOOM_RATE = 1.1;

	/**
	 * Screen pixels per world unit; it only grows past getRatioMax when zoomIn is called while
	 * still below it.
	 */
	protected double ratio = 1;
	protected boolean ratioBasedOnHeight;
	protected long topLeftX, topLeftY;
	
	protected boolean moveScreen = false;
	protected int prevX = 0, prevY = 0;
	
	private int time = 0;
	
	public GameMap() {
		setOpaque(false);
		setLayout(new GridBagLayout());
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (moveScreen) {
			int xDiff, yDiff;
			xDiff = prevX - e.getX();
			yDiff = prevY - e.getY();
			mouseDraggedUpdate(xDiff, yDiff);
			prevX = e.getX();
			prevY = e.getY();
			repaint();
		}
	}
	
	protected void mouseDraggedUpdate(int xDiff, int yDiff) {
		// Converts the pixel change to world units; y is subtracted because world y points up.
		// Example: ratio 2 with a 10 px drag left gives xDiff 10, so topLeftX grows by 5.
		topLeftX += xDiff / ratio;
		topLeftY -= yDiff / ratio;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			moveScreen = false;
		}
		repaint();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// A left press starts a drag from this point, and a middle press puts the world origin at
		// the screen centre.
		if (e.getButton() == MouseEvent.BUTTON1) {
			prevX = e.getX();
			prevY = e.getY();
			moveScreen = true;
		} else if (e.getButton() == MouseEvent.BUTTON2) {
			centreScreen();
			repaint();
		}
		super.mousePressed(e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		grabFocus();
	}
	
	@Override
	public void keyTyped(KeyEvent e) {
		if (e.getKeyChar() == '+' || e.getKeyChar() == '=') {
			zoomIn();
		} else if (e.getKeyChar() == '-') {
			zoomOut();
		} else if (e.getKeyChar() == ' ') { // spacebar, recentre map
			centreScreen();
			// After recentring, the event is passed to the superclass as an F5 key press.
			e.setKeyCode(KeyEvent.VK_F5);
			super.keyPressed(e);
			repaint();
		} else {
			super.keyTyped(e);
		}
	}
	
	protected abstract double getRatioMax();
	
	protected void zoomIn() {
		// The world point at the screen centre is worked out before ratio changes and then centred
		// again, so zooming keeps it fixed. Example: width 800, ratio 1, topLeftX 0 gives centre x
		// 400; after zooming to 1.1, topLeftX becomes 400 - 800/2.2, which is 37.
		if (ratio < getRatioMax()) {
			Point centre = new Point(topLeftX + (long)(getWidth() / (2 * ratio)), topLeftY - (long)(getHeight() / (2 * ratio)));
			ratio *= ZOOM_RATE;
			centreScreen(centre);
			repaint();
			setVolume();
		}
	}
	
	protected void zoomOut() {
		// Same centre-keeping step as zoomIn, but with no lower limit on ratio.
		Point centre = new Point(topLeftX + (long)(getWidth() / (2 * ratio)), topLeftY - (long)(getHeight() / (2 * ratio)));
		ratio /= ZOOM_RATE;
		centreScreen(centre);
		repaint();
		setVolume();
	}
	
	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		// Positive rotation zooms out; zero or negative rotation zooms in.
		if (e.getWheelRotation() > 0) {
			zoomOut();
		} else {
			zoomIn();
		}
	}
	
	@Override
	synchronized public void paintPaintableComponents(Graphics2D g) {
		// Coordinates must be set before the superclass paints, or units would be drawn at the
		// previous view's positions.
		getPaintableComponents().values().stream().filter(p -> p instanceof DisplayUnitInterface)
												  .forEach(p -> setDisplayUnitCoordinates((DisplayUnitInterface)p));
		
		super.paintPaintableComponents(g);

		paintAdditional(g);
	}
	
	protected void paintAdditional(Graphics2D g) {
		if (mouseOverDisplayUnit!= null) {
			g.setColor(Game.GAME_PANEL_TITLE);
			String mouseOverName = mouseOverDisplayUnit.getName();
			if (mouseOverName != null) {
				g.setFont(ClientReferenceData.DEFAULT_FONT);
				g.drawString(mouseOverName, mouseOverDisplayUnit.getVisualLeft(), mouseOverDisplayUnit.getVisualTop());

				if(mouseOverDisplayUnit instanceof DisplayUnitTargeting) {
					DisplayUnitTargeting targetingUnit = (DisplayUnitTargeting) mouseOverDisplayUnit;
					Targetable target = targetingUnit.getTarget();
					if (target != null) {
						DisplayUnitInterface displayUnit = findDisplayUnit(target, targetingUnit.getTargetingUnit());
						if (displayUnit != null) {
							g.setColor(targetingUnit.getRouteColor());
							drawLineFromAToB(g, mouseOverDisplayUnit, displayUnit);
						}
					}
				}
				if (mouseOverDisplayUnit instanceof DisplayUnitBattle) {
					DisplayUnitBattle battleUnit = (DisplayUnitBattle) mouseOverDisplayUnit;
					// These lines use getLeft/getTop at offsets of 20 and 40 pixels, while the
					// name uses the visual position.
					g.drawString(battleUnit.getPosition().toString(), mouseOverDisplayUnit.getLeft(), mouseOverDisplayUnit.getTop() + 20);
					if (battleUnit instanceof DisplayUnitBattleTargeting) {
						g.drawString(((DisplayUnitBattleTargeting)battleUnit).getTargetingAction(), mouseOverDisplayUnit.getLeft(), mouseOverDisplayUnit.getTop() + 40);
					}
				}
			}
		}
	}
	
	protected void setDisplayUnitCoordinates(DisplayUnitInterface displayUnit) {
		displayUnit.setCoordinates(ratio, time, topLeftX, topLeftY);
		displayUnit.setOnScreen(isOnScreen(displayUnit));
	}

	private boolean isOnScreen(DisplayUnitInterface displayUnit) {
		// True when the unit's rectangle overlaps the panel at all, so partly visible units count
		// as on screen.
		if (displayUnit.getTop() + displayUnit.getHeight() > 0 && displayUnit.getTop() < getHeight() &&
				displayUnit.getLeft() + displayUnit.getWidth() > 0 && displayUnit.getLeft() < getWidth()) {
			return true;
		} else {
			return false;
		}
	}
	
	protected void drawLineFromAToB(Graphics g, DisplayUnitInterface A, DisplayUnitInterface B) {
		int x1 = A.getX() + A.getWidth() / 2;
		int y1 = A.getY() + A.getHeight() / 2;
		int x2 = B.getX() + B.getWidth() / 2;
		int y2 = B.getY() + B.getHeight() / 2;
		g.drawLine(x1, y1, x2, y2);
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		DisplayUnitInterface oldMouseOverDisplayUnit = mouseOverDisplayUnit;
		super.mouseMoved(e);
		checkMouseOverChange(oldMouseOverDisplayUnit);
	}

	protected void checkMouseOverChange(DisplayUnitInterface oldMouseOverDisplayUnit) {
		try {
			// Only a change of hovered unit updates the info panel and repaints; any exception
			// from that is printed and ignored.
			if (mouseOverDisplayUnit != oldMouseOverDisplayUnit) {
				setTargetInfoPanel();
				revalidate();
				repaint();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	protected void setTargetInfoPanel() throws Exception {
	}

	protected void centreScreen() {
		// Places world origin (0,0) at the screen centre. Example: width 800, ratio 2 gives
		// topLeftX -200.
		topLeftX = (long) -(getWidth() / (2 *ratio));
		topLeftY = (long) (getHeight() / (2 * ratio));
	}
	
	protected void centreScreen(Point point) {
		centreScreen();
		topLeftX += point.getX();
		topLeftY += point.getY();
	}
	
	protected void centreScreen(Mapable mapable) {
		centreScreen(mapable.getPoint());
	}
	
	public double getRatio() {
		return ratio;
	}
	
	public Point calcCentre() {
		return new Point(topLeftX + (long)(getWidth() / (2 * ratio)), topLeftY - (long)(getHeight() / (2 * ratio)));
	}
	
	/**
	 * Removes through the iterator every GraphicsMatchable that was not matched; other paintables
	 * stay.
	 */
	protected static void removeUnmatchedDisplayUnits(Iterable<Paintable> paintList) {
		Iterator<Paintable> it = paintList.iterator();
		while (it.hasNext()) {
			Paintable paintable = it.next();
			if (paintable instanceof GraphicsMatchable) {
				if (!((GraphicsMatchable) paintable).getUnitMatched()) {
					it.remove();
				}
			}
		}
	}

	@Override
	public String getHelp() {
		return 	"Left Mouse\t\tSelect Unit / Drag Map" + "\n" +
				"Mouse Wheel\tZoom" + "\n" +
				"Key +/-\t\tZoom" + "\n" +
				"Spacebar\t\tRecentre" + "\n\n" + 
				super.getHelp();
	}
	
	protected void setVolume() {
		DisplayUnit.setVolumeAll(getVolume());
	}

	protected float getVolume() {
		// Volume is linear in ratio up to 0.05 and then capped at 1, so a ratio of 0.02 gives 0.4.
		float v = (float)(ratio / 0.05);
		return v < 1 ? v : 1f;
	}
}
