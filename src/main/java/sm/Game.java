package sm;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Game controller -- essentially a bunch of public statics
 *
 */
public class Game {
	public static final String version = "0.9.29";
	
	public static final String portraitSubdir = "portraits/";
	public static final String portraitUploadSubdir = "portraitUploads/";
	
	/**
	 * The maximum possible value for planet or system productivity
	 */
	public static final float PRODUCTIVITY_MAX = 100f;
	public static final int framesPerSecond = 25;
	/**
	 * These per-turn constants are set by hand and must stay consistent with 10 000 ms per turn: 6
	 * turns a minute, 360 an hour, 8640 a day.
	 */
	public static final int milliSecondsPerTurn = 10000;
	public static final int tenthsSecondsPerTurn = 100;	//number of 10ths of a second in a turn
	public static final int turnsPerMinute = 6;
	public static final int turnsPerHour = 360;
	public static final int turnsPerDay = 8640;
	public static final int upkeepMinutes = 6;										//minutes between upkeep events
	/**
	 * 6 minutes of 6 turns each is 36 turns, which gives 10 upkeeps an hour and 240 a day. The
	 * integer division assumes upkeepRate divides turnsPerHour.
	 */
	public static final int upkeepRate = upkeepMinutes * turnsPerMinute;			//number of turns between upkeep events
	public static final int upkeepsPerHour = turnsPerHour / upkeepRate;				//number of upkeep events every hour
	public static final int upkeepsPerDay = upkeepsPerHour * 24;					//number of upkeep events every day
	public static final double costMassDegradation = 0.5;
	public static final double designCostMultiplier = 2;

	public static boolean debug = false;
	public static File logFile = null;
	private static final SimpleDateFormat logDateFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss.SSS");
	
	public static final Color SELECTED = new Color(0x99ddff);
	public static final Color UNSELECTED = new Color(0x66bbff);
	public static final Color BORDER = UNSELECTED;
	public static final Color FOCUS = Color.BLUE;
	public static final Color WARNING_COLOUR = Color.orange;
	public static final Color REFUEL_UNIT = new Color(200, 0, 200);	//Colour of fuel-able (non refueling) units
	public static final Color ALLY_UNIT = Color.GREEN;
	public static final Color DESTROYED_UNIT = Color.MAGENTA;
	public static final Color ENEMY_UNIT = Color.RED;
	public static final Color DANGEROUS_UNIT = Color.ORANGE;
	public static final Color ERROR_MESSAGE = Color.RED;
	public static final Color GAME_PANEL_TITLE = Color.WHITE;
	public static final Color HEADER_LABEL = new Color(0x666699);
	public static final Color HEADER_TEXT = new Color(0xeeeeee);
	public static final Color DARK_TEXT = Color.DARK_GRAY;
	public static final Color MAP_BACKGROUND = Color.BLACK;
	public static final Color NEUTRAL_UNIT = Color.YELLOW;
	public static final Color SELECTED_UNIT = Color.GRAY;
	public static final Color YOUR_UNIT = new Color(0x0099ff);
	public static final Color BRIGHT_WHITE = new Color(255, 255, 255);
	
	public static final DecimalFormat FLOAT_FORMAT = new DecimalFormat("###,###,###,##0.##");
	public static final DecimalFormat MINERAL_FORMAT = new DecimalFormat("###,###,###,##0.###");
	public static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("###,###,###,##0");
	public static final DecimalFormat MAX_FORMAT = new DecimalFormat("###,###,###,##0.##");
	public static final DecimalFormat MASS_FORMAT = new DecimalFormat("###,###,###,##0.#t");
	
	public static final String BATTLE_FILE_PREFIX = "vbattle";
	
	public static final String WARNING = "Warning: ";
	
	/**
	 * The seed is fixed, so the same sequence repeats on every run.
	 */
	public static final Random random = new Random(500);

	public static String formatNumber(long number) {
		return DEFAULT_FORMAT.format(number);
	}

	public static String formatNumber(double number) {
		return DEFAULT_FORMAT.format(number);
	}

	/**
	 * Format mass
	 * 
	 * @param mass mass in tenths
	 * @return
	 */
	public static String formatMass(int mass) {
		// Mass is held in tenths: 125 formats as 12.5t.
		return MASS_FORMAT.format(mass / 10d);
	}

	/**
	 * Format percentage
	 * 
	 * @param pct the percentage
	 * @return
	 */
	public static String formatPct(int pct) {
		return DEFAULT_FORMAT.format(pct) + "%";
	}

	public static void debugMsg(String text) {
		// Always written to the log file when one is set; printed to the console only in debug
		// mode.
		message(logDateFormat.format(new Date())+" "+text, debug);
	}
	
	public static void errorMsg(String text) {
		message(logDateFormat.format(new Date())+" ***ERROR*** "+text, true);
	}
	
	private static void message(String text, boolean sysOut) {
		if (logFile != null) {
			BufferedWriter writer = null;
			try {
				// The file is opened in append mode and closed for each message. Failures are
				// printed, not thrown, so logging never stops the caller.
				writer = new BufferedWriter(new FileWriter(logFile, true));
				
				writer.write(text);
				writer.newLine();
				writer.flush();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (writer != null) try { writer.close(); } catch (Exception e) {}
			}
		}
		
		if (sysOut) System.out.println(text);
	}

	public static long calcSeconds(long turns) {
		// A turn is 10 seconds, so 36 turns give 360 seconds.
		return (turns * milliSecondsPerTurn) / 1000l;
	}
	
