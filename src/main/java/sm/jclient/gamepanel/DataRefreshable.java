package sm.jclient.gamepanel;

/**
 * Something whose data is refreshed by running it: GamePanel hands itself to
 * SwingUtilities.invokeLater, and its run() fetches the data and ends with endDataRefresh().
 */
public interface DataRefreshable extends Runnable {
}
