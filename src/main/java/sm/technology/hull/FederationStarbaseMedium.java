/*
 * Builds the medium Federation station hull with the same constructor pattern as the Star
 * Fortress: a fixed set of points added group by group, then slots. Every point's second value is
 * three quarters of its counterpart in the larger hull, while the first values and the false group
 * markers are unchanged. It has two powered slots instead of three, and its weapon slots pass 10
 * where the larger hull passes 15. It reports 10 command points and a base size of 7200.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.technology.hull.slot.FedPoweredSlot;
import sm.technology.hull.slot.FedWeaponSlot;
import sm.technology.hull.slot.WeaponSlot;

public class FederationStarbaseMedium extends AbsStationHull
{
	/**
	 * The small station hull uses the same picture name, but each class holds its own array, and
	 * getImageFileList returns that array as it is.
	 */
	private final static String[] pictures =
    {
        "FedStarbase"
    };

    public FederationStarbaseMedium()
    {
    	super();

    	// Worked scale: 9000 * 0.75 = 6750 for this ring. The raised run below scales the same
    	// way: 11100 becomes 8325, 11400 becomes 8550 and 12800 becomes 9600.
    	addPoint(new LineDrawPoint2D(0.0,   6750));
    	addPoint(new LineDrawPoint2D(15.0,  6750));
    	addPoint(new LineDrawPoint2D(30.0,  6750));
    	addPoint(new LineDrawPoint2D(45.0,  6750));
    	addPoint(new LineDrawPoint2D(60.0,  6750));

    	addPoint(new LineDrawPoint2D(78.0,  6750));
    	addPoint(new LineDrawPoint2D(80.5,  8325));
    	addPoint(new LineDrawPoint2D(73.0,  8550));
    	addPoint(new LineDrawPoint2D(75.0,  9600));
    	addPoint(new LineDrawPoint2D(105.0, 9600));
    	addPoint(new LineDrawPoint2D(107.0, 8550));
    	addPoint(new LineDrawPoint2D(99.5,  8325));
    	addPoint(new LineDrawPoint2D(102.0, 6750));

    	addPoint(new LineDrawPoint2D(120.0, 6750));

    	addPoint(new LineDrawPoint2D(135.0, 6750));
    	addPoint(new LineDrawPoint2D(150.0, 6750));

    	addPoint(new LineDrawPoint2D(165.0, 6750));
    	addPoint(new LineDrawPoint2D(180.0, 6750));

    	// The inner groups follow the same factor: 6000 becomes 4500, 3000 becomes 2250 and 4500
    	// becomes 3375.
    	addPoint(new LineDrawPoint2D(0.0,   4500, false));
    	addPoint(new LineDrawPoint2D(10.0,  4500));
    	addPoint(new LineDrawPoint2D(20.0,  2250));
    	addPoint(new LineDrawPoint2D(60.0,  2250));
    	addPoint(new LineDrawPoint2D(100.0, 2250));
    	addPoint(new LineDrawPoint2D(110.0, 4500));
    	addPoint(new LineDrawPoint2D(130.0, 4500));
    	addPoint(new LineDrawPoint2D(140.0, 2250));
    	addPoint(new LineDrawPoint2D(180.0, 2250));

    	addPoint(new LineDrawPoint2D(15.0,  3375, false));
    	addPoint(new LineDrawPoint2D(30.0,  3375));
    	addPoint(new LineDrawPoint2D(45.0,  3375));
    	addPoint(new LineDrawPoint2D(60.0,  3375));
    	addPoint(new LineDrawPoint2D(75.0,  3375));
    	addPoint(new LineDrawPoint2D(90.0,  3375));
    	addPoint(new LineDrawPoint2D(105.0, 3375));

    	addPoint(new LineDrawPoint2D(135.0, 3375, false));
    	addPoint(new LineDrawPoint2D(150.0, 3375));
    	addPoint(new LineDrawPoint2D(165.0, 3375));
    	addPoint(new LineDrawPoint2D(180.0, 3375));
    	addPoint(new LineDrawPoint2D(180.0, 3375));
    	addPoint(new LineDrawPoint2D(195.0, 3375));
    	addPoint(new LineDrawPoint2D(210.0, 3375));

    	addPoint(new LineDrawPoint2D(225.0, 3375));
    	addPoint(new LineDrawPoint2D(255.0, 3375, false));
    	addPoint(new LineDrawPoint2D(270.0, 3375));
    	addPoint(new LineDrawPoint2D(285.0, 3375));
    	addPoint(new LineDrawPoint2D(300.0, 3375));
    	addPoint(new LineDrawPoint2D(315.0, 3375));
    	addPoint(new LineDrawPoint2D(330.0, 3375));
    	addPoint(new LineDrawPoint2D(345.0, 3375));

    	addPoint(new LineDrawPoint2D(180.0, 2250, false));
    	addPoint(new LineDrawPoint2D(220.0, 2250));
    	addPoint(new LineDrawPoint2D(230.0, 4500));
    	addPoint(new LineDrawPoint2D(250.0, 4500));
    	addPoint(new LineDrawPoint2D(260.0, 2250));
    	addPoint(new LineDrawPoint2D(300.0, 2250));
    	addPoint(new LineDrawPoint2D(340.0, 2250));
    	addPoint(new LineDrawPoint2D(350.0, 4500));
    	addPoint(new LineDrawPoint2D(0.0,   4500));

    	addPoint(new LineDrawPoint2D(180.0, 6750, false));
    	addPoint(new LineDrawPoint2D(195.0, 6750));
    	addPoint(new LineDrawPoint2D(210.0, 6750));
    	addPoint(new LineDrawPoint2D(225.0, 6750));
    	addPoint(new LineDrawPoint2D(240.0, 6750));
    	addPoint(new LineDrawPoint2D(255.0, 6750));
    	addPoint(new LineDrawPoint2D(270.0, 6750));
    	addPoint(new LineDrawPoint2D(285.0, 6750));
    	addPoint(new LineDrawPoint2D(300.0, 6750));
    	addPoint(new LineDrawPoint2D(315.0, 6750));
    	addPoint(new LineDrawPoint2D(330.0, 6750));
    	addPoint(new LineDrawPoint2D(345.0, 6750));
    	addPoint(new LineDrawPoint2D(0.0,   6750));

    	// Two powered slots, one fewer than the largest station hull.
    	addSlot(new FedPoweredSlot());
    	addSlot(new FedPoweredSlot());

    	// cover front arc 120 degrees
    	WeaponSlot w = new FedWeaponSlot(120, 10, true);
    	// Weapon positions keep 6400 as their second value, the same as in the larger hull, so
    	// they are not scaled with the points; 6400 still lies inside this hull's 6750 ring.
    	w.getPositions().add(new WeaponPositionImpl(0, 6400));
    	addSlot(w);

    	// cover side and rear arcs, 120 degrees each
    	w = new FedWeaponSlot(90, 120, 10, false);
    	w.getPositions().add(new WeaponPositionImpl(90, 6400));
    	addSlot(w);

    	w = new FedWeaponSlot(180, 120, 10, false);
    	w.getPositions().add(new WeaponPositionImpl(180, 6400));
    	addSlot(w);

    	w = new FedWeaponSlot(270, 120, 10, false);
    	w.getPositions().add(new WeaponPositionImpl(270, 6400));
    	addSlot(w);
    }

    @Override
	public String[] getImageFileList() { return pictures; }

	@Override
	public int getId() { return FEDERATION_STATION_MEDIUM; }

	@Override
	public String getName() { return "Star Base"; }

	@Override
	public int getCommandPointsRequired() { return 10; }

	/**
	 * 7200 is 0.6 of the larger hull's 12000, not the 0.75 used for the points. Through
	 * Hull.calcMass it would give 7200^3 / 105000 = 3554742.86, truncated to 3554742.
	 */
	@Override
	public int getBaseSize() { return 7200; }
}
