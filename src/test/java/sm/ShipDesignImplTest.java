package sm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sm.refdata.ReferenceData;
import sm.technology.equipment.Equipment;

/**
 * A design's figures, worked out from its hull and the items fitted to it.
 */
public class ShipDesignImplTest {

	@Test
	public void aCargoBayHoldsItsShareOfTheHullMass() throws Exception {
		ReferenceData.initialize();
		ShipDesignImpl design = new ShipDesignImpl();
		// The Frigate hull: mass 4,876, with a cargo slot of size 1.
		design.setHullId(5);
		design.addItem((Equipment) ReferenceData.findTechnology(500)).setTechLevel(0);
		// A cargo bay at its first level holds 25% of the hull mass, to two significant figures.
		assertEquals(1200, design.getCargoCapacity());
	}
}
