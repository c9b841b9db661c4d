/*
 * Ships the first view battle in the active data as compressed bytes; process unzips it and
 * records the compressed length as its battle size.
 */
package sm.message;

import java.io.Serializable;

import sm.ActiveData;
import sm.battle.ViewBattle;

public class ResponseBattle extends SMResponse {
	
	private static final long serialVersionUID = -1655712912770606452L;
	/**
	 * Transient, so getBattle returns null until process rebuilds the battle from the bytes.
	 */
	private transient ViewBattle battle;
	private byte[] bytes;
	
	public ResponseBattle() {}
	
	public ViewBattle getBattle() { return battle; }
	
	@Override
	public void buildData(ActiveData data, int processorIndex) throws Exception {
		bytes = compressor.zipToBytes((Serializable) data.getViewBattles().get(0));
	}
	
	@Override
	public void process(ActiveData oldData) throws Exception {
		battle = (ViewBattle) compressor.unzipToObject(bytes);
		battle.setBattleSize(bytes.length);
	}
}
