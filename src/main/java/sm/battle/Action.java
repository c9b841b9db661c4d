/*
 * Lists the behaviours a battle unit can be in, each paired with the label that getName returns
 * for display.
 */
package sm.battle;

public enum Action {

	DRIFTING("Drifting"),
	EVADING("Evading"),
	CLOSING("Closing"),
	ATTACKING("Attacking"),
	BREAK_OFF("Break off"),
	FLANKING("Flanking"),
	REPOSITIONING("Repositioning"),
	FLEEING("Fleeing"),
	HOME("Return to Base");
	
	private String name;
	
	private Action(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
