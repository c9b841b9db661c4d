/*
 * Base for named reference entries whose hash code is their id.
 */
package sm.refdata;

import sm.NamedObject;

public abstract class ReferenceDataObject extends NamedObject {
	private static final long serialVersionUID = 3280631248933402730L;

	public abstract int getId();
	
	@Override
	public int hashCode() {
		return getId();
	}
}
