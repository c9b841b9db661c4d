/*
 * Runs one intercept calculation between a fixed gunship position and a fixed fighter position
 * with debug on, printing the direct, intercept and final targeting bearings relative to the
 * gunship.
 */
package sm;

public class TestTest
{
	public static void main(String[] args)
	{
		Game.debug = true;
		
		try
		{
			Position sp0 = new Position(15620,360903); // Position of gunship
			sp0.setVelocity(348);
			sp0.setBearing(Math.toRadians(-86));
			sp0.setETA(45);

			Position tp0 = new Position(-3626,363347); 		// Position of fighter
		    tp0.setVelocity(131);
		    tp0.setBearing(Math.toRadians(16));
		    tp0.setETA(0);
		    
		    Position intercept = sp0.getIntercept(tp0);
		    
		    double relativeBearing = sp0.getRelativeBearing(intercept.getBearing());
		    double relBearDirect = sp0.getRelativeBearing(tp0);
		    System.out.println("Direct    Bearing " + Math.toDegrees(relBearDirect));
		    System.out.println("Intercept Bearing " + Math.toDegrees(relativeBearing));
		    // Five degrees divided by 8, i.e. 0.625 degrees, in radians.
		    double coverageLimit = Math.toRadians(5.0) / 8.0;
		    
			// Since cosine falls from 0 to pi, the test holds when the intercept bearing lies more
			// than the limit beyond the direct one; the two are then averaged and pushed by the
			// limit toward the intercept side. Example: direct 10 and intercept 20 degrees give 15
			// + 0.625 = 15.625.
			if (Math.cos(Math.abs(relBearDirect) + coverageLimit) 
				> Math.cos(relativeBearing))
			{
				relativeBearing = (relBearDirect + relativeBearing) / 2 + (relativeBearing > 0 ? coverageLimit : -coverageLimit);
				System.out.println("Coverage Out");
			}    	
		    
		    System.out.println("Targeting Bearing " + Math.toDegrees(relativeBearing));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Returns a new array one longer with newInt at the end; the input array is left unchanged.
	 */
	private static int[] addToIntArray(int[] array, int newInt)
	{
		int[] temp = new int[array.length + 1];
		for (int i = 0; i < array.length; i++)
			temp[i] = array[i];
		
		temp[array.length] = newInt;
		
		return temp;
	}
	
}
