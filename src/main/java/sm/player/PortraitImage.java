/*
 * A serializable portrait record made of a file name, the chosen option for each prompt category,
 * and the image icon. The constructors keep the default empty ordered map when given null options.
 * setOptions stores whatever it receives, null included.
 */
package sm.player;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.PortraitPromptCategory;

public class PortraitImage implements Serializable 

{
	private static final long serialVersionUID = -5132287510048711777L;

	private String filename;
	/**
	 * A LinkedHashMap keeps options in insertion order when iterated.
	 */
	private Map<PortraitPromptCategory, String> options = new LinkedHashMap<PortraitPromptCategory, String>();
	private ImageIcon imageIcon;

	public PortraitImage() {}

	public PortraitImage(ImageIcon imageIcon) 
	{
		// Leaves the filename null and the option map empty.
		this(null, null, imageIcon);
	}

	public PortraitImage(String filename, Map<PortraitPromptCategory, String> options, ImageIcon imageIcon) 
	{
		this.filename = filename;
		if (options != null) 
			this.options = options;

		this.imageIcon = imageIcon;
	}

	public String getFilename() 
	{
		return filename;
	}

	public void setFilename(String filename) 
	{
		this.filename = filename;
	}

	public Map<PortraitPromptCategory, String> getOptions() 
	{
		return options;
	}

	public void setOptions(Map<PortraitPromptCategory, String> options) 
	{
		this.options = options;
	}

	public ImageIcon getImageIcon() 
	{
		return imageIcon;
	}

	public void setImageIcon(ImageIcon image)

	{
		this.imageIcon = image;
	}
}
