package sm.jclient;

import java.awt.Color;
import java.util.Comparator;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.fleet.Fleet;

/**
 * Orders fleets own, enemy, dangerous, neutral, then any other colour, by name within a colour.
 */
public class FleetComparatorByPlayer implements Comparator<Fleet>  {
	@Override
	public int compare(Fleet f1, Fleet f2)
	{
		// two fleets
		Color c1 = ClientReferenceData.getFleetColor(f1);
		Color c2 = ClientReferenceData.getFleetColor(f2);

		// if they are both colour coded as the same alignment then sort
		// on name
		if (c1 == c2) {
			// Fleet names must not be null here.
			return f1.getName().compareTo(f2.getName());
		}

		// sort by colour coding like the map
		// own -> enemy -> dangerous -> neutral
		else if (c1 == Game.YOUR_UNIT) {
			return -1;
		}
		else if (c2 == Game.YOUR_UNIT) {
			return 1;
		}
		else if (c1 == Game.ENEMY_UNIT) {
			return -1;
		}
		else if (c2 == Game.ENEMY_UNIT) {
			return 1;
		}
		else if (c1 == Game.DANGEROUS_UNIT) {
			return -1;
		}
		else if (c2 == Game.DANGEROUS_UNIT) {
			return 1;
		}
		else if (c1 == Game.NEUTRAL_UNIT) {
			return -1;
		}
		else if (c2 == Game.NEUTRAL_UNIT) {
			return 1;
		}

		// Two different colours outside the four known ones count as equal.
		return 0;
	}

}
