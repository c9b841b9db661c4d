/*
 * Shows a location of unknown type as one fixed image. It carries a matched flag, starting true,
 * that GraphicsMatchable callers read and set.
 */
package sm.client.window;

import sm.location.LocationUnknown;

public class LocationUnknownUnit extends ImageUnit implements GraphicsMatchable {
	public LocationUnknownUnit(LocationUnknown location) {
		super(location, "images/planets/art/Unknown.png");
	}

	@Override
	public LocationUnknown getUnit() {
		return (LocationUnknown) super.getUnit();
	}
	
	//for GraphicsMatchable
	private boolean unitMatched = true;
	@Override
	public boolean getUnitMatched() {
		return unitMatched;
	}
	@Override
	public void setUnitMatched(boolean matched) {
		unitMatched = matched;
	}

}
