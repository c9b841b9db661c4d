/*
 * Sets the contract for on-screen items. Each item paints itself, reports its key, position, size
 * and visual bounds, answers hit tests and receives mouse, motion and key events. getDisplayOrder
 * gives the value PaintableComparator sorts by.
 */
package sm.client.window;

import java.awt.Graphics2D;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public interface Paintable extends MouseListener, MouseMotionListener, KeyListener, Cloneable {

    /**
     * Offset for hit testing, shared by every implementation through the interface.
     */
    final static int HIT_OFFSET = 10;
    /**
     * Largest int value, kept for use as a hit result.
     */
    final static int HIT_FARAWAY = Integer.MAX_VALUE;

    public abstract void paint(Graphics2D g);

    public abstract Object getKey();

    public abstract int getTop();

    public abstract int getY();

    public abstract void setTop(int t);

    public abstract int getLeft();

    public abstract int getX();

    public abstract void setLeft(int l);

    public abstract int getWidth();

    public abstract void setWidth(int w);

    public abstract int getHeight();

    public abstract void setHeight(int h);

    public abstract int getVisualTop();

    public abstract int getVisualLeft();

    public abstract int getVisualHeight();

    public abstract int getVisualWidth();

    /**
     * Returns an int score for the point x, y rather than a yes-or-no answer.
     */
    public abstract int hit(int x, int y);

    public abstract void setEnabled(boolean enabled);

    public abstract boolean isEnabled();

    public abstract void setSelected(boolean selected);

    public abstract boolean isSelected();

    /**
     * Lower values sort earlier under PaintableComparator.
     */
    public abstract int getDisplayOrder();
    
    /**
     * Draw without any scrolling positioning
     */
    public abstract void paintLocal(Graphics2D g);
    
    public abstract void incAnimation();
}
