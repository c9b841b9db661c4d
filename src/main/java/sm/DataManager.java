package sm;

import java.util.Iterator;
import java.util.List;

/**
 * General data management functions
 *
 */
public class DataManager {

	/**
	 * Calculate a weighted score using a Wilson interval based on positive votes out of the total.
	 * 
	 * Total votes must not be zero.
	 * 
	 * @param pos positive votes
	 * @param tot total votes
	 * @param max the maximum score
	 * @return a weighted score
	 */
	public static int calcWeightedScore(int pos, int tot, int max) {
		// Lower bound of the Wilson interval at z = 1.96, where 1.9208, 0.9604 and 3.8416 are
		// z²/2, z²/4 and z². (pos * neg) / tot is computed in double, so tot must not be 0.
		// With pos 8, tot 10 and max 100 the score is about 0.490 of max, so 49;
		// pos 0 gives 0.
		int neg = tot - pos;
		
		//Calculate Wilson interval
		return (int) (max * ( (pos + 1.9208) / tot - 1.96 * Math.sqrt(((double) pos * neg) / tot + 0.9604) / tot) / (1 + 3.8416 / tot));
	}

	/**
	 * Find object in list
	 * 
	 * @param list
	 * @param object
	 * @return
	 */
	public static <T> T findObjectInList(List<T> list, T object) {
		// Returns the list's own element that equals object, taking the first match. A null list
		// or null object gives null. equals is called on object, so null elements are passed over.
		if (list != null && object != null) {
			for (T thisObject : list) {
				if (object.equals(thisObject))
					return thisObject;
			}
		}
		return null;
	}
	
	/**
	 * Round to one significant figure
	 * 
	 * @param num the number
	 * @return the rounded number
	 */
	public static int sigFig(double num) {
		// The cast drops the fraction before rounding, so 19.9 is treated as 19.
		return (int) sigFig((long) num);
	}

	/**
	 * Round to one significant figure
	 * 
	 * @param num the number
	 * @return the rounded number
	 */
	public static int sigFig(int num) {
		return (int) sigFig((long) num);
	}

	/**
	 * Round to one significant figure
	 * 
	 * @param num the number
	 * @return the rounded number
	 */
	public static long sigFig(long num) {
		return sigFig(num, 1, false);
	}

	/**
	 * Round to specified significant figures
	 * 
	 * @param num the number
	 * @return the rounded number
	 */
	public static int sigFig(int num, int places) {
		return (int) sigFig(num, places, false);
	}

	/**
	 * Round to specified significant figures
	 * 
	 * @param num the number
	 * @return the rounded number
	 */
	public static long sigFig(long num, int places) {
		return sigFig(num, places, false);
	}

	/**
	 * Round to specified significant figures
	 * 
	 * @param num the number
	 * @return the rounded number (long, no decimals)
	 */
	public static long sigFig(double num, int places) {
		return sigFig((long) num, places, false);
	}

	/**
	 * Round to specified significant figures
	 * 
	 * @param num the number
	 * @param places
	 * @param roundUp - if true, round up rather than down
	 * @return the rounded number
	 */
	public static long sigFig(long num, int places, boolean roundUp) {
		//Calculate number of digits (base 10)
		int log10 = DataManager.log(num, (long) 10);
		
		// log gives the digit count, so only numbers with more digits than places change. Negative
		// numbers count as 0 digits and come back unchanged. Example: 12345 at 2 places uses
		// factor 1000 and gives 12000, or 13000 with roundUp.
		if (log10 >= (places + 1)) {
			//Zero all digits below the significant places
			if (roundUp) num--;
			long factor = (long) Math.pow(10, (log10 - places));
			num /= factor;
			if (roundUp) num++;
			num *= factor;
		}
		return num;
	}

	/**
	 * Round to specified significant figures
	 * 
	 * @param num the number
	 * @param places
	 * @return the rounded number
	 */
	public static long sigFigRound(long num, int places) {
		//Calculate number of digits (base 10)
		int log10 = DataManager.log(num, (long) 10);
		
		if (log10 >= (places + 1)) {
			//Zero all digits below the significant places
			double factor = Math.pow(10, (log10 - places));
			// Double division followed by Math.round rounds half up: 12500 at 2 places gives 12.5,
			// then 13, then 13000.
			num = Math.round(num / factor);
			num = (long) (num * factor);
		}
		return num;
	}

