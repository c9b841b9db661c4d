/*
 * Serializable base for messages handled by the processor at a given index, each producing a
 * Response. The default timeout is 20 seconds, and subclasses override getTimeout when they need
 * longer.
 */
package sm.message;

import java.io.IOException;
import java.io.Serializable;

public abstract class Request implements Serializable {
	
	private static final long serialVersionUID = 7428394467710724735L;
	
	public abstract Response process(int processorIndex) throws IOException, Exception;
	
	public int getTimeout() {
		return 20 * 1000; // Milliseconds, 20 secs
	}
}
