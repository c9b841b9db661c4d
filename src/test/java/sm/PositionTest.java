/*
 * Runs getIntercept(Position) against pairs of moving positions and prints each result's point,
 * bearing in degrees, ETA and distance from the chaser, with no assertions. The seven main
 * scenarios use a chaser at velocity 25 and bearing pi/2, varying the target's quadrant, heading
 * and speed. main calls those seven in turn outside JUnit and prints any exception; testIntercept2
 * runs only under JUnit.
 */
package sm;

import org.junit.Test;

public class PositionTest
{

	public static void main(String[] args)
	{
		PositionTest test = new PositionTest();
		try
		{
			test.testInterceptTowardNE();
			test.testInterceptAwayNE();
			test.testInterceptAwayTooFastNE();
			test.testInterceptTowardSW();
			test.testInterceptAwaySW();
			test.testInterceptAwayTooFastSW();
			test.testInterceptTowardTooFastNE();
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Test
	public void testInterceptTowardNE() throws Exception
	{
		Position p1 = new Position();
		p1.setVelocity(25);
		p1.setBearing(Math.PI/2);

		// The target sits at (100, 100) heading pi; the matching Away test differs only by heading
		// 0.
		Position p2 = new Position(new Point(100L, 100L));
		p2.setVelocity(3);
		p2.setBearing(Math.PI);
		
		// An ETA of -1 marks no intercept, and then getIntercept never sets the intercept's point,
		// so the printed distance is to the point a new Position starts with.
		Position intercept = p1.getIntercept(p2);
		System.out.println("Toward NE : "+intercept.toString()+" Bearing "+(int)Math.toDegrees(intercept.getBearing())+" ETA "+intercept.getETA()+" Distance "+p1.getDistance(intercept));
	}

	@Test
	public void testInterceptAwayNE() throws Exception
	{
		Position p1 = new Position();
		p1.setVelocity(25);
		p1.setBearing(Math.PI/2);

		Position p2 = new Position(new Point(100L, 100L));
		p2.setVelocity(3);
		p2.setBearing(0);
		
		Position intercept = p1.getIntercept(p2);
		System.out.println("Away NE : "+intercept.toString()+" Bearing "+(int)Math.toDegrees(intercept.getBearing())+" ETA "+intercept.getETA()+" Distance "+p1.getDistance(intercept));
	}

	@Test
	public void testInterceptAwayTooFastNE() throws Exception
	{
		Position p1 = new Position();
		p1.setVelocity(25);
		p1.setBearing(Math.PI/2);

		Position p2 = new Position(new Point(100L, 100L));
		// At 30 the target outruns the chaser's 25.
		p2.setVelocity(30);
		p2.setBearing(0);
		
		Position intercept = p1.getIntercept(p2);
		System.out.println("Too Fast NE : "+intercept.toString()+" Bearing "+(int)Math.toDegrees(intercept.getBearing())+" ETA "+intercept.getETA()+" Distance "+p1.getDistance(intercept));
	}

	@Test
	public void testInterceptTowardSW() throws Exception
	{
		Position p1 = new Position();
		p1.setVelocity(25);
		p1.setBearing(Math.PI/2);

		Position p2 = new Position(new Point(-100L, -100L));
		p2.setVelocity(3);
		p2.setBearing(0);
		
		Position intercept = p1.getIntercept(p2);
		System.out.println("Toward SW : "+intercept.toString()+" Bearing "+(int)Math.toDegrees(intercept.getBearing())+" ETA "+intercept.getETA()+" Distance "+p1.getDistance(intercept));
	}

	@Test
	public void testInterceptAwaySW() throws Exception
	{
		Position p1 = new Position();
		p1.setVelocity(25);
		p1.setBearing(Math.PI/2);

		Position p2 = new Position(new Point(-100L, -100L));
		p2.setVelocity(3);
		p2.setBearing(Math.PI);
		
		Position intercept = p1.getIntercept(p2);
		System.out.println("Away SW : "+intercept.toString()+" Bearing "+(int)Math.toDegrees(intercept.getBearing())+" ETA "+intercept.getETA()+" Distance "+p1.getDistance(intercept));
	}

	@Test
	public void testInterceptAwayTooFastSW() throws Exception
	{
		Position p1 = new Position();
		p1.setVelocity(25);
		p1.setBearing(Math.PI/2);

		Position p2 = new Position(new Point(-100L, -100L));
		p2.setVelocity(30);
		p2.setBearing(Math.PI);
		
		Position intercept = p1.getIntercept(p2);
		System.out.println("Too Fast : "+intercept.toString()+" Bearing "+(int)Math.toDegrees(intercept.getBearing())+" ETA "+intercept.getETA()+" Distance "+p1.getDistance(intercept));
	}

	@Test
	public void testInterceptTowardTooFastNE() throws Exception
	{
		Position p1 = new Position();
		p1.setVelocity(25);
		p1.setBearing(Math.PI/2);

		Position p2 = new Position(new Point(100L, 100L));
		// The iterative branch for targets heading toward the chaser needs the chaser to be
		// faster, so if this case takes that branch it yields ETA -1.
		p2.setVelocity(30);
		p2.setBearing(Math.PI);
		
		Position intercept = p1.getIntercept(p2);
		System.out.println("Toward Fast NE : "+intercept.toString()+" Bearing "+(int)Math.toDegrees(intercept.getBearing())+" ETA "+intercept.getETA()+" Distance "+p1.getDistance(intercept));
	}

	@Test
	public void testIntercept2() throws Exception
	{
		Position p1 = new Position(new Point(45021L,54152L));
		// Bearing stays at its default 0; a velocity above zero is needed for any ETA other than
		// -1.
		p1.setVelocity(1200);

		// The target's velocity stays 0, so getIntercept delegates to getIntercept(Point): the
		// intercept point is the target itself and the ETA is the truncated distance over 1200,
		// with bearing pi having no effect.
		Position p2 = new Position(new Point(-2290L,66296L));
		p2.setBearing(Math.PI);
		
		Position intercept = p1.getIntercept(p2);
		System.out.println(intercept.toString()+" Bearing "+(int)Math.toDegrees(intercept.getBearing())+" ETA "+intercept.getETA()+" Distance "+p1.getDistance(intercept));
	}

}
