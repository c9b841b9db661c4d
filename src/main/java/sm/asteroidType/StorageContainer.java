/*
 * A size-300 rectangular container whose id, name, value per mass and armour are constants. Mass
 * and structure come from StorageContainers: mass is 300³/2.7648E06 = 9, times 10 = 90.
 */
package sm.asteroidType;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.equipment.armour.Armour;

public class StorageContainer extends StorageContainers
{
	private static final long serialVersionUID = 7095828960450515545L;

	public StorageContainer()
	{
		//Rectangle
		this.size=300;
		// Four corners at 30, 150, 210 and 330, each paired with size, and the first repeated to
		// close the shape.
		addPoint(new LineDrawPoint2D(30d,size));
		addPoint(new LineDrawPoint2D(150d,size));
		addPoint(new LineDrawPoint2D(210d,size));
		addPoint(new LineDrawPoint2D(330d,size));
		addPoint(new LineDrawPoint2D(30d,size));
	}

	@Override
	public int getId()
	{
		return STORAGE_CONTAINER;
	}

	@Override
	public String getName()
	{
		return "Storage Container";
	}

	@Override
	public int getValuePerMass()
	{
		return 5;
	}

	@Override
	public Armour getArmourType()
	{
		return (Armour)ReferenceData.findEquipment(102);
	}
	


}
