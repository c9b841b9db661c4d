package sm.client.window;

/** Can be attached to a durable animation.  Animation is removed from its list when durable expires. */
public interface GraphicsDurable 
{
	/** return true if durable has expired or should expire */
	public boolean hasExpired();
}
