/*
 * Builds a text prompt for a portrait image from a loose list of keyword tokens and a numeric
 * level. getPrompt matches each token against the fixed option lists and keeps the first match per
 * category. It then picks the scale word from the level and joins the parts into one sentence,
 * rejecting input with no role. The static block publishes the option lists through the shared
 * categories map, keyed by PortraitPromptCategory.
 */
package sm;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ImagePromptGenerator {

	/**
	 * Insertion order is kept (SEX, ETHNICITY, HAIR, ROLE, STYLE); scales is left out because
	 * scale comes from the level, not from a token.
	 */
	public final static Map<PortraitPromptCategory, List<String>> categories = new LinkedHashMap<>();
	public final static List<String> sexes = List.of("Male", "Female");
	public final static List<String> ethnicities = List.of("African", "Arabian", "Chinese", "European", "Hispanic",
			"Indian");
	public final static List<String> hairColours = List.of("Bald", "Blonde", "Brunette", "Ginger", "White");
	public final static List<String> scales = List.of("Starship", "Starfleet");
	public final static List<String> roles = List.of("Commander", "Pilot", "Trader");
	public final static List<String> styles = List.of("Aliens", "Bladerunner", "Firefly", "Star Trek");

	/**
	 * Hair colours that read as a noun phrase only with "-haired" appended.
	 */
	private final static List<String> hairRequiresSuffix = List.of("Ginger", "White");

	static {
		categories.put(PortraitPromptCategory.SEX, sexes);
		categories.put(PortraitPromptCategory.ETHNICITY, ethnicities);
		categories.put(PortraitPromptCategory.HAIR, hairColours);
		categories.put(PortraitPromptCategory.ROLE, roles);
		categories.put(PortraitPromptCategory.STYLE, styles);
	}

	public static String getPrompt(List<String> params, int level) throws SMException {

		LinkedList<String> list = new LinkedList<String>(params);

		String sex = null;
		String ethnicity = null;
		String hairColour = null;
		String scale = null;
		String role = null;
		String style = null;

		// Tokens are tested in the order sex, ethnicity, hair, role, style; once a category is
		// filled, later matches and unknown tokens are dropped. Example: ["Pilot", "Female",
		// "Male"] gives role Pilot and sex Female, and Male is ignored.
		while (!list.isEmpty()) {
			String param = list.removeFirst();
			if (sex == null && sexes.contains(param))
				sex = param;
			else if (ethnicity == null && ethnicities.contains(param))
				ethnicity = param;
			else if (hairColour == null && hairColours.contains(param))
				hairColour = param;
			else if (role == null && roles.contains(param))
				role = param;
			else if (style == null && styles.contains(param))
				style = param;
		}

		// Level below 5 gives "Starship" and 5 or above gives "Starfleet", so scale is never null
		// here.
		scale = level < 5 ? scales.get(0) : scales.get(1);

		if(role == null) {
			throw new SMException(ImagePromptGenerator.class.getSimpleName() + ": No role specified");
		}

		// Example: Ginger, Chinese, Female, level 2, Pilot, Firefly gives "A photo of a
		// Ginger-haired Chinese Female Starship Pilot, in the style of the movie 'Firefly'".
		String prompt = "A photo of a " + 
			 (hairColour != null ? getHairColour(hairColour) + " " : "") + 
			 (ethnicity != null ? ethnicity + " " : "") + 
			 (sex != null ? sex + " " : "") + 
			 (scale != null ? scale + " " : "") +
			 (role != null ? role : "") + 
			 (style != null ? ", in the style of the movie '" + style + "'" : "");

		return prompt;
	}

	private static String getHairColour(String hairColour) {
		// Example: "Blonde" is returned unchanged, while "White" becomes "White-haired".
		return hairRequiresSuffix.contains(hairColour) ? hairColour + "-haired" : hairColour;
	}
}
