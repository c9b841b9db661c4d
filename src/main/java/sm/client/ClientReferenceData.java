/*
 * Holds client-side display constants and helpers: fonts plus image, button and icon sizes scaled
 * once from the screen when the class loads, a pulsing colour cycle, fleet colour rules and
 * picture filenames for locations. The static initialiser derives every font and size from one
 * scale value, so they keep fixed proportions to each other. initialize() must run before
 * findAnimation or the glowing-colour getters, since it fills ANIMATIONS and the four colour
 * lists. Picture lookups resolve a filename here and hand the loading to ImageLoader.
 */
package sm.client;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;

import sm.Game;
import sm.client.window.Animation;
import sm.client.window.ExplosiveAnimationGreat;
import sm.client.window.HighExplosiveAnimation;
import sm.client.window.PlanetUnit;
import sm.fleet.Fleet;
import sm.jclient.LabelHeader;
import sm.location.CommRelay;
import sm.location.Location;
import sm.location.Planet;
import sm.location.ResearchStation;
import sm.location.SpaceProcessor;
import sm.location.Starbase;
import sm.player.Playerable;
import sm.refdata.ReferenceData;
import sm.technology.ResearchCategory;

public class ClientReferenceData extends ReferenceData {
	
	public static String PREMIUM_DESCRIPTION = "+10% to income and XP";
	
	public static final Color fuelColor = new Color(150,0,150);

	
	/**
	 * Widest width-to-height ratio that is scaled by width; on a wider screen the height times
	 * this ratio is used instead, so extra width does not enlarge the fonts.
	 */
	private static final float targetScreenRatio = 1.7786459F;
	/**
	 * Divisor shared by the size formulas: fonts use scale / (10 * 12), and sizes are a base value
	 * times fontSizeDefault / 12, so a 12-point default font leaves each base value unchanged.
	 */
	private static final int dimensionModifier = 12;
	public static final Font LARGE_FONT;
	public static final Font LARGE_FONT_BOLD;
	public static final Font LARGE_FONT_UNDERLINE;
	public static final Font DEFAULT_FONT;
	public static final Font DEFAULT_BOLD_FONT;
	public static final Font DEFAULT_FONT2;
	public static final Font LARGE_FONT2;
	public static final Font LARGE_FONT2_BOLD;
	public static final Font SMALL_FONT;

	public static Dimension dimension80;
	public static Animation[] ANIMATIONS;
	
	public static List<Color> glowingBlue = new ArrayList<Color>();
	public static List<Color> glowingGreen = new ArrayList<Color>();
	public static List<Color> glowingRed = new ArrayList<Color>();
	public static List<Color> glowingYellow = new ArrayList<Color>();
	/**
	 * One index and one last-update time serve all four glowing lists, so every glowing colour
	 * steps together with the others.
	 */
	public static int glowingColourCount = 7;
	public static int glowingColourIndex = 0;
	public static long glowingColourUpdateTime = 0;
	public static final long glowingColourUpdateInterval = 100;
	
	public static final Color ROUTE_COLOUR = Color.green;
	public static final Color TEMP_ROUTE_COLOUR = new Color(0,150,0);
	public static final Color ROUTE_COLOUR_NEUTRAL = Color.YELLOW;

    public static final double goldenRatio = 1.618;
    public static final int alliancePictureHeight;
    public static final int alliancePictureWidth;
    public static final int portraitSize;
    public static final int imageSizeLarge;

    public static final int imageSizeStandard;
    public static final int imageWidthStandard;
	public static final int imageSizeSmall;
	public static final int imageSizeSmallUsed;
	public static final int imageSizeStandardUsed;
	public static final int imageSizeStandard75Pct;
	
	public static final Dimension imageBorderLarge;
	public static final Dimension imageBorderStandard;
	public static final Dimension imageBorderStandardRatiod;
	public static final Dimension imageBorderStandardRatiodUsed;
	public static final Dimension imageDimensionStandardUsed;
	public static final Dimension imageDimensionStandard75Pct;
	public static final Dimension imageBorderSmall;
	public static final Dimension imageDimensionSmallUsed;
	
