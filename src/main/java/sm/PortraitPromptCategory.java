/*
 * Categories of portrait prompt options, each with a display name derived from its constant by
 * DataManager.enumToName. find converts its input the same way and returns null when no category
 * matches.
 */
package sm;

public enum PortraitPromptCategory {
	SEX,
	ETHNICITY,
	HAIR,
	ROLE,
	STYLE;
	
	private final String name = DataManager.enumToName(name());

	@Override
	public String toString() {
		return name;
	}
	
	public static PortraitPromptCategory find(String s) {
		s = DataManager.enumToName(s);
		for(PortraitPromptCategory cat : values()) {
			if(cat.name.equals(s))
				return cat;
		}
		return null;
	}
}
