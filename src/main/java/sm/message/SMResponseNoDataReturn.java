/*
 * Response with no payload: buildData and process are both empty.
 */
package sm.message;

import sm.ActiveData;

public class SMResponseNoDataReturn extends SMResponse {
    private static final long serialVersionUID = -5484704020286234704L;

    public void buildData( ActiveData data, int processorIndex ){
	}

	public void process(ActiveData oldData) {
    }
	
}
