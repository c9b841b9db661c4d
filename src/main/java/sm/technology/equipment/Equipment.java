/*
 * Declares the research item that ship equipment is: id, name, mass, firepower at a tech level,
 * cost, system and battle detection, and descriptions. It also holds int id constants grouped in
 * numeric bands by kind. EquipmentImpl compares equipment for equality by getId alone.
 */
package sm.technology.equipment;

import sm.technology.ResearchItem;

public interface Equipment extends ResearchItem
{

	/**
	 * Long-typed, unlike the int id constants that follow.
	 */
	public static final long masslessStorageValue = 20;


	/*
	 * Hull types.    
	 */
	
	public static final int ROCK_ARMOUR = 100;
	/**
	 * Hull ids lie in 100–110, with gaps at 106 and 109.
	 */
	public static final int IRON_ARMOUR 		= 101;
	public static final int ALUMINIUM_ARMOUR 	= 102;
	public static final int TITANIUM_ARMOUR 	= 103;
	public static final int CRYSTALINE_ARMOUR  	= 104;
	public static final int NEUTRONIUM_ARMOUR 	= 105;
	public static final int BIOSTATIC_ARMOUR = 107;
	public static final int BIOMORPHIC_ARMOUR = 108;
	public static final int DARK_ARMOUR 		= 110;
	
	
	/*
	 * Shield types.
	 */

	public static final int EM_SHIELD 	= 150;
	/**
	 * Shield ids run from 150 to 152.
	 */
	public static final int ATOMIC_SHIELD = 151;
	public static final int GRAVITY_SHIELD = 152;
	
	

	/*
	 * Fuel Reactor Systems
	 */
	
	public static final int COMBUSTION_REACTOR = 201;
	/**
	 * Reactor ids run from 201 to 206, including the solar collector.
	 */
	public static final int FISSION_REACTOR 	 = 202;
	public static final int FUSION_REACTOR		 = 203;
	public static final int ANTIMATTER_REACTOR = 204;
	public static final int SOLAR_COLLECTOR  	= 205;	
	public static final int SUBSPACE_REACTOR 	= 206;

	
	/*
	 * Sublight Propulsion Systems
	 */
	
	public static final int THERMO_DYNAMIC_DRIVE = 250;
	/**
	 * Sublight drive ids run from 250 to 254, with thrusters apart at 260.
	 */
	public static final int ION_DRIVE 			 	= 251;
	public static final int PLASMA_DRIVE 		 	= 252;
	public static final int GRAVITY_DRIVE		  	= 253;
	public static final int ZEON_DRIVE 			 	= 254;
	public static final int THRUSTERS 			 	= 260;
	
	
	/*
	 * Hyperspace Propulsion Systems
	 */
	
	public static final int WARP_DRIVE = 290;
	/**
	 * Hyperspace drive ids run from 290 to 293.
	 */
	public static final int HYPER_DRIVE = 291;
	public static final int FTL_DRIVE = 292;
	public static final int STAR_DRIVE = 293;
	
	
	/*
	 * Solid Projectile Weapons.
	 */

	public static final int AUTOCANNON 	  = 301;
	/**
	 * Projectile weapon ids are spread through 301–325, with gaps.
	 */
	public static final int ASSAULT_CANNON = 306;	
	public static final int SPORE_CANNON   = 309;	
	public static final int MASSDRIVER     = 311;
	public static final int AM_CANNON 	   = 320;		
	public static final int AM_TORPEDO     = 321;
	public static final int AM_MISSILE     = 322;	
	public static final int AM_STARBURST   = 323;
	public static final int PLASMA_CANNON  = 325;
	
	
	/*
	 * Guided Missiles
	 */

	public static final int MISSILE_LAUNCHER  = 360;
	/**
	 * Missile launcher ids lie in 360–367; the two bomb ids at 370 and 371 share this heading.
	 */
	public static final int HEAVY_MISSILE_LAUNCHER  = 363;
	public static final int EM_MISSILE_LAUNCHER = 366;
	public static final int LIGHT_PLASMA_MISSILE_LAUNCHER = 367;

	public static final int BOMBS = 370;
	public static final int EARTHQUAKE_BOMBS = 371;

	
	/*
	 * Beam Weapons
	 */

	public static final int BEAM_LASER = 401;	
	/**
	 * Beam weapon ids lie in 401–410, with gaps at 406 and 408.
	 */
	public static final int DISINTEGRATOR = 402;
	public static final int DISINT_MINING = 403;
	public static final int MINING_LASER = 404;
	public static final int FUSION_BEAM = 405;
	public static final int GRAVITON_BEAM = 407;
	public static final int ION_CANNON = 409;
	public static final int PHASOR = 410;


	/*
	 * MISC
	 */

	public static final int CARGO_BAY 	  		= 500;
	/**
	 * Misc ids run from 500 to 530 without gaps; HEAVY_ARMOUR at 528 sits here, outside the hull
	 * band.
	 */
	public static final int FUEL_TANK 	  		= 501;
	public static final int STANDARD_SENSORS 	= 502;
	public static final int ECM 				= 503;
	public static final int CAMOUFLAGE 	 		= 504;
	public static final int HYDROPONICS_BAY     = 505;
	public static final int EXTENDED_SENSORS 	= 506;
	public static final int ENGINEERING_BAY 	= 507;
	public static final int SUBSPACE_BAY     	= 508;
	public static final int SHORT_HYPERDRIVE    = 509;
	public static final int SUBSPACE_CARGO_BAY  = 510;
	public static final int DEFENCES    		= 511;
	public static final int STEALTH_SYSTEM    	= 512;
	public static final int COLD_SLEEP_BAY      = 513;
	public static final int TRADING_BAY     	= 514;
	public static final int CARRIER_BAY    		= 515;
	public static final int ENGINEERING_FACILITY= 516;
	public static final int SURVIVAL_POD     	= 517;
	public static final int CLOAKING_DEVICE    = 518;
	public static final int STREAMLINING 	= 519;
	public static final int GRAPPLE_CLAMPS 	= 520;
	public static final int MAGNETIC_CLAMPS = 521;
	public static final int TRACTOR_BEAM 	= 522;
	public static final int COLONY_BAY			= 523;
	public static final int SALVAGE_BAY			= 524;
	public static final int STANDARD_SCANNER = 525;
	public static final int BATTLE_SCANNER 		= 526;
	public static final int MILITARY_SCANNER 	= 527;
	public static final int HEAVY_ARMOUR	 	= 528;
	public static final int FUEL_TANK_HD	 	= 529;
	public static final int FUEL_SCOOP	 	= 530;

	
	
	
	
	public abstract int getId();
	
	public abstract String getName();
	
	/**
	 * Read as a percent ratio when isScaledByMass is true; EquipmentImpl.getDescription labels it
	 * to match.
	 */
	public abstract int getMass();
	
	public abstract int getFirepower(int techLevel);

	public abstract int getCost();
	
	/**
	 * EquipmentImpl derives both values from one detection figure: battle detection always uses
	 * it, but system detection uses it only for long-range equipment.
	 */
	public abstract int getSystemDetection();
	
	public abstract int getBattleDetection();
	
	/**
	 * Tests for whether the equipment mass is expressed as a ratio in percent rather than as an absolute value.
	 * 
	 * @return
	 */
	public abstract boolean isScaledByMass();
	
	@Override
	public abstract boolean equals(Object object);

	public abstract String getDescription();
	
	public abstract String getSpecialDescription();

}
