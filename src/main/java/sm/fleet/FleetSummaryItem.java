/*
 * One line of a fleet summary: a count of ships sharing a hull and picture, with the hull and
 * picture file resolved through reference data. Equality and hashing use only the hull and image
 * ids, so an existing item can be found in a set or map and its quantity raised.
 */
package sm.fleet;

import java.io.Serializable;

import sm.refdata.ReferenceData;
import sm.technology.hull.Hull;

public class FleetSummaryItem implements Serializable {
	private static final long serialVersionUID = -2556303435216259014L;

	private int hullId;
	private int imageId;
	private int quantity;

	public FleetSummaryItem(long hullId, int imageId) {
		// The cast narrows the long id to int; a new item counts one ship.
		this.hullId = (int)hullId;
		this.imageId = imageId;
		quantity = 1;
	}

	public int getHullId() {
		return hullId;
	}
	public void setHullId(int hullId) {
		this.hullId = hullId;
	}
	public Hull getHull() {
		return ReferenceData.findHull(hullId);
	}

	public int getImageId() {
		return imageId;
	}
	public void setImageId(int id) {
		imageId = id;
	}
	public String getImageFilename() {
		return getHull().getPictureFilename(imageId);
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int qty) {
		quantity = qty;
	}
	public void incQuantity(int inc) {
		quantity += inc;
	}

	@Override
	public int hashCode() {
		// Example: hull 6 with image 3 hashes to 6 ^ 3 = 5; quantity is left out so counts can
		// change while the item is stored.
		return hullId ^ imageId;
	}
	@Override
	public boolean equals(Object o) {
		if (o instanceof FleetSummaryItem) {
			FleetSummaryItem fsi = (FleetSummaryItem)o;
			if (hullId == fsi.hullId && imageId == fsi.imageId) {
				return true;
			}
			return false;
		}
		return false;
	}
	
}
