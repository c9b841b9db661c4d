/*
 * Builds the smallest Federation station hull from a single closed group of points, one powered
 * slot and one weapon slot. It reports 5 command points and a base size of 1600.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.technology.hull.slot.FedPoweredSlot;
import sm.technology.hull.slot.FedWeaponSlot;
import sm.technology.hull.slot.WeaponSlot;

public class FederationStarbaseSmall extends AbsStationHull
{
	private final static String[] pictures =
    {
        "FedStarbase"
    };

    public FederationStarbaseSmall()
    {
    	super();

    	// The first values repeat every 90: 5, 1, 2, 45, 88, 89, 85, then 95, 91, 92 and so on,
    	// giving four identical sections. The final point repeats this first one at 5, 2666, which
    	// closes the group without a false marker.
    	addPoint(new LineDrawPoint2D(5.0,   2666));
    	addPoint(new LineDrawPoint2D(1.0,   2466));
    	addPoint(new LineDrawPoint2D(2.0,   1333));
    	addPoint(new LineDrawPoint2D(45.0,  1733));
    	addPoint(new LineDrawPoint2D(88.0,  1333));
    	addPoint(new LineDrawPoint2D(89.0,  2466));
    	addPoint(new LineDrawPoint2D(85.0,  2666));
    	addPoint(new LineDrawPoint2D(95.0,  2666));
    	addPoint(new LineDrawPoint2D(91.0,  2466));
    	addPoint(new LineDrawPoint2D(92.0,  1333));
    	addPoint(new LineDrawPoint2D(135.0, 1733));
    	addPoint(new LineDrawPoint2D(178.0, 1333));
    	addPoint(new LineDrawPoint2D(179.0, 2466));
    	addPoint(new LineDrawPoint2D(175.0, 2666));
    	addPoint(new LineDrawPoint2D(185.0, 2666));
    	addPoint(new LineDrawPoint2D(181.0, 2466));
    	addPoint(new LineDrawPoint2D(182.0, 1333));
    	addPoint(new LineDrawPoint2D(225.0, 1733));
    	addPoint(new LineDrawPoint2D(268.0, 1333));
    	addPoint(new LineDrawPoint2D(269.0, 2466));
    	addPoint(new LineDrawPoint2D(265.0, 2666));
    	addPoint(new LineDrawPoint2D(275.0, 2666));
    	addPoint(new LineDrawPoint2D(271.0, 2466));
    	addPoint(new LineDrawPoint2D(272.0, 1333));
    	addPoint(new LineDrawPoint2D(315.0, 1733));
    	addPoint(new LineDrawPoint2D(358.0, 1333));
    	addPoint(new LineDrawPoint2D(359.0, 2466));
    	addPoint(new LineDrawPoint2D(355.0, 2666));
    	addPoint(new LineDrawPoint2D(5.0,   2666));

    	addSlot(new FedPoweredSlot());

    	// cover arc
    	WeaponSlot w = new FedWeaponSlot(360, 10, true);
    	w.getPositions().add(new WeaponPositionImpl(0, 0));
    	addSlot(w);
    }

    @Override
	public String[] getImageFileList() { return pictures; }

	@Override
	public int getId() { return FEDERATION_STATION_SMALL; }

	@Override
	public String getName() { return "Space Platform"; }

	@Override
	public int getCommandPointsRequired() { return 5; }

	/**
	 * Through Hull.calcMass, 1600 gives 4096000000 / 105000 = 39009.52, truncated to 39009.
	 */
	@Override
	public int getBaseSize() { return 1600; }
}
