/*
 * Base for client requests that the server handles through a fixed pipeline and answers with a
 * typed response. process creates the response, checks the security value, loads the player,
 * requested star system and current turn into a fresh ActiveData, and lets the subclass act in
 * processBody. It then commits when the request writes, cleans the player data, runs convertToData
 * and fills the response through buildResponseData. Failures inside that pipeline become a failed
 * response carrying the exception message instead of being thrown.
 */
package sm.message;

import java.io.IOException;
import java.util.Date;

import sm.ActiveData;
import sm.Game;
import sm.SMException;
import sm.processing.ProcessorManager;
import sm.starsystem.StarSystem;

public abstract class SMRequest<T extends SMResponse> extends RequestFromClient {
	private static final long serialVersionUID = -49234274831310330L;
    /**
     * Becomes the response message when the security check fails.
     */
    public static final String loggedOutMessage = "You have been logged out!";

    private long playerId;
	private StarSystem starSystem;
    private long security;

    public long getPlayerId() {return playerId;}

	public void setPlayerId(long id) {playerId=id;}

	public StarSystem getStarSystem() {return starSystem;}

    public void setStarSystem(StarSystem s) {starSystem=s;}

    public long getSecurity() {
        return security;
    }

    public void setSecurity(long l) {security=l;}

	protected abstract T generateResponse() throws IOException, SMException;

    /**
     * N.B. commits the database for write requests.
     *
     * @param processorIndex the index of the processor being processed
     * @return the SMResponse object for delivery to the user
     *
     * @throws Exception if process fails
     */
	public Response process(int processorIndex) throws Exception {
		Game.debugMsg("Processing " + this);

		// Created before the try so the catch blocks have a response to mark as failed; an
		// exception from generateResponse itself reaches the caller.
		T response = generateResponse();

		try{
			// playerId and security must both be set on the request; a mismatch ends processing
			// with loggedOutMessage.
			if ( !ProcessorManager.getProcessor(processorIndex).getDAOPlayer().checkSecurity(this.playerId, security) ){
				throw new SMException(loggedOutMessage);
			}
			
			ActiveData activeData = new ActiveData();

            activeData.setPlayer(ProcessorManager.getProcessor(processorIndex).getDAOPlayer().find(this.playerId, activeData, true));

            if (activeData.getPlayer() == null)
                throw new SMException("Player Unknown!");

            // starSystem must be set on the request; only its integer id is used, and the system
            // is reloaded from the database.
            activeData.setStarSystem(ProcessorManager.getProcessor(processorIndex).getDAOStarSystem().findStarSystem(this.starSystem.getIdInt(), activeData));

			activeData.setTurn(ProcessorManager.getProcessor(processorIndex).getDAOGame().getCurrentTurn());

            processBody(response, activeData, processorIndex);

			// Commit comes before cleanup and conversion, so a later failure while building the
			// response does not undo changes already written.
			if (isWrite())
                ProcessorManager.getProcessor(processorIndex).commit();

			ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().cleanPlayerData(activeData);

            activeData.convertToData();

            buildResponseData(response, activeData, processorIndex);
            
        }catch (SMException e) {
        	response.setPass(false);
        	response.setMessage(e.getMessage());
		} catch (Exception e) {
			System.out.println(getErrorInfo());
			e.printStackTrace();
        	response.setPass(false);
        	response.setMessage(e.getMessage());
		}

		return response;
	}

    protected String getErrorInfo(){
        return new Date().toGMTString() + " " + this.getClass().getSimpleName();
    }

    protected abstract void processBody(T response, ActiveData activeData, int processorIndex) throws Exception;

    /**
     * Default hands the prepared ActiveData to the response; subclasses may override it to build
     * the response differently.
     */
    protected void buildResponseData(T response, ActiveData activeData, int processorIndex) throws Exception {
        response.buildData(activeData, processorIndex);
    }

    public String toString(){
        return this.getClass().getSimpleName() + " (playerId=" + playerId + ")";
    }
}
