/*
 * Combo-box filter that lists "<No Filter>" and then the names of the star systems holding the
 * player's colonies. getFilter returns an empty string for the no-filter entry.
 */
package sm.jclient.gamepanel.facilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sm.ActiveData;
import sm.NameComparator;
import sm.jclient.ComboBoxFilter;
import sm.starsystem.StarSystem;

public class ColonyFilter extends ComboBoxFilter<String> {

	private static final long serialVersionUID = 1L;
	private static final NameComparator nameComparator = new NameComparator();

	public ColonyFilter() {
		super();
		setupItems();
	}

	@Override
	public void setupItems() {

		addItem("<No Filter>");
	}
	
	@Override
	public String getFilter() {
		String filter = getItemAt(getSelectedIndex());
		// The "<No Filter>" entry maps to an empty string; any other entry returns the system name
		// as it stands.
		return filter.equals("<No Filter>") ? "" : filter;
	}
	
	public void updateFilter(final ActiveData data) {
		
		// The set keeps one entry for a system that holds several colonies; the list is then
		// sorted by name.
		Set<StarSystem> starSystemSet = new HashSet<>();
		data.getPlayer().getColonies().forEach(c -> starSystemSet.add(c.getLocation().getStarSystem()));
		
		List<StarSystem> starSystems = new ArrayList<>(starSystemSet);
		Collections.sort(starSystems, nameComparator);
		
		// Clearing and calling setupItems again keeps "<No Filter>" as the first entry, ahead of
		// the system names.
		this.removeAllItems();
		setupItems();
		starSystems.forEach(s -> addItem(s.getName()));
	}
}
