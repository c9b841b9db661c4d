package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorConvertOp;

/** Contains static methods that perform graphics calculations */
public class GraphicsHelper
{
	/** starting with base color, calculates pigment for a color that is shaded percentage 
	 * of distance between two colors */
	public static Color calcColorShade(Color foreColor, Color backColor, int percent)
	{
		if (percent <= 0)
			return backColor;
		else if (percent >= 100)
			return foreColor;

		int red = calcPigmentShade(foreColor.getRed(), backColor.getRed(), percent);
		int green = calcPigmentShade(foreColor.getGreen(), backColor.getGreen(), percent);
		int blue = calcPigmentShade(foreColor.getBlue(), backColor.getBlue(), percent);
		
		return new Color(red, green, blue);
	}//calcColorShade()
	
	/*  returns the pigment for one basic color given the pigments of two colors to be used, 
	 * 	and the percentage of one color to the other */
	private static int calcPigmentShade(int pigment1, int pigment2, int percent)
	{
		if (pigment1 == pigment2)
			return pigment1;
		
		// Integer division truncates toward pigment2. For example, red 255 over 0 at 75% gives
		// 19125 / 100 = 191.
		if (pigment1 > pigment2)
			return pigment2 + (pigment1 - pigment2) * percent / 100;
		else
			return pigment2 - (pigment2 - pigment1) * percent / 100;
	}

	
	public static BufferedImage convertToBufferedImage(Image i)
	{        
		// getWidth(null) is -1 until the image has loaded, and BufferedImage rejects that size.
		// Pass only fully loaded images.
		BufferedImage bi = new BufferedImage(i.getWidth(null),i.getHeight(null),
			BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		g.drawImage(i, 0,0, null);
		g.dispose();

		return bi;
    }//convertToBufferedImage()
	
	
	public static BufferedImage convertToGrayscale(BufferedImage source)
	{
		BufferedImageOp op = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), null);
			   
		return op.filter(source, null);
	}//convertToGrayscale()
	

	public static BufferedImage colorImage(BufferedImage loadImg, Color tintColor)
	{
		BufferedImage img = new BufferedImage(loadImg.getWidth(), loadImg.getHeight(), 
			BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D graphics = img.createGraphics();
		// Only tintColor's red channel goes into the XOR color; its green and blue are ignored.
		graphics.setXORMode(new Color(tintColor.getRed(), 0, 0, 0));
		graphics.drawImage(loadImg, null, 0, 0);
		graphics.dispose();
			
		return img;
	}//colorImage(Image, Color)
	
	
	public static void tint(BufferedImage img, float red, float green, float blue)
	{
		for (int x = 0; x < img.getWidth(); x++)
		{
			for (int y = 0; y < img.getHeight(); y++)
			{
				int rgb = img.getRGB(x, y);
				// Pixels equal to 0 are skipped. new Color(rgb) drops alpha, so every other pixel,
				// even a partly transparent one, comes back fully opaque.
				if (rgb != 0)
				{
					Color color = new Color(rgb);
					
					int r = calcRGB(color.getRed(), red);
					int g = calcRGB(color.getGreen(), green);
					int b = calcRGB(color.getBlue(), blue);

					Color tinted = new Color(r, g, b);
					img.setRGB(x, y, tinted.getRGB());
				}//if pixel != invisible
			}//each y
		}//each x
	}//tint()
	
	
	/** multiplies given rgb color value by float value.  Caps color value at 255 */
	private static int calcRGB(int rgb, float f)
	{
		// Example: 200 * 1.3 = 260, capped to 255. The cast truncates toward zero.
		int v = (int) (rgb * f);
		
		if (v > 255)
			v = 255;
		
		return v;
	}
	
	
	/** example:
	 * BufferedImage sImg;
	 * sImg = resize(sImg, getWidth() / 2, getHeight() / 2);
	 * */
	public static BufferedImage resize(BufferedImage img, int newW, int newH) 
	{
	    int w = img.getWidth();
	    int h = img.getHeight();
	    BufferedImage dimg = new BufferedImage(newW, newH, img.getType());
	    Graphics2D g = dimg.createGraphics();
	    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
	        RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	    g.drawImage(img, 0, 0, newW, newH, 0, 0, w, h, null);
	    g.dispose();
	    return dimg;
	}//resize()
	

	
	private static final Color[] mineralColors = {
		calcColorShade(Color.red, Color.black, 75),
		calcColorShade(Color.yellow, Color.black, 75),
		calcColorShade(Color.green, Color.black, 75),
		calcColorShade(Color.blue, Color.black, 75),
		calcColorShade(Color.cyan, Color.black, 75),
		Color.white
	};
	/**
	 * This must follow mineralColors because static fields initialize in textual order. With 6
	 * colors it is 39 / 4 = 9 mineral points per color band.
	 */
	private static final int colorIndexInc = 39 / (mineralColors.length - 2);
	public static Color getMineralColor(int mineralValue)
	{
		// Indexes stay in bounds only for mineralValue up to 46: 46 gives index 4 and 88%, and 47
		// would read index 6. For example, 15 gives band 1 (yellow) and 100*4/9 = 44% toward
		// green.
		int mineralModified = mineralValue - 2;
		
		int colorIndex = mineralModified / colorIndexInc;
		int pct = 100 * (mineralModified % colorIndexInc) / colorIndexInc;
		
		Color mineralLow = mineralColors[colorIndex];
		Color mineralHi = mineralColors[colorIndex + 1];
		
		// pct 0 gives the lower band color and larger pct moves toward the next one.
		return calcColorShade(mineralHi, mineralLow, pct);
	}//getMineralColor
	
	
}//class
