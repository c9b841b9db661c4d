/*
 * A civilian installation of size 1600 with an outline built once in the constructor and id, name,
 * sensors, value per mass and armour returned as constants. Its mass, detection and structure come
 * from CivilianObject, and the structure uses the toughness of this armour. With size 1600 the
 * inherited mass is 1600³/2.7648E06 = 1481 and detection is 24000.
 */
package sm.asteroidType;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.equipment.armour.Armour;

public class InstallationOne extends CivilianObject
{
	private static final long serialVersionUID = -7802458078991305955L;

	public InstallationOne()
	{
		this.size=1600;
		// The outline repeats one seven-point pattern every 90 in the first value: 5, 1, 2, 45,
		// 88, 89, 85, then 95, 91, 92 and so on.
		addPoint(new LineDrawPoint2D(5d,2666));
		addPoint(new LineDrawPoint2D(1d,2466));
		addPoint(new LineDrawPoint2D(2d,1333));
		addPoint(new LineDrawPoint2D(45d,1733));
		addPoint(new LineDrawPoint2D(88d,1333));
		addPoint(new LineDrawPoint2D(89d,2466));
		addPoint(new LineDrawPoint2D(85d,2666));
		addPoint(new LineDrawPoint2D(95d,2666));
		addPoint(new LineDrawPoint2D(91d,2466));
		addPoint(new LineDrawPoint2D(92d,1333));
		addPoint(new LineDrawPoint2D(135d,1733));
		addPoint(new LineDrawPoint2D(178d,1333));
		addPoint(new LineDrawPoint2D(179d,2466));
		addPoint(new LineDrawPoint2D(175d,2666));
		addPoint(new LineDrawPoint2D(185d,2666));
		addPoint(new LineDrawPoint2D(181d,2466));
		addPoint(new LineDrawPoint2D(182d,1333));
		addPoint(new LineDrawPoint2D(225d,1733));
		addPoint(new LineDrawPoint2D(268d,1333));
		addPoint(new LineDrawPoint2D(269d,2466));
		addPoint(new LineDrawPoint2D(265d,2666));
		addPoint(new LineDrawPoint2D(275d,2666));
		addPoint(new LineDrawPoint2D(271d,2466));
		addPoint(new LineDrawPoint2D(272d,1333));
		addPoint(new LineDrawPoint2D(315d,1733));
		addPoint(new LineDrawPoint2D(358d,1333));
		addPoint(new LineDrawPoint2D(359d,2466));
		addPoint(new LineDrawPoint2D(355d,2666));
		// Repeats the first point to close the outline; addPoint skips a point the list already
		// contains, so whether it is stored depends on LineDrawPoint2D equality.
		addPoint(new LineDrawPoint2D(5d,2666));
	}

	
	@Override
	public int getId()
	{
		return INSTALLATION_ONE;
	}

	@Override
	public String getName()
	{
		return "Installation";
	}

	@Override
	public int getSensors()
	{
		// Unlike the storage containers, which report 0.
		return 5;
	}

	@Override
	public int getValuePerMass()
	{
		return 3;
	}

	@Override
	public Armour getArmourType()
	{
		// Looks up equipment 102 by id and casts it to Armour, the same armour as
		// StorageContainer.
		return (Armour)ReferenceData.findEquipment(102);
	}


}
