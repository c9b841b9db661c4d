/*
 * StockMarket sets the most credits a colony can hold: 10000 per building level, reduced to a
 * quarter at a non-primary colony.
 */
package sm.building;

public class StockMarket extends Building {
	private static final long serialVersionUID = -1086125024402168530L;
	
	private final static String IMAGE_FILENAME = "images/buildings/market.png";
	
	public final static long MAX_CREDITS_PER_LEVEL = 10000;
	
	public StockMarket() {
		setName("Stock Market");
	}
	
	public BuildingType getType() {
		return BuildingType.STOCK_MARKET;
	}

	@Override
	public String getDescription() {
		return "The stock market affects the maximum credits available.";
	}

	public long getMaxCredits() {
		// This reads the inherited level field directly, so it takes no level modifier: level 3
		// gives 30000, or 7500 when not primary.
		long max = MAX_CREDITS_PER_LEVEL * level;
		
		if (!getColony().isPrimary())
			max = max * 25 / 100;
		
		return max;
	}
	
	@Override
	public String getImageFilename() {
		return getImageFilename(IMAGE_FILENAME);
	}
}
