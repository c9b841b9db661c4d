/*
 * Shared base for tech upgrade and downgrade responses. The constructor takes a research item only
 * as a key; buildData reloads the player's current version by category and item id, and process
 * stores it in the client player's research for that category after the parent sets credits and
 * command points.
 */
package sm.message;

import java.sql.SQLException;

import sm.ActiveData;
import sm.technology.ResearchItem;

@Deprecated

public abstract class ResponseTechAbsUpgrade extends SMResponseSetCreditsAndCPs {

    private static final long serialVersionUID = 6567165828330312934L;

    private ResearchItem tech;

    ResponseTechAbsUpgrade(ResearchItem tech) {
        this.tech = tech;
    }

    @Override
    public void buildData(ActiveData data, int processorIndex) throws SQLException {
        super.buildData(data, processorIndex);
        tech = data.getPlayer().getTechnology(tech.getResearchCategory().getResCatId(), tech.getResItemId());
    }

    @Override
    public void process(ActiveData data) throws Exception {
        super.process(data);
        data.getPlayer().getResearch(tech.getResearchCategory().getResCatId()).getPlayerTechnologies().put(tech.getResItemId(),
                tech);
    }
}