	/**
	 * Format a number of credits as a string, grouping thousands.
	 * 
	 * @param credits
	 * @return credits as a formatted string.
	 */
	public static String formatCredits(long credits) {
		return formatCredits(credits, false);
	}
	
	/**
	 * Format a number of credits as a string, grouping thousands and including currency symbol.
	 * 
	 * @param credits
	 * @return credits as a formatted string.
	 */
	public static String formatCredits(long credits, boolean includePrefix) {
		String string = DEFAULT_FORMAT.format(credits);
		if (includePrefix) {
			string = "Cr. " + string;
		}
		return string;
	}
	
	/**
	 * Format large numbers to E (exa-^18), P (peta-^15), T (tera-^12), G (giga-^9), M (mega-^6) or K (kilo-^3). 
	 * 
	 * @param credits
	 * @return 
	 */
	public static String formatLargeDecimal(long credits) {
		// First cut to three significant figures, never rounding up: 1,234,567 becomes 1,230,000
		// and shows as 1.23M, while 999,999 shows as 999K. Negative values fail every check and
		// use the plain format.
		credits = DataManager.sigFig(credits, 3);
		if (credits >= 1_000_000_000_000_000_000L) {
			return MAX_FORMAT.format(credits / 1_000_000_000_000_000_000.0) + "E";
		} else if (credits >= 1_000_000_000_000_000L) {
			return MAX_FORMAT.format(credits / 1_000_000_000_000_000.0) + "P";
		} else if (credits >= 1_000_000_000_000L) {
			return MAX_FORMAT.format(credits / 1_000_000_000_000.0) + "T";
		} else if (credits >= 1_000_000_000L) {
			return MAX_FORMAT.format(credits / 1_000_000_000.0) + "G";
		} else if (credits >= 1_000_000L) {
			return MAX_FORMAT.format(credits / 1_000_000.0) + "M";
		} else if (credits >= 1_000L) {
			return MAX_FORMAT.format(credits / 1_000.0) + "K";
		} else {
			return DEFAULT_FORMAT.format(credits);
		}
	}

	/**
	 * @param seconds turns or seconds - if turns, will be converted to seconds. Zero gives an empty string. Negative gives Never
	 * @param turns if true, convert from turns
	 * @return a string describing the amount of time in days/hours/minutes/seconds
	 */
	public static String formatTime(long seconds, boolean turns) {
		if (turns) seconds = calcSeconds(seconds);
		return formatTime(seconds);
	}
	
	/**
	 * @param seconds the number of seconds. Zero gives an empty string. Negative gives Never
	 * @return a string describing the amount of time in days/hours/minutes/seconds
	 */
	public static String formatTime(long seconds) {
		// Days are unpadded and the other parts use two digits; zero parts are left out. 90061
		// gives 1d 01h 01m 01s, and 3600 gives 01h with a trailing space.
		if (seconds >= 0) {
			//Format in 00 format with zeros shown.
			DecimalFormat format = new DecimalFormat("00"); 
			
			String s = "";
			long time = seconds / 60;
			seconds = seconds - (time * 60);
			long hours = time / 60;
			time = time - (hours * 60);
			long days = hours / 24;
			hours = hours - (days * 24);
			
			if (days > 0)
				s+=days+"d ";
			
			if (hours > 0)
				s+=format.format(hours)+"h ";
			
			if (time > 0)
				s+=format.format(time)+"m ";
			
			if (seconds > 0)
				s+=format.format(seconds)+"s";
	
			return s;
			
		} else {
			return "Never";
		}
	}

	public static void reportOnException(Exception e, Object source) {
		System.out.println("******************************************");
		System.out.println(new Date());
		System.out.println("------------------------------------------");
		System.out.println(e.toString());
		System.out.println("------------------------------------------");
		System.out.println(source);
		System.out.println("------------------------------------------");
		e.printStackTrace();
	}

	/**
	 * Format bytes into Kb or Mb if over 1000.
	 * 
	 * @param bytes
	 * @return
	 */
	public static String formatBytes(long bytes) {
		// Uses decimal units and integer division, so 1,999,999 shows as 1 Mb.
		if (bytes >= 1_000_000L) {
			return DEFAULT_FORMAT.format(bytes / 1_000_000L) + " Mb";
		} else if (bytes >= 1_000L) {
			return DEFAULT_FORMAT.format(bytes / 1_000L) + " Kb";
		} else {
			return DEFAULT_FORMAT.format(bytes) + " b";
		}
	}

	public static long calcBuildTime(long upgradeBuildPoints, long buildPoints, int buildRate) {
		// A rate of zero or less gives -1, which formatTime shows as Never. Outstanding
		// buildPoints take precedence over upgradeBuildPoints.
		if (buildRate > 0) {
			long turns;
			if (buildPoints > 0) {
				turns = calcBuildTurns(buildPoints, buildRate);
			} else {
				turns = calcBuildTurns(upgradeBuildPoints, buildRate);
			}
			return Game.calcSeconds(turns);
		} else {
			return -1;
		}
	}

	private static long calcBuildTurns(long buildPoints, int buildRate) {
		// Rounds up: 25 points at rate 10 take 3 turns.
		long turns = buildPoints / buildRate;
		if (buildPoints % buildRate != 0) 
			turns++;
		return turns;
	}

	public static String getWeaponMultipleWord(int weaponCount) {
		switch (weaponCount) {
		// A single weapon gets no prefix. Zero or negative counts fall through to the default,
		// giving 0X.
		case 1:
			return "";
		case 2:
			return "Twin ";
		case 3:
			return "Triple ";
		case 4:
			return "Quad ";
		default:
			return weaponCount + "X ";
		}
	}

}
