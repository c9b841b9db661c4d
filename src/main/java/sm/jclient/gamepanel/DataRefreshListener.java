package sm.jclient.gamepanel;

/**
 * Told by GamePanel.endDataRefresh() that a panel has finished refreshing its data.
 */
public interface DataRefreshListener {

	public void dataRefreshed();
}
