/*
 * Downgrade variant that adds nothing to its parent, which does all the work.
 */
package sm.message;

import sm.technology.ResearchItem;

@Deprecated
public class ResponseTechDowngrade extends ResponseTechAbsUpgrade {
    private static final long serialVersionUID = 5733079666182169840L;

    ResponseTechDowngrade(ResearchItem tech) {
        super(tech);
    }

}
