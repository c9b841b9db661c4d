/*
 * A heavier tech level 30 variant of EngineeringBay with its own mass, cost, id, name, image path
 * and description line, plus a public repair range constant of 5000. Everything else, including
 * getDescription, is inherited.
 */
package sm.technology.equipment.misc;

public class EngineeringFacility extends EngineeringBay
{
    
    public static final int repairRange=5000;
	
	public EngineeringFacility()
	{
		super();
		techLevel=30;
	}

    public int getMass()
    {
        return 150;
    }

    @Override
	public int getCost()
    {
        return 30;
    }

    @Override
	public int getId()
    {
        return 516;
    }

    @Override
	public String getName()
    {
        return "Engineering Facility";
    }
    
	@Override
	public String getImageFilename()
	{
		// The full path is returned directly rather than appended to the parent's image prefix, as
		// most other items here do.
		return "./images/research/EngineeringFacility.jpg";
	}
    
	protected String getDescriptionLocal()
	{
		return "Repairs all your nearby ships slowly during battle and increases the amount of repairs done afterward.";
	}

}
