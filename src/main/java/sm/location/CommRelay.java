/*
 * A control point that orbits, with a habitat of 15 and a build list limited to a habitat, a
 * command centre and a research lab. It has no research doubling and never returns a starbase.
 */
package sm.location;

import sm.building.BuildingType;

public class CommRelay extends ControlPointOrbitable
{
	private static final long serialVersionUID = 8167221309685091810L;

	@Override
	public int getType() 
	{
		return COMM_RELAY;
	}
	
	@Override
	public String getResCatName()
	{
		return "Comm Relay";
	}

	@Override
	public int getHabitat() 
	{
		return 15;
	}

	@Override
	public BuildingType[] getBuildingList() 
	{
		return new BuildingType[] {BuildingType.HABITAT, BuildingType.COMMAND_CENTRE, BuildingType.RESEARCH_LAB};
	}

	@Override
	public int getResearchDoubledMax() 
	{
		return 0;
	}

	@Override
	public int getMaxControllers() 
	{
		return -1;
	}
	
	@Override
	public Starbase getStarbase()
	{
		return null;
	}
}
