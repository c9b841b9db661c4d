package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;

import sm.Mapable;
import sm.Nameable;
import sm.Point;

/**
 * Wraps a display unit and forwards to it, so that subclasses can draw around the wrapped unit.
 * Decorators nest; the innermost one wraps the plain unit. The highlight ring is kept on the
 * decorator itself.
 */
public abstract class DisplayUnitDecorator extends PaintableImpl implements DisplayUnitInterface {

	protected DisplayUnitInterface concreteUnit;

	private Highlighter highlighter;

	protected DisplayUnitDecorator(DisplayUnitInterface concreteUnit) {
		this.concreteUnit = concreteUnit;
	}

	/**
	 * The innermost decorator, whose concreteUnit is the plain unit.
	 */
	public DisplayUnitDecorator getFirstDecorator() {
		DisplayUnitDecorator decorator = this;
		while (decorator.concreteUnit instanceof DisplayUnitDecorator) {
			decorator = (DisplayUnitDecorator) decorator.concreteUnit;
		}
		return decorator;
	}

	/**
	 * Clones the whole chain, so the clone shares no unit with the original. The highlight ring
	 * moves to the clone, as in DisplayUnit.
	 */
	public DisplayUnitDecorator clone() throws CloneNotSupportedException {
		DisplayUnitDecorator d = (DisplayUnitDecorator) super.clone();
		d.concreteUnit = concreteUnit.clone();
		if (highlighter != null) {
			highlighter.setUnit(d);
			highlighter = null;
		}
		return d;
	}

	/**
	 * Paints the wrapped unit through paintLocal, so every decorator in the chain draws, and then
	 * the highlight ring.
	 */
	@Override
	public void paint(Graphics2D g) {
		if (isOnScreen()) {
			paintLocal(g);
			if (highlighter != null) {
				highlighter.paint(g);
			}
		}
	}

	@Override
	public void paintLocal(Graphics2D g) {
		concreteUnit.paintLocal(g);
	}

	public boolean isHighlighted() {
		return highlighter != null;
	}

	public void setHighlight(boolean on) {
		if (on) {
			if (highlighter == null) {
				highlighter = new Highlighter(this);
			}
		} else {
			highlighter = null;
		}
	}

	public DisplayUnitInterface getCorrectDisplayUnit(Mapable clickedOn) {
		return this;
	}

	public Nameable getUnit() {
		return concreteUnit.getUnit();
	}

	public void setUnit(Nameable unit) {
		concreteUnit.setUnit(unit);
	}

	public String getName() {
		return concreteUnit.getName();
	}

	public boolean isOnScreen() {
		return concreteUnit.isOnScreen();
	}

	public void setOnScreen(boolean onScreen) {
		concreteUnit.setOnScreen(onScreen);
	}

	public void setCoordinates(double ratio, int time, long topLeftX, long topLeftY) {
		concreteUnit.setCoordinates(ratio, time, topLeftX, topLeftY);
	}

	public double getRatio() {
		return concreteUnit.getRatio();
	}

	public Point getPoint(int time) {
		return concreteUnit.getPoint(time);
	}

	public void playCreationSound() {
		concreteUnit.playCreationSound();
	}

	public Color calcColorShade(Color colorBase) {
		return concreteUnit.calcColorShade(colorBase);
	}

	@Override
	public void incAnimation() {
		concreteUnit.incAnimation();
	}

	/**
	 * The wrapped unit's key, which is the game object.
	 */
	@Override
	public Object getKey() {
		return concreteUnit.getKey();
	}

	@Override
	public int getTop() {
		return concreteUnit.getTop();
	}

	@Override
	public int getY() {
		return concreteUnit.getY();
	}

	@Override
	public void setTop(int top) {
		concreteUnit.setTop(top);
	}

	@Override
	public int getLeft() {
		return concreteUnit.getLeft();
	}

	@Override
	public int getX() {
		return concreteUnit.getX();
	}

	@Override
	public void setLeft(int left) {
		concreteUnit.setLeft(left);
	}

	@Override
	public int getWidth() {
		return concreteUnit.getWidth();
	}

	@Override
	public void setWidth(int width) {
		concreteUnit.setWidth(width);
	}

	@Override
	public int getHeight() {
		return concreteUnit.getHeight();
	}

	@Override
	public void setHeight(int height) {
		concreteUnit.setHeight(height);
	}

	@Override
	public int getVisualTop() {
		return concreteUnit.getVisualTop();
	}

	@Override
	public int getVisualLeft() {
		return concreteUnit.getVisualLeft();
	}

	@Override
	public int getVisualHeight() {
		return concreteUnit.getVisualHeight();
	}

	@Override
	public int getVisualWidth() {
		return concreteUnit.getVisualWidth();
	}

	@Override
	public int hit(int x, int y) {
		return concreteUnit.hit(x, y);
	}

	@Override
	public void setEnabled(boolean enabled) {
		concreteUnit.setEnabled(enabled);
	}

	@Override
	public boolean isEnabled() {
		return concreteUnit.isEnabled();
	}

	/**
	 * Passed down so that the plain unit can colour itself when selected.
	 */
	@Override
	public void setSelected(boolean selected) {
		concreteUnit.setSelected(selected);
	}

	@Override
	public boolean isSelected() {
		return concreteUnit.isSelected();
	}

	@Override
	public int getDisplayOrder() {
		return concreteUnit.getDisplayOrder();
	}
}
