/*
 * Drives the research screen in three columns: available research categories, the technologies of
 * the selected category, and a details column with researched bonuses and, for hull research, a
 * preview ship design. run requests research, design and fleet data, then updates or creates one
 * panel per available category and loads their images asynchronously. It then rebuilds the
 * development column and redraws the selection borders. selectedResearch and selectedTech are
 * shared by the selection callbacks, the rebuild methods and the button handlers. The preview
 * design keeps items using the selected technology one level above the player's actual level. The
 * upgrade and downgrade buttons change the local player first, then send the request without
 * waiting.
 */
package sm.jclient.gamepanel.technology;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import sm.Game;
import sm.ItemDesign;
import sm.ShipDesign;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.client.ImageLoaderListener;
import sm.jclient.ButtonTextBig;
import sm.jclient.Label;
import sm.jclient.MultiLineLabel;
import sm.jclient.SMPanel;
import sm.jclient.ScrollPane;
import sm.jclient.ScrollableBorderedPanel;
import sm.jclient.TitledPanel;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.gamepanel.shipdesign.ShipDesignInfoMini;
import sm.message.RequestColBuildTech;
import sm.message.RequestFleetsControl;
import sm.message.RequestShipDesigns;
import sm.message.RequestTechDowngrade;
import sm.message.RequestUpgradeTech;
import sm.message.Response;
import sm.modifiertype.ModifierType;
import sm.player.Player;
import sm.player.PlayerResearch;
import sm.refdata.ReferenceData;
import sm.technology.ResearchCategory;
import sm.technology.ResearchItem;
import sm.technology.hull.Hull;

public class ResearchGamePanel extends GamePanel implements TechnologyInfoPanel.TechSelectListener, ResearchInfoPanel.ResearchSelectListener {

	private static final long serialVersionUID = -3268770203655810978L;

	/**
	 * Technology whose extra level is currently applied to the preview design; null means no
	 * technology is selected.
	 */
	private ResearchItem selectedTech;
	private PlayerResearch selectedResearch;
	/**
	 * Clone of the player's design for a hull category, created in setupDevelopment and adjusted
	 * by the selection and upgrade methods.
	 */
	private ShipDesign researchDesign;
	private ShipDesignInfoMini researchDesignInfo;
	
	private ScrollableBorderedPanel researchPanel = new ScrollableBorderedPanel();
	private ScrollableBorderedPanel developmentPanel = new ScrollableBorderedPanel();
	private SMPanel researchItemPanel = new SMPanel();
	private MultiLineLabel modifierList = new MultiLineLabel();
	private ButtonTextBig btnUpgrade = new ButtonTextBig( "Upgrade");
	private ButtonTextBig btnDowngrade = new ButtonTextBig( "Downgrade");
	
	public ResearchGamePanel() {
		setupLayout();
		setupListeners();
		startDataRefresh();
	}

	
	private void setupLayout() {
		setLayout( new GridLayout( 1, 3));

		final TitledPanel researchTitle = new TitledPanel( "Research");
		researchTitle.setLayout( new GridLayout( 1,1));
		final TitledPanel developmentTitle = new TitledPanel( "Development");
		developmentTitle.setLayout( new GridLayout( 1,1));

		researchTitle.add( new ScrollPane( researchPanel));
		developmentTitle.add( new ScrollPane( developmentPanel));

		add( researchTitle);
		add( developmentTitle);
		
		add( researchItemPanel);
		researchItemPanel.add( modifierList);
		int columns;
		// The main player gets five cells (spacer, Upgrade, spacer, Downgrade, spacer); other
		// players get three cells and no Downgrade button.
		if ( getPlayer().isMainPlayer())
			columns = 5;
		else
			columns = 3;
		
		btnPanel.setLayout( new GridLayout( 1, columns));		
		btnPanel.add( new Label(""));
		
		btnPanel.add( btnUpgrade);
		btnPanel.add( new Label(""));
		if ( getPlayer().isMainPlayer()) {
			
			btnPanel.add( btnDowngrade);
			btnPanel.add( new Label(""));
		}
	}

	@Override
	public void activate() {
		// run requests ship designs, so an empty design list forces a refresh when the panel is
		// shown.
		if ( getPlayer().getDesigns().isEmpty())
			setDataRefreshRequired( true);	
		super.activate();
	}	
	
