/*
 * Defines the largest trader hull. The constructor draws an outer outline of 64 points and two
 * inner shapes whose y values are fractions of getBaseSize(). It then adds star drive, fuel scoop,
 * cargo, carrier and defences slots plus three extra weapon slots. addFuelSlot supplies a heavy
 * fuel slot, and the getters return fixed values such as base size 4800, 40 command points,
 * building level 10 and travelling as the default role.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.fleet.AssignmentType;
import sm.player.Player;
import sm.technology.hull.slot.CargoSlot;
import sm.technology.hull.slot.CarrierSlot;
import sm.technology.hull.slot.DefencesSlot;
import sm.technology.hull.slot.FuelScoopSlot;
import sm.technology.hull.slot.FuelSlotHD;
import sm.technology.hull.slot.StarDriveSlot;
import sm.technology.hull.slot.WeaponSlot;

/**
 * This class defines the large traderhull.
 * 
 */
public class HullStarship extends AbsTraderHull {

    /** The filenames of the pictures. */
    private static final String[] pictures = { "FedBattleship" };

    /**
     * Constructor.
     */
    public HullStarship() {
	// Outer outline, mirrored about x = 180 (for example (29, 4800) with (331, 4800)); x runs from
	// 0 to 360, while y reaches up to 4980, above the 4800 base size.
	addPoint(new LineDrawPoint2D(0, 4800));
	addPoint(new LineDrawPoint2D(2, 4800));
	addPoint(new LineDrawPoint2D(3, 4200));
	addPoint(new LineDrawPoint2D(29, 4800));
	addPoint(new LineDrawPoint2D(33, 4260));
	addPoint(new LineDrawPoint2D(20, 3795));
	addPoint(new LineDrawPoint2D(21.5F, 3555));
	addPoint(new LineDrawPoint2D(28, 3750));
	addPoint(new LineDrawPoint2D(34, 3165));
	addPoint(new LineDrawPoint2D(28, 2970));
	addPoint(new LineDrawPoint2D(29.5F, 2790));
	addPoint(new LineDrawPoint2D(36, 3000));
	addPoint(new LineDrawPoint2D(44.5F, 2520));
	addPoint(new LineDrawPoint2D(35, 2190));
	addPoint(new LineDrawPoint2D(90, 1245));
	addPoint(new LineDrawPoint2D(90, 1650));
	addPoint(new LineDrawPoint2D(122, 1950));
	addPoint(new LineDrawPoint2D(130, 1590));
	addPoint(new LineDrawPoint2D(137, 1800));
	addPoint(new LineDrawPoint2D(116, 3000));
	addPoint(new LineDrawPoint2D(119, 3075));
	addPoint(new LineDrawPoint2D(117, 3285));
	addPoint(new LineDrawPoint2D(131, 3885));
	addPoint(new LineDrawPoint2D(133, 3750));
	addPoint(new LineDrawPoint2D(135, 3870));
	addPoint(new LineDrawPoint2D(133, 4020));
	addPoint(new LineDrawPoint2D(142, 4770));
	addPoint(new LineDrawPoint2D(144, 4650));
	addPoint(new LineDrawPoint2D(147, 4980));
	addPoint(new LineDrawPoint2D(172, 4200));
	addPoint(new LineDrawPoint2D(175, 4800));
	addPoint(new LineDrawPoint2D(180, 4800));
	addPoint(new LineDrawPoint2D(180, 4800));
	addPoint(new LineDrawPoint2D(185, 4800));
	addPoint(new LineDrawPoint2D(188, 4200));
	addPoint(new LineDrawPoint2D(213, 4980));
	addPoint(new LineDrawPoint2D(216, 4650));
	addPoint(new LineDrawPoint2D(218, 4770));
	addPoint(new LineDrawPoint2D(227, 4020));
	addPoint(new LineDrawPoint2D(225, 3870));
	addPoint(new LineDrawPoint2D(227, 3750));
	addPoint(new LineDrawPoint2D(229, 3885));
	addPoint(new LineDrawPoint2D(243, 3285));
	addPoint(new LineDrawPoint2D(241, 3075));
	addPoint(new LineDrawPoint2D(244, 3000));
	addPoint(new LineDrawPoint2D(223, 1800));
	addPoint(new LineDrawPoint2D(230, 1590));
	addPoint(new LineDrawPoint2D(238, 1950));
	addPoint(new LineDrawPoint2D(270, 1650));
	addPoint(new LineDrawPoint2D(270, 1245));
	addPoint(new LineDrawPoint2D(325, 2190));
	addPoint(new LineDrawPoint2D(315.5f, 2520));
	addPoint(new LineDrawPoint2D(324, 3000));
	addPoint(new LineDrawPoint2D(330.5F, 2790));
	addPoint(new LineDrawPoint2D(332, 2970));
	addPoint(new LineDrawPoint2D(326, 3165));
	addPoint(new LineDrawPoint2D(332, 3750));
	addPoint(new LineDrawPoint2D(338.5F, 3555));
	addPoint(new LineDrawPoint2D(340, 3795));
	addPoint(new LineDrawPoint2D(327, 4260));
	addPoint(new LineDrawPoint2D(331, 4800));
	addPoint(new LineDrawPoint2D(357, 4200));
	addPoint(new LineDrawPoint2D(358, 4800));
	addPoint(new LineDrawPoint2D(360, 4800));

	// The inner shapes call getBaseSize() while the constructor is still running. It returns the
	// constant 4800, so (int)(4800 * 0.47) gives 2256, 0.56 gives 2688 and 0.18 gives 864. An
	// override in a subclass would be called here before that subclass's fields are set.
	addPoint(new LineDrawPoint2D(10, (int) (getBaseSize() * 0.47), false));
	addPoint(new LineDrawPoint2D(37, (int) (getBaseSize() * 0.56)));
	addPoint(new LineDrawPoint2D(43, (int) (getBaseSize() * 0.49)));
	addPoint(new LineDrawPoint2D(58, (int) (getBaseSize() * 0.35)));
	addPoint(new LineDrawPoint2D(85, (int) (getBaseSize() * 0.33)));

	addPoint(new LineDrawPoint2D(135, (int) (getBaseSize() * 0.18)));
	addPoint(new LineDrawPoint2D(60, (int) (getBaseSize() * 0.18)));

	addPoint(new LineDrawPoint2D(30, (int) (getBaseSize() * 0.32)));
	// Returns to (10, 2256), the left shape's starting point.
	addPoint(new LineDrawPoint2D(10, (int) (getBaseSize() * 0.47)));

	// As with the left shape, this mirrored right shape's first point is built with the extra
	// false argument, and the shape ends back on (350, 2256).
	addPoint(new LineDrawPoint2D(350, (int) (getBaseSize() * 0.47), false));
	addPoint(new LineDrawPoint2D(330, (int) (getBaseSize() * 0.32)));

	addPoint(new LineDrawPoint2D(300, (int) (getBaseSize() * 0.18)));
	addPoint(new LineDrawPoint2D(225, (int) (getBaseSize() * 0.18)));

	addPoint(new LineDrawPoint2D(275, (int) (getBaseSize() * 0.33)));
	addPoint(new LineDrawPoint2D(302, (int) (getBaseSize() * 0.35)));
	addPoint(new LineDrawPoint2D(317, (int) (getBaseSize() * 0.49)));
	addPoint(new LineDrawPoint2D(323, (int) (getBaseSize() * 0.56)));
	addPoint(new LineDrawPoint2D(350, (int) (getBaseSize() * 0.47)));

	addSlot(new StarDriveSlot());
	addSlot(new FuelScoopSlot());

	addSlot(new CargoSlot());
	addSlot(new CarrierSlot());
	addSlot(new DefencesSlot());

	/* Add 3 weapon-slots for cargo. */
	int distance = (int) (getBaseSize() * 0.5F);

	// The distance is (int)(4800 * 0.5F) = 2400, so all three mounts share the second value 2400
	// and differ only in their first value, 0, 110 and 250.
	WeaponSlot slot = new WeaponSlotCargo(270, 3);
	slot.getPositions().add(new WeaponPositionImpl(0, distance));
	addSlot(slot);

	// The slot variable is reassigned to a new object each time, so each addSlot call receives its
	// own slot with a single position.
	slot = new WeaponSlotCargo(270, 3);
	slot.getPositions().add(new WeaponPositionImpl(110, distance));
	addSlot(slot);

	slot = new WeaponSlotCargo(270, 3);
	slot.getPositions().add(new WeaponPositionImpl(250, distance));
	addSlot(slot);

    }

    @Override
    protected void addFuelSlot() {
	// Heavy-duty fuel slot built with 5.0F, larger than the scout's 3.0F.
	addSlot(new FuelSlotHD(5.0F));
    }

    @Override
    public int getCommandPointsRequired() {
	return 40;
    }

    @Override
    public int getRequiredBuildingLevel() {
	return 10;
    }

    @Override
    public String[] getImageFileList() {
	return pictures;
    }

    @Override
    public int getProfileFront() {
	return 40;
    }

    @Override
    public int getBaseSize() {
	// This constant also drives the inner-shape y values and the weapon mount distance computed in
	// the constructor; changing it moves those points.
	return 4800;
    }

    @Override
    public int getId() {
	return 10;
    }

    @Override
    public String getName() {
	return "Starship";
    }

    @Override
    public boolean isAvailable(Player player) {
	return true;
    }

    @Override
    public AssignmentType getDefaultRole() {
	return AssignmentType.TRAVELLING;
    }
}
