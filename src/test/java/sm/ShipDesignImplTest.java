package sm;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import sm.refdata.ReferenceData;
import sm.technology.equipment.Equipment;
import sm.technology.hull.slot.Slot;

/**
 * A design's figures, worked out from its hull and the items fitted to it at their first level.
 */
public class ShipDesignImplTest {

	@BeforeClass
	public static void start() throws Exception {
		ReferenceData.initialize();
	}

	/** The Frigate hull (mass 4,876) with the items its slots require. */
	private static ShipDesignImpl frigate() {
		ShipDesignImpl design = new ShipDesignImpl();
		design.setHullId(5);
		for (Slot slot : design.getHull().getSlots().values()) {
			if (slot.isRequired()) {
				design.addItem(slot.getValidEquipment().get(0)).setTechLevel(0);
			}
		}
		return design;
	}

	@Test
	public void aCargoBayHoldsItsShareOfTheHullMass() {
		ShipDesignImpl design = frigate();
		design.addItem((Equipment) ReferenceData.findTechnology(500)).setTechLevel(0);
		// The cargo slot has size 1: 25% of the hull mass, to two significant figures.
		assertEquals(1200, design.getCargoCapacity());
	}

	@Test
	public void thrustersUseFuelForTheirWholeSlot() {
		ShipDesignImpl design = frigate();
		// 200 * thruster slot size 1.4 * mass 23,000 / efficiency 960.
		assertEquals(23000, design.getMassTotal(0, 0));
		assertEquals(960, design.getFuelEfficiency());
		assertEquals(6708, design.getFuelUseThrusters(0));
	}
}