	private void setupListeners() {
		
		btnUpgrade.addActionListener( new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				upgradeTechnology();		
			}
		});
		
		btnDowngrade.addActionListener( new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				downgradeTechnology();		
			}
		});
	}
	
	

	@Override
	public void run() {
	
		Response response = sendRequest( new RequestColBuildTech());		
		
		// If this check fails, the method skips straight to endDataRefresh and the panels keep
		// their previous contents.
		if ( ClientMainPanel.checkResponse( response, "", "Research data not retrieved")) {
			
			// Refresh ship designs and fleets
			sendRequest( new RequestShipDesigns());
			response = sendRequest( new RequestFleetsControl());
			
			// The result is not used, so a failed fleet request is reported but does not stop the
			// panel update.
			ClientMainPanel.checkResponse( response, "", "Control Fleets data not retrieved", false);
			final List<String> imageFilenames = new ArrayList<String>();

			for ( ResearchCategory cat : ReferenceData.RESEARCH_CATEGORIES.values()) {
				// If the category is available add it to the panel
				if ( cat.isAvailable( getPlayer())) {
					final ResearchCategory playerResearch = getPlayer().getResearch( cat.getResCatId()).getResearchCategory();
					// Update if it already exists
					boolean found = false;
					// Every component of researchPanel is cast to ResearchInfoPanel; matching by
					// category id updates existing panels in place instead of adding duplicates.
					for ( Component c : researchPanel.getComponents()) {
						final ResearchInfoPanel technologyInfoPanel = (ResearchInfoPanel)c;
						if ( technologyInfoPanel.getResearchCategory().getResCatId() == playerResearch.getResCatId()) {
							found = true;
							technologyInfoPanel.setInformation( playerResearch);
							break;
						}
					}
					// Create new
					if ( !found) {
						final ResearchInfoPanel technologyInfoPanel = new ResearchInfoPanel( playerResearch, this);
						researchPanel.add( technologyInfoPanel);
						// Images are requested only for newly created panels; existing panels keep
						// the image they already have.
						imageFilenames.add( ClientReferenceData.getResearchCategoryImageResource( playerResearch));

					}
				}
			}

			// Each loaded image comes back through the listener and is matched to its panel by
			// resource name in setResearchImage.
			ImageLoader.getImages(  imageFilenames, new ImageLoaderListener() 
			{

				@Override
				public void processImageLoaded(final String resource, final ImageIcon imageIcon) {
						setResearchImage( resource, imageIcon);
				}
			});

			setupDevelopment();
			
			updateSelectionBorders();
						
			modifierList.setText( getModifierList( getPlayer()));
		}
		endDataRefresh();
	}
	
	private void setResearchImage( final String resource, final ImageIcon image) {
		
		for ( Component c : researchPanel.getComponents()) {
			final ResearchInfoPanel infoPanel = (ResearchInfoPanel)c;
			// Every panel whose category maps to this resource receives the image, not just the
			// first one.
			if ( resource.equals( ClientReferenceData.getResearchCategoryImageResource( infoPanel.getResearchCategory()))) {			
				infoPanel.setImage( image);				
			}
			
		}
	}
	
	@Override
	public boolean isAnimated() {
		return false;
	}

	@Override
	public void updateResearchSelection( final ResearchCategory category) {
		// Re-selecting the current category does nothing. Switching clears selectedTech, so
		// setupDevelopment selects the new category's first item.
		if ( selectedResearch == null || selectedResearch.getResCatId() != category.getResCatId()) {
			selectedResearch = getPlayer().getResearch( category.getResCatId());
			selectedTech = null;
			setupDevelopment();
			updateSelectionBorders();
		}
	}

	@Override
	public void updateTechSelection( final ResearchItem tech) {
		// This is a reference comparison, so a different instance of the same technology counts as
		// a new selection.
		if (selectedTech != tech) {
			updateSelectedTech( tech);
			updateSelectionBorders();
		}
	}
	// Move the preview design's upgrade from the previously selected technology to the new one
	private void updateSelectedTech( final ResearchItem tech) {
		
		// With a design A at preview level 4 (actual level 3), selecting B drops A's items back to
		// 3, then upgradeDesignItems raises B's items by one.
		if ( researchDesign != null) {
			if ( selectedTech != null)
				for ( ItemDesign item : researchDesign.getItems()) {
					if ( item.getEquipmentId() == selectedTech.getResItemId()) {
						item.incTechLevel( -1);
					}
				}
			upgradeDesignItems( tech);
		}
		selectedTech = tech;
	}
	
	// Raise the preview design's items using this technology by one level
	private void upgradeDesignItems( final ResearchItem tech) {

		if ( researchDesign != null) {
			if ( tech != null)
				for ( ItemDesign item : researchDesign.getItems()) {
					if ( item.getEquipmentId() == tech.getResItemId()) {
						item.incTechLevel( 1);
					}
				}
			// This runs even when tech is null, so a null call only refreshes the preview without
			// raising any level.
			researchDesign.resetTransients();
			researchDesignInfo.setInformation( researchDesign);
		}
	}
	
	
	
	// Highlight the selected research and technology panels
	private void updateSelectionBorders() {
		
		for ( Component c : researchPanel.getComponents()) {
			final ResearchInfoPanel infoPanel = (ResearchInfoPanel)c;
			if ( selectedResearch != null && infoPanel.getResearchCategory().getResCatId() == selectedResearch.getResCatId()) {
				infoPanel.paintBorder( Game.SELECTED);			
			}
			else {
				infoPanel.noBorder();
			}
		}
		for ( Component c : developmentPanel.getComponents()) {
			final TechnologyInfoPanel infoPanel = (TechnologyInfoPanel)c;
			// Panels are matched by item id because they may hold different instances than
			// selectedTech.
			if ( selectedTech != null && infoPanel.getPlayerTechnology().getResItemId() == selectedTech.getResItemId()) {
				infoPanel.paintBorder( Game.SELECTED);			
			}
			else {
				infoPanel.noBorder();
			}
		}
		revalidate();
	}
	
	// Create the development panel, which rebuilds every time a new research category is selected
	private void setupDevelopment() {
		// Before any category is selected, the development column stays empty.
		if ( selectedResearch == null)
			return;
		developmentPanel.removeAll();
		// The details column is cleared and the modifier list is re-added, which removes any
		// earlier preview design.
		researchItemPanel.removeAll();
		researchItemPanel.add( modifierList);
		// Create a dummy design that we can upgrade if this is a research project on the hull 
		if ( selectedResearch.getResearchCategory() instanceof Hull) {
			final ShipDesign design = getPlayer().getDesign( selectedResearch.getResearchCategory().getResCatId());
			if ( design != null) {
				design.calcTechnology();
				researchDesign = design.clone();
				researchDesign.setVersion( design.getVersion() + 1);
				researchDesignInfo = new ShipDesignInfoMini( researchDesign);
				researchItemPanel.add( researchDesignInfo);
				// A refresh keeps the selected tech, so its extra level is applied to the new preview.
				if ( selectedTech != null)
					upgradeDesignItems( selectedTech);
			}
			else
				Game.errorMsg( "No design found for " + selectedResearch);
		}
		
		// A fresh panel is built for each item; when nothing is selected, the first item becomes
		// selectedTech, so with items A, B and C only A triggers updateSelectedTech.
		for ( ResearchItem item : selectedResearch.getResearchItems()) {
			final TechnologyInfoPanel technologyInfoPanel = new TechnologyInfoPanel( item, this);

			if ( selectedTech == null)
				updateSelectedTech( item);
			developmentPanel.add( technologyInfoPanel);
		}
	}
	
	private void upgradeTechnology() {
		
		if ( selectedTech == null) {
			ClientMainPanel.showWarningMessage( "No technology selected", true);
			return;
		}
		// isResearchable returns null when the upgrade is allowed, and otherwise returns the
		// message to show.
		final String validation = getPlayer().isResearchable( selectedTech);
		if ( validation != null) {
			ClientMainPanel.showErrorMessage( validation);
			return;
		}

		// The local player is updated before the request so the header and the technology panel
		// show the new level immediately.
		getPlayer().upgradeTech( selectedTech);
		// Update the header and the design details
		ClientMainPanel.updateHeader();
		updateTechInfoPanel( developmentPanel);

		// Raising the preview again after the actual level rises keeps it one ahead: actual 3 and
		// preview 4 become actual 4 and preview 5.
		upgradeDesignItems( selectedTech);
		sendRequestNoWaitWithRollback( new RequestUpgradeTech( selectedTech));
		
		
	}
	
	private void downgradeTechnology() {

		if ( selectedTech == null) {
			ClientMainPanel.showWarningMessage( "No technology selected", true);
			return;
		}
		getPlayer().downgradeTech( selectedTech);
		ClientMainPanel.updateHeader();
		updateTechInfoPanel( developmentPanel);

		// Keeps the preview one level ahead of the new actual level.
		if ( researchDesign != null)
			for ( ItemDesign item : researchDesign.getItems()) {
				if ( item.getEquipmentId() == selectedTech.getResItemId()) {
					item.incTechLevel( -1);
				}
			}
		// Passing null only refreshes the preview display after the decrement above.
		upgradeDesignItems( null);
		sendRequestNoWaitWithRollback( new RequestTechDowngrade(selectedTech));
	}	

	private void updateTechInfoPanel( final SMPanel panel) {
		for ( Component c : panel.getComponents()) {
			final TechnologyInfoPanel infoPanel = (TechnologyInfoPanel)c;
			// Only the first panel whose id matches is refreshed.
			if ( infoPanel.getPlayerTechnology().getResItemId() == selectedTech.getResItemId()) {
				infoPanel.setInformation( selectedTech);
				break;
			}

		}	

	}
	
	private String getModifierList( final Player player) {
		
		// When no modifier has a bonus above zero, the result is empty and no heading is shown.
		String modifierList = "";		
		boolean first = true;
		for ( ModifierType modType : ReferenceData.MODIFIER_TYPES.values()) {
			if ( modType.getId() != 99) {
				final int bonus = player.getModifierTypeAdvancement( modType.getId());
				if ( bonus > 0) {
					if ( first) {
						first = false;
						modifierList = "RESEARCHED BONUSES\n";
					}
					// Each line is the type's prefix, the bonus number and the type's advancement
					// description, so a bonus of 5 appears between the prefix and the description.
					modifierList += modType.getPrefix() + bonus + modType.getAdvancementDescription() + "\n";
				}
			}
		}
		return modifierList;
	}
}