	/**
	 * Returns an approximate logarithm of num, with a linearly interpolated fractional part.
	 * @param num
	 * @param log
	 * @return
	 */
	public static double log(double num, double log, boolean d) {

		double result, total, nextTotal;
		result = -1;
		total = 0;
		nextTotal = 0;
		
		// The loop ends with result as the whole power and nextTotal as the next power. total
		// stays 0 while result is 0. log must exceed 1 for the loop to end once num >= 1.
		do {
			result++;
			total = nextTotal;
			nextTotal = Math.pow(log, result + 1);
		} while (num >= nextTotal);
		
		// The fraction is measured against nextTotal: 500 in base 10 gives 2 + 400 / 1000 = 2.4.
		result += (num - total) / nextTotal;
		
		return result;
	}
	
	/**
	 * Returns min x integer value such that: log^x > num.
	 * @param num
	 * @param log
	 * @return
	 */
	public static int log(double num, double log) {
		// Counts the powers from log^0 upward that do not exceed num: 500 in base 10 gives 3, and
		// num below 1 gives 0.
		int result = 0;
		while (num >= Math.pow(log, result)) result++;
		
		return result;
	}
	
	/**
	 * Returns min x integer value such that: log^x > num.
	 * @param num
	 * @param log
	 * @return
	 */
	public static int log(long num, long log) {
		// Zero counts as one digit.
		if (num == 0)
			return 1;
		if (log < 1)
			return -1;
		if (log == 1)
			return (int) num;
		
		// Digit count in base log: 12345 in base 10 gives 5. A negative num skips the loop and
		// gives 0.
		int result = 0;
		while (num > 0) {
			num = num / log;
			result++;
		}
		
		return result;
	}
	
	/**
	 * Add line to text, placing new line after text, putting new line only if required.
	 * 
	 * @param text
	 * @param line
	 * @return supplied string with new line appended, with a new line between existing
	 * string end and new text.
	 */
	public static String addLineToText(String text, String line) {
		// If both are null or empty, line is returned as given.
		if (text == null || text.isEmpty())
			return line;
		
		if (line == null || line.isEmpty())
			return text;
		
		return text + '\n' + line;
	}
	
	/**
	 * Returns filename (first section of string) followed by the supplied index, then the remainder
	 * of the original filename string.
	 * @param inString
	 * @param index
	 */
	public static String addFilenameIndex(String inString, String index) {
		//Find first instance of dot
		int dotIndex = inString.indexOf('.');
		
		// Inserts before the first dot: map.tar.gz with _2 gives map_2.tar.gz. Without a dot,
		// indexOf is -1 and substring throws.
		inString = inString.substring(0, dotIndex) + index + inString.substring(dotIndex);
		
		return inString;
	}

	/**
	 * Returns filename and extension as two part array.
	 * 
	 * Last section of string is assumed to be the extension; all but last component are 
	 * assumed to form the filename, joined by dots.
	 * 
	 * @param filename
	 * @return
	 */
	public static String[] splitFilenameExt(String filename) {
		// split drops trailing empty parts, so "name." gives extension null. ".cfg" gives an empty
		// base with extension cfg.
		String[] fileSplit = filename.split("\\.");
		String filenameBase = fileSplit[0];
		// a.b.c gives base a.b and extension c.
		for (int i = 1; i < fileSplit.length - 1; i++) {
			filenameBase += "." + fileSplit[i];
		}
		
		String ext = null;
		if (fileSplit.length > 1)
			ext = fileSplit[fileSplit.length - 1];
		
		return new String[]{filenameBase, ext};
	}

