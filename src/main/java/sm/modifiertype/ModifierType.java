/*
 * Base class for the modifier kinds. Each subclass supplies a display name, an advancement
 * description and one of the integer ids below, and may override the starting value and the
 * display prefix. Each instance also keeps its own list of the technologies that carry this
 * modifier.
 */
package sm.modifiertype;

import java.util.ArrayList;
import java.util.List;

import sm.refdata.ReferenceDataObject;
import sm.technology.modifier.TechnologyModifier;

/**
 * Defines a type of modifier, such as sensors, fuel efficiency, etc.
 *
 */
public abstract class ModifierType extends ReferenceDataObject {

	private static final long serialVersionUID = 1L;
	/**
	 * These are the ids that subclasses return from getId, and the values are not contiguous.
	 */
	public final static int DESIGN_SENSOR = 1;
	public final static int FLEET_ENERGY = 2;
	public final static int FLEET_SENSOR = 3;
	public final static int COLONY_TRADE = 4;
	public final static int DESIGN_MASS = 6;
	public final static int SHIP_STRUCTURE = 12;
	public final static int PLAYER_RESEARCH = 13;
	public final static int COLONY_FORCE = 14;
	public final static int COLONY_BUILD_MULT = 15;
	public final static int COLONY_BUILD_ADD = 16;
	public final static int COLONY_COMMAND = 17;
	public final static int STARGATE_RANGE = 24;
	public final static int PLAYER_COMMAND_POINTS = 50;
	public final static int PLAYER_MAX_CREDITS = 51;
	public final static int NO_MODIFIER = 99;

	public abstract String getAdvancementDescription();
	
	public int getStartingValue() { return 0; }
	
	public String getPrefix() { return "+"; }
	
	/**
	 * getTechnologies returns this mutable list itself, so callers fill it in place.
	 */
	private List<TechnologyModifier> technologies = new ArrayList<TechnologyModifier>();

	public List<TechnologyModifier> getTechnologies() { return technologies; }

}
