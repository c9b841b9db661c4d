package sm.modifiertype;

/**
 * Modifies the command points per level of a colony.
 *
 */
public class ColonyCommand extends ModifierType {

	private static final long serialVersionUID = -7329015248233432428L;

	@Override
	public String getName() { return "Command Points"; } 
	
	/**
	 * The text starts with a space so it can follow a number directly.
	 */
	public String getAdvancementDescription() { return " command points per level"; }
	
	/**
	 * Colonies start with 10 command points per level before any technology applies.
	 */
	@Override
	public int getStartingValue() { return 10; } 

	@Override
	public int getId() { return COLONY_COMMAND; }

}
