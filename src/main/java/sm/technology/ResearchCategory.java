/*
 * A named research category with an image: its id, the research items it holds, and whether a
 * given player may use it.
 */
package sm.technology;

import java.util.List;

import sm.Imageable;
import sm.Nameable;
import sm.player.Player;

public interface ResearchCategory extends Nameable, Imageable
{
	public int getResCatId();
	
	public List<ResearchItem> getResearchItems();
	
	public boolean isAvailable(Player player);
}
