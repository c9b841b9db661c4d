/*
 * Builds a ship's display image, tinted by its status: selected, destroyed, owned by the battle
 * player, or enemy. The constructor picks a colour and forms a cache key from the file name plus a
 * suffix for the own or enemy colour. It then reuses the cached image for that key, or tints a
 * copy of the base image and stores it in the shared imageCache. A lazily built table maps hull
 * classes to their image paths.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import sm.Game;
import sm.ShipInterface;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.technology.hull.Hull;
import sm.technology.hull.HullBomber;
import sm.technology.hull.HullFighter;
import sm.technology.hull.HullFrigate;
import sm.technology.hull.HullGunboat;
import sm.technology.hull.HullMiner;
import sm.technology.hull.HullScout;
import sm.technology.hull.HullShuttle;
import sm.technology.hull.ImperialFighter;
import sm.technology.hull.ImperialFrigate;
import sm.technology.hull.ImperialGunboat;
import sm.technology.hull.ImperialUtility;

/** represents spaceship visually on screen */
public class GraphicsShip extends GraphicsDisplay
{
	public GraphicsShip(ShipInterface unit, String imageFilename)
	{
		super(unit, imageFilename);
		
		Color c = getColor();
		// Colours other than the own and enemy ones add no suffix, so they share the plain file
		// name as key.
		String key = getFileKey(c);
		
		Image i = imageCache.get(key);
		if (i == null)
		{
			BufferedImage bimage = GraphicsHelper.convertToBufferedImage(image);
			// Each channel factor runs from 0.9 at pigment 0 to 1.3 at 255; a pigment of 128 gives
			// 0.9 + 0.4*128/255 ≈ 1.1, brightening that channel of every pixel by about a tenth.
			float red = (0.9f + 0.4f * c.getRed() / 255f);
			float green = (0.9f + 0.4f * c.getGreen() / 255f);
			float blue = (0.9f + 0.4f * c.getBlue() / 255f);	
			
			GraphicsHelper.tint(bimage, red, green, blue);
			
			// The tinted copy replaces the image loaded by the superclass constructor, and caching
			// it lets later ships with the same key skip the per-pixel pass.
			image = bimage;
			imageCache.put(key, image);
		}//if image was not already in cache
		else
			image = i;
	}//constructor
	

	private static Map<Class<? extends Hull>, String> typeFilenames = null;
	/**
	 * Built on the first call; synchronized so that concurrent first calls create the map only
	 * once. HullBomber and HullGunboat map to the same file.
	 */
	static synchronized Map<Class<? extends Hull>, String> getTypeFilenames()
	{
		if (typeFilenames == null)
		{
			typeFilenames = new HashMap<Class<? extends Hull>, String>();
			typeFilenames.put(HullBomber.class, "images/spaceshipGraphics/FedGunboat.png");
			typeFilenames.put(HullFighter.class, "images/spaceshipGraphics/FedFighter.png");
			typeFilenames.put(ImperialFighter.class, "images/spaceshipGraphics/ImpFighter.png");
			typeFilenames.put(HullFrigate.class, "images/spaceshipGraphics/FedLightCarrier.png");		
			typeFilenames.put(ImperialFrigate.class, "images/spaceshipGraphics/ImpLightCarrier.png");	
			typeFilenames.put(HullGunboat.class, "images/spaceshipGraphics/FedGunboat.png");	
			typeFilenames.put(ImperialGunboat.class, "images/spaceshipGraphics/ImpClipper.png");
			typeFilenames.put(HullMiner.class, "images/spaceshipGraphics/FedMiner.png");
			typeFilenames.put(ImperialUtility.class, "images/spaceshipGraphics/ImpMiner.png");
			typeFilenames.put(HullShuttle.class, "images/spaceshipGraphics/Shuttle.png");		
			typeFilenames.put(HullScout.class, "images/spaceshipGraphics/Scout.png");
		}
	
		return typeFilenames;
	}//getTypeFilenames()
	
	@Override
	public ShipInterface getUnit()
	{
		return (ShipInterface) super.getUnit();
	}

	@Override
	protected float getImageSize()
	{
		// With this value, setSize makes the drawn ship 2.2 times the unit size times the ratio,
		// but never smaller than the unit's minimum size.
		return 2.2f;
	}
	

	private String getFileKey(Color c)
	{
		String key = super.getFileKey();
		
		// Compared by reference, so only the exact Color instances held by Game get a suffix.
		if (c == Game.YOUR_UNIT)
			key = key + "1";
		else if (c == Game.ENEMY_UNIT)
			key = key + "2";

		return key;
	}
	
	
	private Color getColor()
	{
		Color baseColor;
		
		// Selection wins over the destroyed state, and the destroyed state wins over ownership.
		if (isSelected())
			baseColor = ClientReferenceData.getGlowingBlue();
		else if (getUnit().isDestroyed())
			baseColor = Game.DESTROYED_UNIT;
		else if (getUnit().getPlayer().getId() == ClientMainPanel.getBattlePlayer().getId())
			baseColor = Game.YOUR_UNIT;
		else
			baseColor = Game.ENEMY_UNIT;

		return baseColor;
	}//getColor()

	 
}//class
