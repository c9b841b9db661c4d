/*
 * Copies the player's credits, credit maximum, command points and command points used on the
 * server, and process writes the same four values onto the client's player; subclasses call super
 * first so these figures stay current.
 */
package sm.message;

import java.sql.SQLException;

import sm.ActiveData;

public class SMResponseSetCreditsAndCPs extends SMResponse {
    private static final long serialVersionUID = 5260538578789824006L;

    private long credits;
    private long creditsMax;
    private int commandPoints;
	private int commandPointsUsed;
	
	public SMResponseSetCreditsAndCPs(){
	}
	
	/**
	 * Needs a player loaded in ActiveData; values are read as they stand after the request's
	 * processing.
	 */
	public void buildData( ActiveData data, int processorIndex ) throws SQLException {
        credits = data.getPlayer().getCredits();
        creditsMax = data.getPlayer().getMaxCredits();
        commandPoints = data.getPlayer().getCommandPoints();
		commandPointsUsed = data.getPlayer().getCommandPointsUsed();
	}

	public void process(ActiveData oldData) throws Exception {
		oldData.getPlayer().setCredits(credits);
		oldData.getPlayer().setMaxCredits(creditsMax);
		oldData.getPlayer().setCommandPoints(commandPoints);
		oldData.getPlayer().setCommandPointsUsed(commandPointsUsed);
    }
}
