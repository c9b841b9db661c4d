/*
 * A size-500 hardened container with armour 101 instead of 102 and twice the value per mass of
 * StorageContainer. Its inherited mass is 500³/2.7648E06 = 45, times 10 = 450.
 */
package sm.asteroidType;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.equipment.armour.Armour;

public class StorageContainer2 extends StorageContainers
{
	private static final long serialVersionUID = 235964744785804933L;

	public StorageContainer2()
	{
		this.size=500;
		// A fifth of size, 100, so the outer points sit at 600 and the inner points at 300.
		int dimension = size/5;
		addPoint(new LineDrawPoint2D(40d,size+dimension));
		addPoint(new LineDrawPoint2D(30d,300));
		addPoint(new LineDrawPoint2D(150d,300));
		addPoint(new LineDrawPoint2D(140d,size+dimension));
		addPoint(new LineDrawPoint2D(220d,size+dimension));
		addPoint(new LineDrawPoint2D(210d,300));
		addPoint(new LineDrawPoint2D(330d,300));
		addPoint(new LineDrawPoint2D(320d,size+dimension));
		addPoint(new LineDrawPoint2D(40d,size+dimension));
	}

	@Override
	public int getId()
	{
		return STORAGE_CONTAINER2;
	}

	@Override
	public String getName()
	{
		return "Hardened Container";
	}

	@Override
	public int getValuePerMass()
	{
		return 10;
	}

	@Override
	public Armour getArmourType()
	{
		return (Armour)ReferenceData.findEquipment(101);
	}



}
