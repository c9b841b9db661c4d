/*
 * Base for server responses: buildData fills a response from server ActiveData and process applies
 * it to the client's ActiveData, with one static Compressor shared by all.
 */
package sm.message;

import sm.ActiveData;
import sm.utilities.Compressor;

public abstract class SMResponse extends Response {
    private static final long serialVersionUID = -3048355634971194213L;

    protected static Compressor compressor = new Compressor();

    public abstract void buildData( ActiveData data, int processorIndex ) throws Exception;

    abstract public void process(ActiveData oldData) throws Exception;
}
