/*
 * A purchasable option priced in crystals for a number of turns; the package-private constructor
 * means only sm.refdata classes create instances. toString shows the description and price, for
 * example "X : 30 crystals".
 */
package sm.refdata;

public class PremiumCost {
	private String description;
	private int numberOfTurns;
	private int costInCrystals;

	PremiumCost(String description, int numberOfTurns, int costInCrystals) {
		this.description = description;
		this.numberOfTurns = numberOfTurns;
		this.costInCrystals = costInCrystals;
	}

	public String toString() {
		return description + " : " + costInCrystals + " crystals";
	}

	public int getCostInCrystals() {
		return costInCrystals;
	}

	public int getNumberOfTurns() {
		return numberOfTurns;
	}
}
