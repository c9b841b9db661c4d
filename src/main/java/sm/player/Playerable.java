/*
 * Lets callers read or replace the Player tied to an implementing object.
 */
package sm.player;

public interface Playerable {
	Player getPlayer();

	void setPlayer(Player p);
}
