/*
 * Works out a location's effective habitat for a player and builds text that shows how it was
 * reached. It also records the colony's population and productivity there, or the player's normal
 * productivity when the player has no colony at that location.
 */
package sm.jclient.gamepanel.facilities;

import sm.Colony;
import sm.location.TradingLocation;
import sm.player.Player;

public class HabitatParams {

	public String text;
	public int habitat;
	/**
	 * Stays -1 when the player has no colony at the location.
	 */
	public int currentPop = -1;
	public int productivity;
	
	public HabitatParams(TradingLocation location, Player player, boolean multiLine) {

		int planetSpace = location.getHabitat();
		
		// multiplier is expressed in tenths (10 = 100%)
		int techMultiplier = player.getModifierTypeAdvancement(15);
		int techBonus = player.getModifierTypeAdvancement(16);
		
		StringBuilder sb = new StringBuilder("Location Habitat");
		// Multi-line text puts each term on its own tab-separated line; single-line text reads
		// like a formula, for example "Location Habitat 50 X Population Multiplier 120% +
		// Population Bonus 3".
		sb.append(multiLine ? ":\t" : " ").append(planetSpace);
		if (techMultiplier != 10) {
			sb.append(multiLine ? "\n" : " X ").append("Population Multiplier");
			// Appending "0%" to the tenths value turns it into a percentage, so 12 shows as 120%.
			sb.append(multiLine ? ":\tx" : " ").append(techMultiplier).append(multiLine ? "0%" : "0%");
		}
		if (techBonus != 0) {
			sb.append(multiLine ? "\n" : " + ").append("Population Bonus");
			sb.append(multiLine ? ":\t+" : " ").append(techBonus);
		}
		sb.append(multiLine ? "\n" : "");
		
		this.text = sb.toString(); 
		// Integer math: habitat 50, multiplier 12 and bonus 3 give 50 × 12 / 10 + 3 = 63.
		this.habitat = planetSpace * techMultiplier / 10 + techBonus;
		
		Colony c = player.getColony(location);
		if (c != null) {
			this.currentPop = c.getPopulation();
			this.productivity = c.getProductivity();
		} else {
			this.productivity = player.getProductivityPctNormal(location);
		}
		
	}

}
