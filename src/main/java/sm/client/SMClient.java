package sm.client;

import javax.swing.SwingUtilities;

import sm.client.sound.SoundPlayer;
import sm.refdata.ReferenceData;

/**
 * Starts the client: chooses the host (the sm.host class named by the first argument,
 * sm.host.LocalTestClient when none is given), loads the reference data and shows the logon
 * screen in the game window.
 */
public class SMClient {

	/**
	 * Built with this class, so it is there before any class with static clips loads.
	 */
	public static final SoundPlayer soundPlayer = new SoundPlayer();
	public static ScreenManager screenManager;
	private static ClientMainPanel clientMainPanel;

	public static void main(String[] args) throws Exception {
		// The host must be set before the main panel is built: its menu asks the host for test mode.
		ReferenceData.setCurrentHost(args.length > 0 ? args[0] : "sm.host.LocalTestClient");
		ReferenceData.initialize();
		ClientReferenceData.initialize();

		SwingUtilities.invokeAndWait(() -> {
			try {
				clientMainPanel = new ClientMainPanel();
				screenManager = new ScreenManager(clientMainPanel, true);
				// Shown once the panel is inside the frame, which its activation needs.
				ClientMainPanel.setGamePanel(ClientMainPanel.getLogonPanel());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	public static boolean isSoundOn() {
		return soundPlayer.isSoundOn();
	}

	public static void setSoundOn(boolean soundOn) {
		soundPlayer.setSoundOn(soundOn);
	}

	public static ClientMainPanel getClientMainPanel() {
		return clientMainPanel;
	}
}
