package sm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import sm.ActiveData;
import sm.player.Player;
import sm.processing.StandInServer;
import sm.starsystem.StarSystemDummy;

/**
 * The security check, run as the server runs requests, against the stand-in server's seed world
 * (player "test", password "test").
 */
public class LogonTest
{
	@BeforeClass
	public static void startServer() throws Exception
	{
		StandInServer.start();
	}

	/**
	 * Logs on as LogonPanel does and merges the response as the client does.
	 */
	private static ActiveData logon(String name, String password) throws Exception
	{
		Player player = new Player();
		player.setName(name);
		player.setPassword(password.toCharArray());
		Response response = new RequestLogon(player).process(0);
		assertTrue(response.getMessage(), response.isPass());
		ActiveData activeData = new ActiveData();
		response.process(activeData);
		return activeData;
	}

	@Test
	public void staleSecurityIsLoggedOut() throws Exception
	{
		ActiveData activeData = logon("test", "test");
		// Built as ClientMainPanel.initialiseSMRequest does; the current value passes.
		long security = activeData.getPlayer().getLastLoggedOnDate().getTime() / 1000;
		RequestSystemMap request = new RequestSystemMap();
		request.setPlayerId(activeData.getPlayer().getId());
		request.setStarSystem(new StarSystemDummy(activeData.getStarSystem().getIdInt()));
		request.setSecurity(security);
		assertTrue(request.process(0).isPass());
		request.setSecurity(security - 1);
		Response response = request.process(0);
		assertFalse(response.isPass());
		assertEquals(SMRequest.loggedOutMessage, response.getMessage());
	}
}
