/*
 * Defines the small fighter hull. The constructor adds a fixed-coordinate outline, a streamlining
 * slot and one required weapon slot. The overrides return fixed costs, size, id, name and
 * graphics, plus a description that puts its own text before the parent's. Every player may build
 * it, because isAvailable ignores its argument.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.StreamliningSlot;
import sm.technology.hull.slot.WeaponSlot;

public class HullFighter extends AbsFighterHull
{
	private static final String[] pictures = {
			"FedFighter",
			"FedFighter2"
	};
	
	public HullFighter()
	{
		// These coordinates are absolute, not scaled by getBaseSize, so changing the 75 below
		// leaves the outline unchanged. First coordinates mirror about 180, and the last point
		// repeats the first to close the shape.
		addPoint( new LineDrawPoint2D( 345, 150) );
		addPoint( new LineDrawPoint2D( 15, 150) );
		addPoint( new LineDrawPoint2D( 45, 100) );
		addPoint( new LineDrawPoint2D( 120, 80) );
		addPoint( new LineDrawPoint2D( 105, 150) );
		addPoint( new LineDrawPoint2D( 85, 180) );
		addPoint( new LineDrawPoint2D( 105, 210) );
		addPoint( new LineDrawPoint2D( 115, 225) );
		addPoint( new LineDrawPoint2D( 150, 120) );
		addPoint( new LineDrawPoint2D( 170, 150) );
		addPoint( new LineDrawPoint2D( 190, 150) );
		addPoint( new LineDrawPoint2D( 210, 120) );
		addPoint( new LineDrawPoint2D( 245, 225) );
		addPoint( new LineDrawPoint2D( 255, 210) );
		addPoint( new LineDrawPoint2D( 275, 180) );
		addPoint( new LineDrawPoint2D( 255, 150) );
		addPoint( new LineDrawPoint2D( 240, 80) );
		addPoint( new LineDrawPoint2D( 315, 100) );
		addPoint( new LineDrawPoint2D( 345, 150) );

		addSlot(new StreamliningSlot());
		// Weapon slot built with 10 and 2, with one position at (0, getSize()).
		final WeaponSlot slot = new FighterWeaponSlot( 10, 2);
		slot.getPositions().add(new WeaponPositionImpl(0, getSize()));
		addSlot(slot);
	}
		
	@Override
	public int getCommandPointsRequired()
	{
		return 1;
	}

	@Override
	public int getRequiredBuildingLevel()
	{
		return 3;
	}

	private class FighterWeaponSlot extends WeaponSlot
	{
		public FighterWeaponSlot(int coverage, int power)
		{
			super( coverage, power );
		}

		@Override
		protected void initialise()
		{
			required = true;
			// Marks the slot required; the only equipment added here is the reference-data entry
			// keyed 301.
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(301)));
		}
	}
	
	@Override
	public String getGraphicFilename()
	{
		return "images/spaceshipGraphics/FedFighter";
	}
		
	@Override
	public String[] getImageFileList()
	{
	    return pictures;
	}

	@Override
	public int getBaseSize()
	{
		return 75;
	}
	
	@Override
	public String getDescription()
	{
		// The fighter's own sentence comes first and ends in a newline, then the parent
		// description is appended after it.
		String s = "A compact design with increased combat speed, agility and firepower but low"; 
		s += " fuel efficiency.\n";
		s += super.getDescription();
		
		return s;
	}

	@Override
	public int getId()
	{
		return 1;
	}
	
	@Override
	public String getName()
	{
		return "Fighter";
	}
	
	@Override
	public boolean isAvailable( Player player )
	{
		return true;
	}
}
