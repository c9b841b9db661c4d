/*
 * A title message that also carries a separate highlight unit, returned by getHighlightUnit and
 * added to the mapables whenever it implements Mapable.
 */
package sm.client.window.message;

import java.util.List;

import sm.Mapable;
import sm.Nameable;
import sm.TitleMessageable;

public abstract class MessageTitleUnitWithHighlight extends MessageTitleUnit {
	private final Nameable highlightUnit;

	public MessageTitleUnitWithHighlight(MessageUnitListener listener, TitleMessageable unit, MessageTitleType type, Nameable highlightUnit) {
		super(unit, type, listener);
		this.highlightUnit = highlightUnit;
	}
	
	/**
	 * Only buy-ships messages count as suggestions.
	 */
	public boolean isSuggestion() {
		if (type == MessageTitleType.BUY_SHIPS) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Nameable getHighlightUnit() {
		return highlightUnit;
	}

	@Override
	public List<Mapable> getMapables() {
		List<Mapable> mapables = super.getMapables();
		if (highlightUnit instanceof Mapable) {
			mapables.add((Mapable)highlightUnit);
		}
		return mapables;
	}


}
