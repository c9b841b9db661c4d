/*
 * Base for containers: ten times the CivilianObject mass, four times its structure, and zero
 * sensors.
 */
package sm.asteroidType;

public abstract class StorageContainers extends CivilianObject
{
	private static final long serialVersionUID = 6564925447825259928L;

	@Override
	public int getMass()
	{
		return(super.getMass()*10);
	}

	@Override
	public int getStructure()
	{
		return(super.getStructure()*4);
	}

	@Override
	public int getSensors()
	{
		return 0;
	}


}