	public static final Dimension iconDimension; // should match default font;
	
	public static Dimension buttonBig = new Dimension(100,30);
	public static Dimension buttonBigWide = new Dimension(120,30);
	public static Dimension buttonMenuMessage = new Dimension(40,32);
	
	public static final int infoBlockHeight = 200;
	
	public static final Insets NO_INSET = new Insets(0,0,0,0);
	public static final Insets INSET8 = new Insets(8,8,8,8);
	public static final Insets INSET6 = new Insets(6,6,6,6);
	public static final Insets INSET4 = new Insets(4,4,4,4);
	public static final Insets INSET1 = new Insets(1,1,1,1);
	public static final Insets INSET2 = new Insets(2,2,2,2);
	public static final int LAYOUT_GAP = 4;
	
	public static final Color tutorialHighlightBase = Color.green;
	
	static {
		Map<TextAttribute, Integer> underline = new HashMap<TextAttribute, Integer>();
		underline.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		
		// Uses the usable window bounds, which leave out areas such as taskbars, and reads them
		// once when the class loads, so later screen changes resize nothing.
		int screenWidth = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().width;
		int screenHeight = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().height;
		float screenRatio = (float) screenWidth/screenHeight;
		int scaleCalculator;
		// For 1920x1080 the ratio 1.7778 is below the target, so the scale is the width, 1920; for
		// 3440x1440 the ratio 2.39 is above it, so the scale becomes (int)(1440 * 1.7786459) =
		// 2561.
		if (screenRatio > targetScreenRatio)
			scaleCalculator = (int)(screenHeight * targetScreenRatio);
		else
			scaleCalculator = screenWidth;
		
		// With a scale of 1920 this gives a 16-point default font, a 24-point large font (1920 /
		// 80) and a 12-point small font.
		int fontSizeDefault = scaleCalculator / (10 * dimensionModifier); // default value
		int fontSizeLarge = scaleCalculator / 80; // large value
		DEFAULT_FONT = new Font("Arial", Font.PLAIN, fontSizeDefault);
		DEFAULT_BOLD_FONT = new Font("Arial", Font.BOLD, fontSizeDefault);
		DEFAULT_FONT2 = new Font("Courier", Font.PLAIN, fontSizeDefault);
		LARGE_FONT = new Font("Arial", Font.PLAIN, fontSizeLarge);
		LARGE_FONT_BOLD = new Font("Arial", Font.BOLD, fontSizeLarge);
		LARGE_FONT_UNDERLINE = new Font("Arial", Font.PLAIN, fontSizeLarge).deriveFont(underline);
		LARGE_FONT2 = new Font("Courier", Font.PLAIN, fontSizeLarge);
		LARGE_FONT2_BOLD = new Font("Courier", Font.BOLD, fontSizeLarge);
		SMALL_FONT = new Font("Arial", Font.PLAIN, (int)(fontSizeDefault*0.75));
		// Rescales the preset 100x30 button by fontSizeDefault / 12; with a 16-point default font
		// it becomes 133x40.
		buttonBig = new Dimension((int)(buttonBig.getWidth() * fontSizeDefault / dimensionModifier), (int)(buttonBig.getHeight() * fontSizeDefault / dimensionModifier));

		// some dimensions based on default font size;
		alliancePictureHeight = 100 * fontSizeDefault / dimensionModifier;
		// Twice the golden-ratio width of the picture height; with a 16-point default font the
		// height is 1600 / 12 = 133 and the width is 2 * 215 = 430.
		alliancePictureWidth = 2 * (int)(alliancePictureHeight * goldenRatio);
		portraitSize = 120 * fontSizeDefault / dimensionModifier;
		imageSizeLarge = 200 * fontSizeDefault / dimensionModifier;
		imageSizeStandard = 80 * fontSizeDefault / dimensionModifier;
		imageWidthStandard = (int)(imageSizeStandard * goldenRatio);
		// Multiplication comes before the integer division in these formulas; with a 16-point
		// default font, standard is 106, its ratioed width 171, small 53 - 1 = 52, and the Used
		// sizes are two pixels less (104 and 50).
		imageSizeSmall = 40 * fontSizeDefault / dimensionModifier - 1;
		imageSizeSmallUsed = imageSizeSmall - 2;
		imageSizeStandardUsed = imageSizeStandard - 2;
		imageSizeStandard75Pct = imageSizeStandard * 3 / 4;

		// consolidated image sizes by ratio
		imageBorderLarge = new Dimension(imageSizeLarge,imageSizeLarge);
		imageBorderStandard = new Dimension(imageSizeStandard,imageSizeStandard);
		imageBorderStandardRatiod = new Dimension(imageWidthStandard,imageSizeStandard);
		imageBorderStandardRatiodUsed = new Dimension(imageWidthStandard - 2,imageSizeStandard - 2);
		imageDimensionStandardUsed = new Dimension(imageSizeStandardUsed,imageSizeStandardUsed);
		imageDimensionStandard75Pct = new Dimension(imageSizeStandard75Pct,imageSizeStandard75Pct);
		imageBorderSmall = new Dimension(imageSizeSmall,imageSizeSmall);
		imageDimensionSmallUsed = new Dimension(imageSizeSmallUsed, imageSizeSmallUsed);

		// other dimensions based on default font size;
		int iconSize = dimensionModifier * fontSizeDefault / dimensionModifier;
		// iconSize reduces to fontSizeDefault, so the icon square matches the default font size.
		iconDimension = new Dimension(iconSize,iconSize);
	}
	
