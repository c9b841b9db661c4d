/*
 * Declares the contract that every hull type meets, together with shared constants and two static
 * helpers that work out mass and fuel from size. Fields in an interface are implicitly public,
 * static and final, so the multipliers, type codes and class codes are constants shared by all
 * implementers. calcFuel is built on calcMass, so changing hullMassDivider changes both results.
 * The station hulls fill in their layout by calling addPoint and addSlot from their constructors.
 */
package sm.technology.hull;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.LineDrawPoint2D;
import sm.Point;
import sm.building.BuildingType;
import sm.fleet.AssignmentType;
import sm.player.Player;
import sm.technology.ResearchCategory;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public interface Hull extends ResearchCategory, Comparable<Hull>
{
	final int systemDetectionMultiplier = 80;
	final int battleDetectionMultiplier = 80;

	final int BASE_COST_MULTIPLIER = 100;


	/**
	 * Hull type codes returned by getId; the numbers skipped between groups are not assigned. The
	 * Federation station hulls return 34, 35 and 36, and the Federation turret returns 40.
	 */
	final int FIGHTER = 1;
	final int GUNBOAT = 2;
	final int IMPERIAL_FIGHTER = 3;
	final int BOMBER = 4;
	final int FRIGATE = 5;

	final int SHUTTLE = 6;

	final int IMPERIAL_SHUTTLE = 7;
	final int CONSTRUCTION = 8;
	final int IMPERIAL_UTILITY = 9;

	final int STARSHIP = 10;
	final int IMPERIAL_FRIGATE = 11;
	final int IMPERIAL_DESTROYER = 12;
	final int IMPERIAL_BATTLESHIP = 13;

	final int IMPERIAL_GUNBOAT = 14;
	final int IMPERIAL_FREIGHTER = 15;
	final int IMPERIAL_STATION = 16;
	final int IMPERIAL_STATION_MEDIUM = 17;
	final int IMPERIAL_STATION_SMALL = 18;

	final int IMPERIAL_SHIPYARD = 19;
	final int MINER = 20;
	final int SCOUT = 21;

	final int FEDERATION_DESTROYER = 30;
	final int FEDERATION_BATTLESHIP = 31;
	final int HEAVY_FIGHTER = 32;
	final int CARGO = 33;
	final int FEDERATION_STATION = 34;
	final int FEDERATION_STATION_MEDIUM = 35;
	final int FEDERATION_STATION_SMALL = 36;
	final int FEDERATION_SHIPYARD = 37;
	final int FEDERATION_TURRET = 40;

	final int IMPERIAL_TURRET = 41;

	final int THARG_FIGHTER = 50;
	final int THARG_MOTHER = 51;
	final int THARG_FRIGATE = 52;
	final int THARG_GUNBOAT = 53;
	final int THARG_TURRET = 54;

	/**
	 * Hull class codes; only 1, 2, 3, 5 and 9 are defined.
	 */
	final int FIGHTER_CLASS = 1;
	final int GUNBOAT_CLASS = 2;
	final int CAPITAL_CLASS = 3;
	final int CARGO_CLASS = 5;
	final int ASTEROID_CLASS = 9;

	int getId();

	/**
	 * calcFuel multiplies in int, so its result stays in range only while calcMass(baseSize) * 25
	 * fits an int, which holds up to a baseSize of about 20800.
	 */
	final int hullMassDivider = 105000;

	/** Fuel */
	final int fuelMultiplier = 25;

	/** Calculate ship base fuel from size */
	public static int calcFuel(int baseSize)
	{
		// mass is based on base size (i.e. equipment size is not included)
		return calcMass(baseSize) * fuelMultiplier;
	}

	/** Calculate ship mass from supplied size */
	public static int calcMass(int baseSize)
	{
		// The cube is taken in double and the cast truncates. For example, 12000 gives 16457142
		// here, and calcFuel then returns 16457142 * 25 = 411428550. Any baseSize of 47 or less
		// has a cube below 105000 (47^3 = 103823), so it gives 0.
		return (int)(Math.pow(baseSize, 3) / hullMassDivider);
	}

	@Override
	boolean isAvailable(Player player);

	String[] getImageFileList();

	int getCommandPointsRequired();

	int getBuildPointsRequired();

	int getBaseSize();

	Map<Integer, Slot> getSlots();

	int getECM();

	void initialiseHull();

	int getProfileFront();

	int getProfileSide();

	int getSize();

	ImageIcon getPictureSmall(int count);

	List<ImageIcon> getPicturesSmall();

	void setPicturesSmall(List<ImageIcon> picturesSmall);

	void addPictureSmall(ImageIcon bgi);

	String getPictureFilename(int count);

	String getPictureFilenameSmall(int count);

	String getGraphicFilename();

	String getGraphicFileExtension();

	boolean isAnimated();

	int getCost();

	int getMass();

	int getStructure();

	int getArmourFront();

	int getArmourSide();

	int getArmourRear();

	int getDefences();

	int getShield();

	long getFuel();

	int getFuelEff();

	int getBattleSpeed();

	int getSystemSpeed();

	int getBattleAcceleration();

	double getAgility();

	long getSystemDetection();

	long getBattleDetection();

	List<WeaponSlot> getWeaponSlots();

	List<LineDrawPoint2D> getLineDrawPoints();

	/**
	 * addPoint and addSlot are the calls the station constructors use to build their layout.
	 */
	void addPoint(LineDrawPoint2D point);

	double getBearing();

	String getDescription();

	Color getColor();

	BuildingType getRequiredBuildingType();

	int getRequiredBuildingLevel();

	Point getPoint(int count);

	double getFrontCoverage();

	int getSizeMin();

	int getCarrierCapacity();

	int getTradeIncome();

	/**
	 * Redeclaring equals adds no new obligation, because Object already provides it; it only lists
	 * the method here.
	 */
	@Override
	boolean equals(Object obj);

	void addSlot(Slot slot);

	boolean getAttackWithLeader();

	int getDisableThreshold();

	double getWeaponCoverage();

	boolean isBasic();

	int getStrategy();

	AssignmentType getDefaultRole();

	boolean isStreamlined();

	int getTargetClass();

	boolean isArmed();

}
