/*
 * Abstract base for a fleet card showing the owner's portrait beside a larger flagship image, with
 * four smaller ship-type images in a row below. setup creates the components, and setupLayout
 * places them through setupInit before letting subclasses add more in setupLayoutLocal.
 * setInformation maps summary entries 0 to 4 onto the flagship and the four small images and fills
 * unused ones with a hidden marker. It then hands the fleet to setInformationLocal before
 * revalidating.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.fleet.Fleet;
import sm.fleet.FleetSummaryItem;
import sm.jclient.ImageComponent;
import sm.jclient.ImagePlayerPortrait;
import sm.jclient.gamepanel.InfoPanel;
import sm.jclient.label.BlankLabel;
import sm.jclient.label.IconLabel;
import sm.jclient.label.QuestionMarkLabel;

public abstract class FleetInfoPanelBase2 extends InfoPanel<Fleet> {
	private static final long serialVersionUID = 1L;
	private static final String hiddenUnknown = "Unknown";
	private static final String hiddenNone = "None";

	/**
	 * The flagship takes summary entry 0 and image1 to image4 take entries 1 to 4, so at most five
	 * entries are shown.
	 */
	protected ImageComponent imageFlagship;
	protected ImageComponent image1;
	protected ImageComponent image2;
	protected ImageComponent image3;
	protected ImageComponent image4;
	

	/**
	 * Builds the layout without binding a fleet.
	 */
	public FleetInfoPanelBase2() {
		super();
		setupLayout();
	}
	
	public FleetInfoPanelBase2(Fleet fleet) {
		super();
		setupLayout();
		setInfoUnit(fleet);
	}
	
	public void setupLayout() {
		GridBagConstraints c = new GridBagConstraints();
		
		setupInit(c);
		setupLayoutLocal(c);		
	}
	
	protected void setup() {
		// The panel registers itself as mouse and motion listener on the title and as mouse
		// listener on the portrait, so its own handlers receive those events.
		getTitleLabel().addMouseListener(this);
		getTitleLabel().addMouseMotionListener(this);	
		
		imagePortrait = new ImagePlayerPortrait();
		imagePortrait.addMouseListener(this);

		imageFlagship = new ImageComponent();
		imageFlagship.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);		
		image1 = new ImageComponent();
		image1.setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);			
		image2 = new ImageComponent();
		image2.setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);		
		image3 = new ImageComponent();
		image3.setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);		
		image4 = new ImageComponent();
		image4.setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);
	}

	/**
	 * imagePortrait, imageFlagship and image1 to image4 must already exist, because adding a null
	 * component throws NullPointerException.
	 */
	public void setupInit(GridBagConstraints c) {		
		setLayout(new GridBagLayout());
		c.anchor = GridBagConstraints.CENTER;
		c.insets = ClientReferenceData.INSET1;
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		c.weightx = 0.5;
		c.weighty = 0.66;
		add(imagePortrait, c);
		// gridwidth is still 2, so the flagship covers columns 2 and 3 beside the portrait; both
		// top cells share weighty 0.66 against 0.34 for the small-image row.
		c.gridx = 2;
		add(imageFlagship, c);
		c.gridwidth = 1;
		c.weightx = 0.25;
		c.weighty = 0.34;
		c.gridx = 0;
		c.gridy = 1;
		add(image1, c);
		c.gridx = 1;
		add(image2, c);
		c.gridx = 2;
		add(image3, c);
		c.gridx = 3;
		add(image4, c);
	}
	
	protected abstract void setupLayoutLocal(GridBagConstraints c);

	protected abstract void setInformationLocal(Fleet fleet);
	
	public void setInformation(Fleet fleet) {

		if(fleet == null) 
			return;

		((ImagePlayerPortrait) imagePortrait).setPlayer(fleet.getPlayer());

		String hidden;
		IconLabel hiddenIcon;
		// Another player's fleet counts as partly hidden when the viewer's detect level is below
		// summary size plus one. For example, three entries at level 3 give 3 < 4, so image3 and
		// image4 show the question mark with the tooltip Unknown.
		if (!fleet.getPlayer().equals(getPlayer())
				&& getPlayer().getDetectLevel(fleet) < fleet.getSummary()
						.size() + 1) {
			hidden = hiddenUnknown;
			hiddenIcon = new QuestionMarkLabel();
		} else {
			hidden = hiddenNone;
			hiddenIcon = new BlankLabel();
		}

		// Any exception while filling images is printed and swallowed, so setInformationLocal,
		// revalidate and repaint still run. Slots filled before the failure show new data, and
		// later ones keep what they had.
		try {						

			if (fleet.getSummary().size() > 0) {

				FleetSummaryItem fsi = fleet.getSummary().get(0);
				// The flagship loads the small image file but keeps the standard preferred size,
				// and its tooltip names only the hull, without a quantity.
				imageFlagship.setImage(ImageLoader.loadSmallImage(fsi.getImageFilename()));
				imageFlagship.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);
				imageFlagship.setToolTipText("Flagship " + fsi.getHull().getName());

			} else {
				imageFlagship.setImage(hiddenIcon.getImage());
				imageFlagship.setToolTipText(hidden);				
			}

			if (fleet.getSummary().size() > 1) {
				FleetSummaryItem fsi = fleet.getSummary().get(1);
				image1.setImage(ImageLoader.loadSmallImage(fsi.getImageFilename()));
				image1.setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);
				image1.setToolTipText(fsi.getHull().getName() + ": "
						+ fsi.getQuantity());
			} else {
				image1.setImage(hiddenIcon.getImage());
				image1.setToolTipText(hidden);
			}

			if (fleet.getSummary().size() > 2) {
				FleetSummaryItem fsi = fleet.getSummary().get(2);
				image2.setImage(ImageLoader.loadSmallImage(fsi.getImageFilename()));
				image2.setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);
				image2.setToolTipText(fsi.getHull().getName() + ": "
						+ fsi.getQuantity());				
							
			} else {
				image2.setImage(hiddenIcon.getImage());
				image2.setToolTipText(hidden);
			}

			if (fleet.getSummary().size() > 3) {
				FleetSummaryItem fsi = fleet.getSummary().get(3);
				image3.setImage(ImageLoader.loadSmallImage(fsi.getImageFilename()));
				image3.setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);
				image3.setToolTipText(fsi.getHull().getName() + ": " + fsi.getQuantity());
			} else {
				image3.setImage(hiddenIcon.getImage());
				image3.setToolTipText(hidden);
			}

			if (fleet.getSummary().size() > 4) {
				FleetSummaryItem fsi = fleet.getSummary().get(4);
				image4.setImage(ImageLoader.loadSmallImage(fsi.getImageFilename()));
				image4.setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);
				image4.setToolTipText(fsi.getHull().getName() + ": " + fsi.getQuantity());
			} else {
				image4.setImage(hiddenIcon.getImage());
				image4.setToolTipText(hidden);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		setInformationLocal(fleet);

		revalidate();
		repaint();
	}
}
