/*
 * Modifier type that extends stargate range, identified by STARGATE_RANGE. It uses the default
 * prefix and a zero starting value.
 */
package sm.modifiertype;

public class StarGateRange extends ModifierType {

	@Override
	public String getName() { return "Stargate Range"; } 
	  
	@Override
	public String getAdvancementDescription() {
		return " stargate range";
	}

	@Override
	public int getId() {
		return STARGATE_RANGE;
	}

}