	/**
	 * ANIMATIONS stays null until initialize() runs, so that call must come first.
	 */
	public static Animation findAnimation(long id) {
		return (Animation)find(ANIMATIONS, id);
	}
	
	/**
	 * Appends to the colour lists rather than replacing them and creates the animation array
	 * searched by findAnimation; dimension80 gets width 80 and height 0.
	 */
	public static void initialize() {
		dimension80 = new Dimension();
		dimension80.width = 80;
		
		ANIMATIONS = new Animation[] {
				new HighExplosiveAnimation()
		      , new ExplosiveAnimationGreat()
		      };
		
		// Builds seven shades per list that brighten as i grows; for example the green list runs
		// from (0,200,0) at i = 0 to (240,254,240) at i = 6. The green and red lists pass their
		// components to Color in swapped order.
		for (int i = 0; i < glowingColourCount; i++) {
			int red = 0 + i * 40;
			int green = 0 + i * 40;
			int blue = 200 + i * 9;
			glowingGreen.add(new Color(red, blue, green));
			red = 100 + i * 25;
			green = 100 + i * 25;
			blue = 200 + i * 9;
			glowingBlue.add(new Color(red, green, blue));
			red = 100 + i * 25;
			green = 100 + i * 25;
			blue = 200 + i * 9;
			glowingRed.add(new Color(blue, green, red));
			red = 200 + i * 9;
			green = 200 + i * 9;
			blue = 0 + i * 40;
			glowingYellow.add(new Color(red, green, blue));
		}
	}
	
	public static Color getGlowingGreen() {
		return getGlowingColor(glowingGreen, ClientMainPanel.now);
	}
	public static Color getGlowingBlue() {
		return getGlowingColor(glowingBlue, ClientMainPanel.now);
	}
	public static Color getGlowingRed() {
		return getGlowingColor(glowingRed, ClientMainPanel.now);
	}
	public static Color getGlowingYellow() {
		return getGlowingColor(glowingYellow, ClientMainPanel.now);
	}
	/**
	 * Advances the shared index at most once per call, and only when now is more than 100 past the
	 * last advance, then picks a colour by that index; an empty list makes the get fail, which is
	 * why initialize() must run first.
	 */
	private static Color getGlowingColor(List<Color> colorList, long now) {
		if (now - glowingColourUpdateTime > glowingColourUpdateInterval) {
			glowingColourUpdateTime = now;
			glowingColourIndex += 1;
			// For seven colours the index runs from 0 to 12 and then resets to 0.
			if (glowingColourIndex > (colorList.size() - 1) * 2)
				glowingColourIndex = 0;
		}
		
		// indexes past the end of the list run back down it again
		int index = glowingColourIndex;
		// Mirrors indexes beyond the end, so 7 gives 12 - 7 = 5 and 12 gives 0; the colours go
		// 0..6 then 5..0, fading up and back down.
		if (index >= colorList.size())
			index = (colorList.size() - 1) * 2 - index;
		
		return colorList.get(index);
	}