	/**
	 * Return number as simple roman numeral string
	 * @param i
	 * @return
	 */
	public static String getRomanNumeral(int i) {
		String s = "";
		if (i < 0) {
			s += "-";
			i *= -1;
		}
		// Only the last three decimal digits are used: 1234 gives CCXXXIV. Zero gives an empty
		// string.
		s += getRomanNumeral2((i / 100) % 10, 'C', 'D', 'M');
		s += getRomanNumeral2((i / 10) % 10, 'X', 'L', 'C');
		s += getRomanNumeral2((i) % 10, 'I', 'V', 'X');
		
		return s;
	}
	private static String getRomanNumeral2(int i, char unit1, char unit5, char unit10) {
		String s = "";
		if (i <= 3) {
			s += getRomanNumeral3(i, unit1);
		} else if (i == 4) {
			// The empty string forces String concatenation; two chars on their own would be added
			// as ints.
			s += unit1 + "" + unit5;
		} else if (i <= 8) {
			s += unit5 + getRomanNumeral3(i - 5, unit1);
		} else {
			s += unit1 + "" + unit10;
		}
		return s;
	}
	private static String getRomanNumeral3(int i, char unit1) {
		String s = "";
		while (i > 0) {
			s += unit1;
			i--;
		}
		return s;
	}

	/**
	 * Integer equivilant of long version.
	 * @see #calcCycleValue(long, int, int)
	 */
	public static int calcCycleValue(int value, int turn, int frequency) {
		return (int) calcCycleValue((long) value, turn, frequency);
	}
	
	/**
	 * Calculate the integer value, spread evenly over the frequency, that corresponds to the given turn.
	 * 
	 * @param value
	 * @param turn
	 * @param frequency
	 * @return the discrete value part that corresponds to the given turn.
	 */
	public static long calcCycleValue(long value, int turn, int frequency) {
		long v = value / frequency;
		long r = value % frequency;
		// Spreads the remainder r over turns 1..frequency, adding one on each turn where turn * r
		// / frequency steps up. Value 10 with frequency 4 gives 2, 3, 2, 3, which sum to 10.
		long d0 = ((turn - 1) * r) / frequency;
		long d1 = (turn * r) / frequency;
		if (d0 != d1) v += 1;
		return v;
	}

	/**
	 * Calculate the amount to remove from a value for a given cycle/turn on a value that decays.
	 * 
	 * @param value
	 * @param turn
	 * @param decayCycle
	 * @return
	 */
	public static long calcDecayValue(long value, int turn, int decayCycle) {
		// The first term is the whole share per turn. The remainder part adds 0 or 1, so turns
		// 1..decayCycle sum to value.
		return (value / decayCycle) + calcCycleValue(value % decayCycle, turn, decayCycle);
	}

	public static long factorial(long x) {
		// Results fit a long only up to 20!; larger x wraps around. Zero and negative x give 1.
		if (x <= 0)
			return 1;
		
		long f = x;
		for (long i = x - 1; i > 0; i--) {
			f *= i;
		}		
		return f;
	}

	/**
	 * Split a string based on its camel case -- disect the upper case letters and ensure they becomes words.
	 * e.g. BobSpaces will become Bob Spaces
	 * This method also handles abbreviations (such that AQBCValue will become AQBC Value).
	 * 
	 * @param s
	 * @return
	 */
	public static String splitCamelCase(String s) {		
	   // Splits after an upper-case run that is followed by a capitalised word, before an
	   // upper-case letter that follows any other character, and between a letter and a
	   // non-letter. AQBCValue2 gives AQBC Value 2.
	   return s.replaceAll(String.format("%s|%s|%s",
	      "(?<=[A-Z])(?=[A-Z][a-z])",
	      "(?<=[^A-Z])(?=[A-Z])",
	      "(?<=[A-Za-z])(?=[^A-Za-z])"
	   ), " ");
	}

	public static String enumToName(String s) {
		// FIRE_CONTROL gives Fire Control.
		String[] split = s.split("_");
		String out = capitalise(split[0]);
		for (int i = 1; i < split.length; i++) {
			out += " " + capitalise(split[i]);
		}
		return out;
	}

	public static String capitalise(String w) {
		if (w == null || w.isEmpty())
			return w;
		
		// Upper-cases the first character and lower-cases the rest; null or empty input is
		// returned as given.
		return w.substring(0, 1).toUpperCase() + (w.length() > 1 ? w.substring(1).toLowerCase() : "");
	}
}
