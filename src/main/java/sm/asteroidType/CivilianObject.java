package sm.asteroidType;

import java.awt.Color;

import sm.DataManager;

public abstract class CivilianObject extends BattleObstacle
{
	private static final long serialVersionUID = -2742983591302199123L;


	@Override
	public int getTargetClass()
	{
		return 5;
	}


	/**
	 * For size 300: 27e6/2.7648e6 gives 9. For size 1600 it gives 1481.
	 */
	@Override
	public int getMass()
	{
		//Mass grows with the cube of size
		return((int)(Math.pow(this.size, 3)/2.7648E06));
	}


	@Override
	public long getDetection()
	{
		// 15 per unit of size, e.g. size 1600 gives 24000.
		return(size*15);
	}


	/**
	 * size/100 is integer division. For size 1600, log2(16)=4, so 1600*17 = 27200 before the
	 * toughness factor. The int cast applies before that multiply.
	 */
	@Override
	public int getStructure()
	{
		//Grows with the square of log2 of size, scaled by armour toughness
		return((int)(size*(1+Math.pow(DataManager.log(size/100,2),2)))*getArmourType().getToughness()/300);
	}


	@Override
	public Color getColor()
	{
		return(new Color(150,150,150));
	}


}