	/**
	 * Checks run in order and the first match wins: the current player's own fleet, then an
	 * ally's, then a fleet whose target belongs to the current player, then a blockading fleet
	 * with a control location, then a high-bounty fleet, else neutral.
	 */
	public static Color getFleetColor(Fleet fleet) {
		if (ClientMainPanel.getPlayer().equals(fleet.getPlayer()))
			return Game.YOUR_UNIT;
		else if (ClientMainPanel.getPlayer().isAlly(fleet.getPlayer()))
			return Game.ALLY_UNIT;
		else if (fleet.getTarget()!=null &&
			 fleet.getTarget() instanceof Playerable &&
			 ClientMainPanel.getPlayer().equals(((Playerable)fleet.getTarget()).getPlayer()))
			return Game.ENEMY_UNIT;
		else if (fleet.getControlLocation()!=null && fleet.isBlockading()) {
			return Game.ENEMY_UNIT;
		}
		else if (fleet.isHighBounty())
			return Game.DANGEROUS_UNIT;
		else
			return Game.NEUTRAL_UNIT;
	}
	
	public static int getLabelHeight() {
		// Adds four pixels to the large font's line height.
		return new JLabel().getFontMetrics(ClientReferenceData.LARGE_FONT).getHeight() + 4;
	}
	
	// find a width that will accommodate the largest expected string
	private static Dimension infoPanelTitleDimension = null;
	private static final String wideText = "Psi-Poseiden's Research Station";
	/**
	 * Computed on the first call and cached; the width fits wideText in the large font plus four
	 * pixels, and the height comes from getLabelHeight.
	 */
	public static Dimension getInfoPanelTitleDimensions() {
		if (infoPanelTitleDimension == null) {
			LabelHeader lblTitle = new LabelHeader("", true);
			int lblWidth = lblTitle.getFontMetrics(ClientReferenceData.LARGE_FONT).stringWidth(wideText) + 4;
			infoPanelTitleDimension = new Dimension(lblWidth, getLabelHeight());
		}
		return infoPanelTitleDimension;
	}
	
	
	/**
	 * Planets are looked up by their concrete class in PlanetUnit's type map, which may give null;
	 * the other four location types map to fixed paths, and any other location gives null.
	 */
	public static String getLocationPictureFilename(Location loc) {
		String filename = null;
		if (loc instanceof Planet)
			filename = PlanetUnit.getTypeFilenames().get(loc.getClass());
		else if (loc instanceof CommRelay)
			filename = "images/spaceships/FedCommRelay.jpg";
		else if (loc instanceof ResearchStation)
			filename = "images/spaceships/FedResearch.jpg";
		else if (loc instanceof SpaceProcessor)
			filename = "images/spaceships/FedProcessor.jpg";
		else if (loc instanceof Starbase)
			filename = "images/spaceships/Starbase.jpg";
		return filename;
	}
	
	/*
	 * Returns the image for the location.  This could be a null because there is no associated file, or the file can't be found.
	 */
	public static Image getLocationPicture(Location loc) {	
		// A location with no filename is reported through Game.errorMsg; any exception during
		// loading is printed, and both cases return null.
		try {
			String filename = getLocationPictureFilename(loc);
		    if (filename==null) {
				Game.errorMsg("No picture found for "+loc);
				return null;
			}
			
		    return ImageLoader.loadImage(filename);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return null;
	}
	
	/*
	 * Locations use their location picture; other categories use their own image filename.
	 */

	public static String getResearchCategoryImageResource(ResearchCategory cat) {
		if (cat instanceof Location)
			return getLocationPictureFilename((Location)cat);
		else
			return cat.getImageFilename();
	}
}
