/*
 * A highlighted title message whose constructor adds the given text as a line after the base
 * setup.
 */
package sm.client.window.message;

import sm.Nameable;
import sm.TitleMessageable;

public class MessageTitleWithHighlightDefault extends MessageTitleUnitWithHighlight {

	public MessageTitleWithHighlightDefault(
			MessageUnitListener listener, 
			TitleMessageable unit, 
			MessageTitleType type,
			Nameable highlightUnit, 
			String text) {
		super(listener, unit, type, highlightUnit);
		addNewLine(text);
	}
	
	
}
