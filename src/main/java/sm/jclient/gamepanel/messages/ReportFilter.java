/*
 * A combo box of report filter terms: No Filter, three fixed categories, the distinct non-empty
 * assignment adjectives, sorted, and after updateFilter the names of known star systems in name
 * order.
 */
package sm.jclient.gamepanel.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sm.ActiveData;
import sm.NameComparator;
import sm.fleet.AssignmentType;
import sm.jclient.ComboBoxFilter;
import sm.starsystem.StarSystem;

public class ReportFilter extends ComboBoxFilter<String>
{
	private static final long serialVersionUID = 1L;
	private static final NameComparator nameComparator = new NameComparator();
	
	public ReportFilter()
	{
		super();
		setupItems();
	}	
	
	public void setupItems()
	{
		addItem("<No Filter>");
		addItem("Commander");
		addItem("Fleet");
		addItem("Colony");
		
		// Add any distinct assignment adjectives
		List<String> adjectives = new ArrayList<String>(AssignmentType.values().length);
		
		for(AssignmentType role: AssignmentType.values())
			if (!role.getAdjective().isEmpty() && !adjectives.contains(role.getAdjective()))
				adjectives.add(role.getAdjective());		
		
		Collections.sort(adjectives);
		
		for (String adj: adjectives)
			addItem(adj);		
	}
	
	public String getFilter()
	{
		// No Filter maps to the empty string, which every report text contains.
		String filter = getItemAt(getSelectedIndex());
		if (filter.equals("<No Filter>"))
			filter = "";
				
		return filter;
	}
	
	public void updateFilter(ActiveData data)
	{
		List<StarSystem> starSystems = new ArrayList<StarSystem>(data.getStarSystems().values());
		Collections.sort(starSystems, nameComparator);
		
		// The items are rebuilt from scratch, so repeated calls do not pile up system names;
		// hyperspace is left out.
		removeAllItems();
		setupItems();
		
		for (StarSystem s: starSystems)
			if (s != StarSystem.HYPERSPACE)
				addItem(s.getName());		
	}
}
