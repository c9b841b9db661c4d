/*
 * Carries a list of players for a high score display; buildData and process do nothing, so the
 * list holds whatever the package-private setPlayers put there.
 */
package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.player.Player;

@SuppressWarnings("unused")
public class ResponseHighScores extends SMResponse {
    private static final long serialVersionUID = 5400925689050082748L;

    private List<Player> players;

    @SuppressWarnings("unused")
    public List<Player> getPlayers() {
        return players;
    }

    void setPlayers(List<Player> list) {
        players = list;
    }

    @Override
    public void buildData(ActiveData data, int processorIndex) {
    }

    @Override
    public void process(ActiveData oldData) {
    }
}
