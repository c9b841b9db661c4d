package sm;

import sm.player.Player;

/**
 * Something that can be picked up and dragged to a new position.
 * 
 */
public interface Dragable extends Mapable {

	/**
	 * @param abs_x the new offset position along a horizontal line
	 * @param abs_y the new offset position along a vertical line
	 */
	public void newScreenPosition(long abs_x, long abs_y);

	/**
	 * Check if this can be dragged by the player
	 * 
	 * @param player the player that is trying to drag the unit
	 * @return
	 */
	public boolean isDragable(Player player);
}
