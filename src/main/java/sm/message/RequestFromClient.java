/*
 * Abstract base for client requests. Subclasses must supply process, and isWrite reports true
 * unless a subclass overrides it to return false, as the read-only requests do.
 */
package sm.message;

import java.io.IOException;

//request object used by client
public abstract class RequestFromClient extends Request
{
	private static final long serialVersionUID = 7869436610043282711L;

	@Override
	public abstract Response process(int processIndex) throws IOException, Exception;
	
	public boolean isWrite()
	{
		return true;
	}
}
