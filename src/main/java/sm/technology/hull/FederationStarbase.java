/*
 * Builds the largest Federation station hull, which reports 15 command points and a base size of
 * 12000. The constructor first passes a fixed set of points to the inherited addPoint, group by
 * group. It then adds three powered slots and four weapon slots through addSlot, so every instance
 * holds its full layout once construction returns. The class keeps no state of its own apart from
 * the static picture list; everything it builds is stored through the inherited add methods.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.technology.hull.slot.FedPoweredSlot;
import sm.technology.hull.slot.FedWeaponSlot;
import sm.technology.hull.slot.WeaponSlot;

public class FederationStarbase extends AbsStationHull
{
	/**
	 * getImageFileList returns this array itself, so all instances share one list and any write a
	 * caller makes to it is seen by every instance.
	 */
	private final static String[] pictures =
    {
        "FedStarFortress"
    };

    public FederationStarbase()
    {
    	super();

    	// First group: the second value stays at 9000 while the first steps by 15 from 0 toward
    	// 180. Only the run from 78 to 102 leaves 9000, rising to 11100, 11400 and 12800 before
    	// coming back.
    	addPoint(new LineDrawPoint2D(0.0,   9000));
    	addPoint(new LineDrawPoint2D(15.0,  9000));
    	addPoint(new LineDrawPoint2D(30.0,  9000));
    	addPoint(new LineDrawPoint2D(45.0,  9000));
    	addPoint(new LineDrawPoint2D(60.0,  9000));

    	addPoint(new LineDrawPoint2D(78.0,  9000));
    	addPoint(new LineDrawPoint2D(80.5,  11100));
    	addPoint(new LineDrawPoint2D(73.0,  11400));
    	addPoint(new LineDrawPoint2D(75.0,  12800));
    	addPoint(new LineDrawPoint2D(105.0, 12800));
    	addPoint(new LineDrawPoint2D(107.0, 11400));
    	addPoint(new LineDrawPoint2D(99.5,  11100));
    	addPoint(new LineDrawPoint2D(102.0, 9000));

    	addPoint(new LineDrawPoint2D(120.0, 9000));

    	addPoint(new LineDrawPoint2D(135.0, 9000));
    	addPoint(new LineDrawPoint2D(150.0, 9000));

    	addPoint(new LineDrawPoint2D(165.0, 9000));
    	addPoint(new LineDrawPoint2D(180.0, 9000));

    	// A false third argument marks the first point of each later group. The groups that follow
    	// use second values of 6000 and 3000, then 4500, and finally 9000 again for the half from
    	// 180 back round to 0.
    	addPoint(new LineDrawPoint2D(0.0,   6000, false));
    	addPoint(new LineDrawPoint2D(10.0,  6000));
    	addPoint(new LineDrawPoint2D(20.0,  3000));
    	addPoint(new LineDrawPoint2D(60.0,  3000));
    	addPoint(new LineDrawPoint2D(100.0, 3000));
    	addPoint(new LineDrawPoint2D(110.0, 6000));
    	addPoint(new LineDrawPoint2D(130.0, 6000));
    	addPoint(new LineDrawPoint2D(140.0, 3000));
    	addPoint(new LineDrawPoint2D(180.0, 3000));

    	addPoint(new LineDrawPoint2D(15.0,  4500, false));
    	addPoint(new LineDrawPoint2D(30.0,  4500));
    	addPoint(new LineDrawPoint2D(45.0,  4500));
    	addPoint(new LineDrawPoint2D(60.0,  4500));
    	addPoint(new LineDrawPoint2D(75.0,  4500));
    	addPoint(new LineDrawPoint2D(90.0,  4500));
    	addPoint(new LineDrawPoint2D(105.0, 4500));

    	addPoint(new LineDrawPoint2D(135.0, 4500, false));
    	addPoint(new LineDrawPoint2D(150.0, 4500));
    	addPoint(new LineDrawPoint2D(165.0, 4500));
    	addPoint(new LineDrawPoint2D(180.0, 4500));
    	addPoint(new LineDrawPoint2D(180.0, 4500));
    	addPoint(new LineDrawPoint2D(195.0, 4500));
    	addPoint(new LineDrawPoint2D(210.0, 4500));

    	addPoint(new LineDrawPoint2D(225.0, 4500));
    	addPoint(new LineDrawPoint2D(255.0, 4500, false));
    	addPoint(new LineDrawPoint2D(270.0, 4500));
    	addPoint(new LineDrawPoint2D(285.0, 4500));
    	addPoint(new LineDrawPoint2D(300.0, 4500));
    	addPoint(new LineDrawPoint2D(315.0, 4500));
    	addPoint(new LineDrawPoint2D(330.0, 4500));
    	addPoint(new LineDrawPoint2D(345.0, 4500));

    	addPoint(new LineDrawPoint2D(180.0, 3000, false));
    	addPoint(new LineDrawPoint2D(220.0, 3000));
    	addPoint(new LineDrawPoint2D(230.0, 6000));
    	addPoint(new LineDrawPoint2D(250.0, 6000));
    	addPoint(new LineDrawPoint2D(260.0, 3000));
    	addPoint(new LineDrawPoint2D(300.0, 3000));
    	addPoint(new LineDrawPoint2D(340.0, 3000));
    	addPoint(new LineDrawPoint2D(350.0, 6000));
    	addPoint(new LineDrawPoint2D(0.0,   6000));

    	addPoint(new LineDrawPoint2D(180.0, 9000, false));
    	addPoint(new LineDrawPoint2D(195.0, 9000));
    	addPoint(new LineDrawPoint2D(210.0, 9000));
    	addPoint(new LineDrawPoint2D(225.0, 9000));
    	addPoint(new LineDrawPoint2D(240.0, 9000));
    	addPoint(new LineDrawPoint2D(255.0, 9000));
    	addPoint(new LineDrawPoint2D(270.0, 9000));
    	addPoint(new LineDrawPoint2D(285.0, 9000));
    	addPoint(new LineDrawPoint2D(300.0, 9000));
    	addPoint(new LineDrawPoint2D(315.0, 9000));
    	addPoint(new LineDrawPoint2D(330.0, 9000));
    	addPoint(new LineDrawPoint2D(345.0, 9000));
    	addPoint(new LineDrawPoint2D(0.0,   9000));

    	// Three powered slots, against two in the medium hull and one in the small hull.
    	addSlot(new FedPoweredSlot());
    	addSlot(new FedPoweredSlot());
    	addSlot(new FedPoweredSlot());

    	// cover front arc 120 degrees
    	WeaponSlot w = new FedWeaponSlot(120, 15, true);
    	// Each weapon slot gets one position with 6400 as its second value, inside the 9000 ring
    	// of points. Its first value matches the slot's placing: 0 for the front slot, then 90,
    	// 180 and 270.
    	w.getPositions().add(new WeaponPositionImpl(0, 6400));
    	addSlot(w);

    	// cover side and rear arcs, 120 degrees each
    	w = new FedWeaponSlot(90, 120, 15, false);
    	w.getPositions().add(new WeaponPositionImpl(90, 6400));
    	addSlot(w);

    	w = new FedWeaponSlot(180, 120, 15, false);
    	w.getPositions().add(new WeaponPositionImpl(180, 6400));
    	addSlot(w);

    	w = new FedWeaponSlot(270, 120, 15, false);
    	w.getPositions().add(new WeaponPositionImpl(270, 6400));
    	addSlot(w);
    }

    @Override
	public String[] getImageFileList() { return pictures; }

	@Override
	public int getId() { return FEDERATION_STATION; }

	@Override
	public String getName() { return "Star Fortress"; }

	@Override
	public int getCommandPointsRequired() {	return 15; }

	/**
	 * Passed to Hull.calcMass, 12000 would give 12000^3 / 105000 = 16457142.86, truncated to
	 * 16457142.
	 */
	@Override
	public int getBaseSize() { return 12000; }
}
