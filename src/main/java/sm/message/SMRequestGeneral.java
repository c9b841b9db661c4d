/*
 * Request that carries an untyped list of objects and answers with an SMResponseGeneral;
 * subclasses also implement buildActiveData to fill client data from that response.
 */
package sm.message;

import java.util.ArrayList;

import sm.ActiveData;

@SuppressWarnings("unused")
public abstract class SMRequestGeneral extends SMRequest<SMResponseGeneral> {
    private static final long serialVersionUID = -8728782561419148787L;

    private ArrayList data = new ArrayList();
	
	public SMRequestGeneral(){
	}
	
	public ArrayList getData(){
		return data;
	}

	
	public void addData( Object o ){
		data.add(o);
	}
	
	protected SMResponseGeneral generateResponse(){
		return new SMResponseGeneral();
	}
	
	public abstract void buildActiveData( SMResponseGeneral response, ActiveData data ) throws Exception;
}
