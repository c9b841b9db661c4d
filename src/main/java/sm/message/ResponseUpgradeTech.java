/*
 * Upgrade variant that adds nothing to its parent, which does all the work.
 */
package sm.message;

import sm.technology.ResearchItem;

@Deprecated
public class ResponseUpgradeTech extends ResponseTechAbsUpgrade {
    private static final long serialVersionUID = 2479373505999535249L;

    ResponseUpgradeTech(ResearchItem tech) {
        super(tech);
    }

}
