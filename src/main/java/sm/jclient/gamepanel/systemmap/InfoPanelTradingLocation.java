/*
 * Shows a trading location's picture with a red, bold blockade notice under it, on top of the
 * image-and-stat layout from InfoPanelWStatPanel. setup replaces the portrait with a resizable
 * image component, and setupLayout adds the notice label to the image panel. setInformation then
 * loads the picture, sizes it and sets the notice text. Planets are drawn at a size proportional
 * to their planet size, and other locations use the standard size.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import sm.client.ClientReferenceData;
import sm.jclient.ImageComponentResizable;
import sm.jclient.Label;
import sm.location.Planet;
import sm.location.TradingLocation;

public abstract class InfoPanelTradingLocation extends InfoPanelWStatPanel<TradingLocation> {

	private static final long serialVersionUID = 1L;
	private Label blockaded;
	
	public InfoPanelTradingLocation( TradingLocation location) {
		super( location);
	}

	@Override
	protected void setup() {
		super.setup();
		// getMainImage casts imagePortrait to ImageComponentResizable, so that cast only succeeds
		// while this assignment stays in place.
		imagePortrait = new ImageComponentResizable();
	}
	

	@Override
	public void setupLayout() {
		super.setupLayout();

		// Blockade notice below the image
		 final GridBagConstraints c = new GridBagConstraints();
		 // Row 1 spanning two columns puts the notice directly under the portrait in the image
		 // panel.
		 c.anchor = GridBagConstraints.CENTER;
		 c.insets = ClientReferenceData.INSET2;
		 c.gridx = 0;
		 c.gridy = 1;
		 c.gridwidth = 2;
		 c.weightx = 0.5;
		 c.weighty = 1;
		 c.fill = GridBagConstraints.NONE; 
		 blockaded = new Label( this);
		 blockaded.setForeground( Color.red);
		 blockaded.setFont( ClientReferenceData.DEFAULT_BOLD_FONT);
		 imagePanel.add( blockaded, c);
	}
	
	protected ImageComponentResizable getMainImage() {
		return (ImageComponentResizable)imagePortrait;
	}
	
	@Override
	public void setInformation(final TradingLocation location) {
		imagePortrait.setImage( ClientReferenceData.getLocationPicture( location));
		// The component always asks for the standard square, while the image height and width set
		// below vary with planet size.
		imagePortrait.setPreferredSize( new Dimension( ClientReferenceData.imageSizeStandardUsed, ClientReferenceData.imageSizeStandardUsed));
		int imageSize;
		if ( location instanceof Planet) {
			// Multiplying before dividing keeps integer precision; with a standard size of 100, a
			// planet of size 800 gives 100 * 800 / 1600 = 50, and size 3200 gives 200.
			imageSize = ClientReferenceData.imageSizeStandardUsed * ((Planet) location).getSize() / 1600;
		}
		else {
			imageSize = ClientReferenceData.imageSizeStandardUsed;
		}
		getMainImage().setImageHeight(imageSize);
		getMainImage().setImageWidth(imageSize);
		blockaded.setText( location.isBlockaded() ? "BLOCKADED" : " ");
	}
		
}
