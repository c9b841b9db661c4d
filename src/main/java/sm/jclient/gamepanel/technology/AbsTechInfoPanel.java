package sm.jclient.gamepanel.technology;

import java.awt.Dimension;

import sm.client.ClientReferenceData;
import sm.jclient.LabelHeader;
import sm.jclient.SMPanelwBorder;

abstract class AbsTechInfoPanel extends SMPanelwBorder {

	
	private static final long serialVersionUID = 1L;
	
	// Sample text used to work out header size 
	private final static String wideText = "Thermo-Dynamic Drive 20";	
	
	LabelHeader lblHeader = new LabelHeader();
	void setupLayout() {
		

		// Work out the maximum size we need for the constraints
		
		lblHeader.setFont( ClientReferenceData.LARGE_FONT);		
		// Every header is sized to fit the sample text in the large font, plus 4 pixels each way,
		// so headers line up whatever their names. Longer names may not fit.
		final int lblWidth = lblHeader.getFontMetrics( ClientReferenceData.LARGE_FONT).stringWidth( wideText) + 4;
		final int lblHeight = lblHeader.getFontMetrics( ClientReferenceData.LARGE_FONT).getHeight() + 4;
		lblHeader.setPreferredSize( new Dimension( lblWidth, lblHeight));

	}

}
