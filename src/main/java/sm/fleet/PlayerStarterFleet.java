/*
 * Fixed set of predefined fleets, each pairing a display name and role with the hulls its ships
 * use. The hull lookups run once, when the enum class is first initialized, so the lists reflect
 * reference data at that moment.
 */
package sm.fleet;

import java.util.Arrays;
import java.util.List;

import sm.refdata.ReferenceData;
import sm.technology.hull.Hull;

public enum PlayerStarterFleet implements PredefinedFleet {
	MINERS ("Miners", AssignmentType.MINING, Arrays.asList(
		ReferenceData.findHull(20)
	)),
	SCOUT ("Scout", AssignmentType.EXPLORING, Arrays.asList(
		ReferenceData.findHull(21)
	)),
	SALVAGE ("Salvage", AssignmentType.SALVAGING, Arrays.asList(
		ReferenceData.findHull(6)
	)),
	TRADERS ("Traders", AssignmentType.TRADING, Arrays.asList(
		ReferenceData.findHull(6)
	)), 
	/**
	 * Six entries: hull 5 once, then hull 1 five times.
	 */
	BATTLE ("Battle", AssignmentType.GARRISON, Arrays.asList(
		ReferenceData.findHull(5),
		ReferenceData.findHull(1),
		ReferenceData.findHull(1),
		ReferenceData.findHull(1),
		ReferenceData.findHull(1),
		ReferenceData.findHull(1)
	)),
	;

	private final String name;
	private final List<Hull> hulls;
	private final AssignmentType role;

	private PlayerStarterFleet(String name, AssignmentType role, List<Hull> hulls) {
		this.name = name;
		// Arrays.asList gives a fixed-size list, and getHulls hands out this same list, so adding
		// or removing throws.
		this.hulls = hulls;
		this.role = role;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<Hull> getHulls() {
		return hulls;
	}

	@Override
	public AssignmentType getRole() {
		return role;
	}
}
