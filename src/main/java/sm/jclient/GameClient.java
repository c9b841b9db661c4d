/*
 * Shared cursors and border for the client: three custom map cursors built from classpath images,
 * the stock default and hand cursors, and a line border in the selected colour. All are static
 * fields built once, when the class is first used, so the images under images/cursors must be on
 * the classpath by then.
 */
package sm.jclient;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.border.LineBorder;

import sm.Game;

public class GameClient {

	// cursor constants
	public static final int CURSOR_TYPE_NORMAL = 0;
	public static final int CURSOR_TYPE_HOVERING = 1;
	public static final int CURSOR_TYPE_SELECTING = 2;

	/**
	 * The pixel of each cursor image that marks the pointer position. This must stay above the
	 * cursor fields, because static fields initialise in textual order and it would otherwise
	 * still be null when the cursors are created.
	 */
	private static Point hotSpot = new Point(15, 15);

	// small cursor 'normal'
	public static final Image cursorImageBlueNormal = new ImageIcon(
		GameClient.class.getClassLoader().getResource("images/cursors/normal.png"))
		.getImage();
	public static final Cursor CURSOR_MAP_NORMAL = Toolkit.getDefaultToolkit()
		.createCustomCursor(cursorImageBlueNormal, hotSpot, "New Target");

	// small cursor 'hovering'
	public static final Image cursorImageBlueHovering = new ImageIcon(
		GameClient.class.getClassLoader().getResource("images/cursors/hovering.png"))
		.getImage();
	public static final Cursor CURSOR_MAP_HOVERING = Toolkit.getDefaultToolkit()
		.createCustomCursor(cursorImageBlueHovering, hotSpot, "New Target");

	// small cursor 'selecting'
	public static final Image cursorImageTargetSelecting = new ImageIcon(
		GameClient.class.getClassLoader().getResource("images/cursors/selecting.png"))
		.getImage();
	public static final Cursor CURSOR_MAP_SELECTING = Toolkit.getDefaultToolkit()
		.createCustomCursor(cursorImageTargetSelecting, hotSpot, "New Target");

	public static final Cursor CURSOR_NORMAL = new Cursor(Cursor.DEFAULT_CURSOR);
	public static final Cursor HAND_CURSOR = new Cursor(Cursor.HAND_CURSOR);

	public static final LineBorder BORDER = new LineBorder(Game.SELECTED);
}
