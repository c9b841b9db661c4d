/*
 * Lets the player generate portrait images on the server from five dropdown choices, pick one of
 * them and save it as their portrait. setupData fills each dropdown and maps its category to it;
 * setupLayout builds the option column, the current-portrait preview and maxImages empty thumbnail
 * slots; setupListeners then wires the buttons and the thumbnails. Each Create Image press sends
 * every category's current selection together with imageCount, and each successful response fills
 * the next slot, so imageCount is shared state that caps creation at maxImages. Select Image shows
 * the selected thumbnail in the preview and sends its filename. run() shows the current portrait
 * and loads the player's stored options into the dropdowns.
 */
package sm.jclient.gamepanel.portrait;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import sm.ImagePromptGenerator;
import sm.PortraitPromptCategory;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.client.ResponseListenerNoRollback;
import sm.jclient.ButtonTextBig;
import sm.jclient.ComboBox;
import sm.jclient.ImagePlayerPortrait;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.SMPanelwBorder;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestPlayerPortraitOptions;
import sm.message.RequestPlayerPortraitUpdate;
import sm.message.RequestPortraitCreate;
import sm.message.ResponsePlayerPortraitOptions;
import sm.message.ResponsePortraitCreate;
import sm.player.Player;
import sm.player.PortraitImage;

public class PortraitGamePanel extends GamePanel {
	private static final long serialVersionUID = 1875999501843709243L;
	/**
	 * This one value sets the number of thumbnail slots, the grid column spans and the cap on
	 * created images.
	 */
	private static final int maxImages = 4;

	private ComboBox<String> cmbSex = new ComboBox<String>();
	private ComboBox<String> cmbEthnicity = new ComboBox<String>();
	private ComboBox<String> cmbHair = new ComboBox<String>();
	private ComboBox<String> cmbRole = new ComboBox<String>();
	private ComboBox<String> cmbStyle = new ComboBox<String>();
	/**
	 * buildOptions looks up every category here, so each category needs an entry; updateDropdowns
	 * instead skips any category that has no entry.
	 */
	Map<PortraitPromptCategory, ComboBox<String>> catSelector = new HashMap<PortraitPromptCategory, ComboBox<String>>();
	private PortraitImageComponent imageSelected;
	private List<PortraitImageComponent> imageComps = new ArrayList<PortraitImageComponent>(maxImages);
	/**
	 * This is both the index of the next empty slot and the count of images created; it advances
	 * only on a successful create response.
	 */
	private int imageCount = 0;
	private ButtonTextBig btnSelectImage = new ButtonTextBig("Select Image");
	private ButtonTextBig btnCreateImage = new ButtonTextBig("Create Image");
	private Label message = new Label();

	public PortraitGamePanel() {
		super();
		setupData();
		setupLayout();
		// This must follow setupLayout, because it attaches mouse listeners by iterating
		// imageComps, which setupLayout fills; with an empty list no thumbnail would react to
		// clicks.
		setupListeners();
		this.startDataRefresh();
	}

	private void setupLayout() {
		setLayout(new BorderLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTH;
		c.insets = ClientReferenceData.INSET2;
		c.weightx = 1;
		c.weighty = 0.01;
		c.gridx = 0;
		c.gridy = 0;
		// Each dropdown is as wide as a large image and as tall as the large font's point size.
		Dimension drpDownDim = new Dimension(ClientReferenceData.imageSizeLarge, ClientReferenceData.LARGE_FONT.getSize());

		// West = Options
		SMPanel optionPanel = new SMPanelwBorder();
		optionPanel.setLayout(new GridBagLayout());
		// Empty spacer panels, weighted 0.33 above and 0.66 below, push the column of controls
		// toward the top third.
		c.weighty = 0.33;
		optionPanel.add(new SMPanel(), c);
		c.gridy++;
		c.weighty = 0.01;
		cmbSex.setPreferredSize(drpDownDim);
		optionPanel.add(cmbSex, c);
		c.gridy++;
		cmbEthnicity.setPreferredSize(drpDownDim);
		optionPanel.add(cmbEthnicity, c);
		c.gridy++;
		cmbHair.setPreferredSize(drpDownDim);
		optionPanel.add(cmbHair, c);
		c.gridy++;
		cmbRole.setPreferredSize(drpDownDim);
		optionPanel.add(cmbRole, c);
		c.gridy++;
		cmbStyle.setPreferredSize(drpDownDim);
		optionPanel.add(cmbStyle, c);
		c.gridy++;
		btnCreateImage.setPreferredSize(new Dimension(drpDownDim.width, ClientReferenceData.buttonBig.height));
		optionPanel.add(btnCreateImage, c);
		c.gridy++;
		message.setPreferredSize(new Dimension(drpDownDim.width, ClientReferenceData.buttonBig.height));
		optionPanel.add(message, c);
		c.gridy++;
		c.weighty = 0.66;
		optionPanel.add(new SMPanel(), c);
		add(optionPanel, BorderLayout.WEST);

		// Center = Images
		SMPanel imagePanel = new SMPanelwBorder();
		imagePanel.setLayout(new GridBagLayout());
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTH;
		c.insets = ClientReferenceData.INSET2;
		c.weightx = 0.2;
		c.weighty = 0.01;
		c.gridx = 0;
		c.gridy = 0;
		imageSelected = new PortraitImageComponent();
		imageSelected.setPreferredSize(ClientReferenceData.imageBorderLarge);
		imagePanel.add(imageSelected, c);
		c.weightx = 1;
		c.gridx++;
		// The spacer spans maxImages columns to the right of the preview, so row 0 is as wide as
		// the thumbnail row plus its trailing spacer.
		c.gridwidth = maxImages;
		imagePanel.add(new SMPanel(), c);

		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 1;
		c.weightx = 0.2;
		for(int i=0; i<maxImages; i++) {
			PortraitImageComponent ic = new PortraitImageComponent();
			ic.setPreferredSize(ClientReferenceData.imageBorderLarge);
			imagePanel.add(ic, c);
			imageComps.add(ic);
			c.gridx++;
		}
		c.weightx = 1;
		imagePanel.add(new SMPanel(), c);

		c.gridx = 0;
		c.gridy++;
		// This bottom spacer spans all maxImages+1 columns and takes most of the spare height,
		// keeping the two image rows at the top.
		c.weighty = 0.7;
		c.gridwidth = maxImages+1;
		imagePanel.add(new SMPanel(), c);
		
		add(imagePanel, BorderLayout.CENTER);

		// Buttons
		btnPanel.setLayout(new GridLayout(1,5));
		btnPanel.add(new SMPanel());
		btnPanel.add(new SMPanel());
		btnPanel.add(btnSelectImage);
		btnPanel.add(new SMPanel());
		btnPanel.add(new SMPanel());
	}

	private void setupData() {
		catSelector.put(PortraitPromptCategory.SEX, cmbSex);
		// The placeholder is the first item; if the player leaves it selected, buildOptions sends
		// this text as that category's value.
		cmbSex.addElement("<Choose Sex>");
		for(String s : ImagePromptGenerator.sexes) {
			cmbSex.addElement(s);
		}

		catSelector.put(PortraitPromptCategory.ETHNICITY, cmbEthnicity);
		cmbEthnicity.addElement("<Choose Ethnicity>");
		for(String s : ImagePromptGenerator.ethnicities) {
			cmbEthnicity.addElement(s);
		}

		catSelector.put(PortraitPromptCategory.HAIR, cmbHair);
		cmbHair.addElement("<Choose Hair>");
		for(String s : ImagePromptGenerator.hairColours) {
			cmbHair.addElement(s);
		}

		catSelector.put(PortraitPromptCategory.ROLE, cmbRole);
		cmbRole.addElement("<Choose Role>");
		for(String s : ImagePromptGenerator.roles) {
			cmbRole.addElement(s);
		}

		catSelector.put(PortraitPromptCategory.STYLE, cmbStyle);
		cmbStyle.addElement("<Choose Style>");
		for(String s : ImagePromptGenerator.styles) {
			cmbStyle.addElement(s);
		}
	}

	private void setupListeners() {
		btnCreateImage.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Disabling the button allows only one create request at a time; it is re-enabled
				// only on rollback, or on success while fewer than maxImages exist.
				btnCreateImage.setEnabled(false);
				message.setText("Generating Image (10 seconds)");

				ResponseListener<ResponsePortraitCreate> imageCreateListener = new ResponseListener<ResponsePortraitCreate>() {
					@Override
					public void process(ResponsePortraitCreate response) throws Exception {
						// Example: after two successes imageCount is 2, so the third image goes
						// into slot 2 and the count becomes 3; when the count reaches 4 the button
						// stays disabled and a warning is shown.
						imageComps.get(imageCount).setPortraitImage(response.getPortraitImage());
						imageComps.get(imageCount).repaint();

						imageCount++;
						if(imageCount >= maxImages) {
							btnCreateImage.setToolTipText("Only "+maxImages+" can be created");
							ClientMainPanel.showMessage(JOptionPane.WARNING_MESSAGE, btnCreateImage.getToolTipText());
						} else {
							btnCreateImage.setEnabled(true);
						}
						
						message.setText("");
						ClientMainPanel.successfulResponse(response);
					}

					@Override
					public void rollback(ResponsePortraitCreate response) {
						btnCreateImage.setEnabled(true);
						message.setText("");
						ClientMainPanel.failedResponse(response);
					}
				};

				// The request carries imageCount, the index of the slot its response will fill.
				RequestPortraitCreate request = new RequestPortraitCreate(imageCount, buildOptions());
				sendRequestNoWait(request, imageCreateListener );
			}
		});

		// Only the thumbnail slots get this listener; the preview component does not.
		for(PortraitImageComponent pic : imageComps) {
			pic.addMouseListener(new MouseListener() {
				@Override public void mouseClicked(MouseEvent e) {/* Not required */}
				@Override public void mouseEntered(MouseEvent e) {/* Not required */}
				@Override public void mouseExited(MouseEvent e) {/* Not required */}
				@Override public void mouseReleased(MouseEvent e) {/* Not required */}
				@Override
				public void mousePressed(MouseEvent e) {
					// Deselect every other image when this one becomes selected
					if(pic.isSelected()) {
						for(PortraitImageComponent pic2 : imageComps) {
							if(pic != pic2) {
								pic2.setSelected(false);
							}
						}
					}
				}
			});
		}

		btnSelectImage.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// This takes the first selected thumbnail, if any. The getImage null check rejects
				// an empty slot that has been selected.
				PortraitImageComponent pic = imageComps.stream().filter(p-> p.isSelected()).findFirst().orElse(null);
				if(pic == null || pic.getImage() == null) {
					ClientMainPanel.showErrorMessage("No image selected");
				} else {
					// The preview is updated before the request is sent, and no listener is
					// passed, so nothing in this panel reverts the preview if the update fails.
					imageSelected.setPortraitImage(pic.getPortraitImage());
					
					RequestPlayerPortraitUpdate request = new RequestPlayerPortraitUpdate(pic.getPortraitImage().getFilename());
					sendRequestNoWait(request);
				}
			}
		});
	}

	private Map<PortraitPromptCategory, String> buildOptions() {
		// The map has one entry per category, holding whatever item the dropdown currently shows,
		// placeholders included.
		Map<PortraitPromptCategory, String> options = new HashMap<PortraitPromptCategory, String>(PortraitPromptCategory.values().length);
		for(PortraitPromptCategory cat : PortraitPromptCategory.values()) {
			options.put(cat, catSelector.get(cat).getSelectedItem());
		}
		return options;
	}

	@Override
	public void run() {
		// This line must run before the options listener, because setPortraitOptions writes into
		// the PortraitImage set here; without it that call would reach a null image.
		imageSelected.setPortraitImage(new PortraitImage(new ImageIcon(ImagePlayerPortrait.findImage(getPlayer()))));
		
		// Options
		ResponseListener<ResponsePlayerPortraitOptions> optionsLoadListener = new ResponseListenerNoRollback<ResponsePlayerPortraitOptions>() {
			@Override
			public void process(ResponsePlayerPortraitOptions response) throws Exception {
				updateDropdowns(response.getPlayer());
				imageSelected.setPortraitOptions(response.getPlayer().getPortraitOptions());
				super.process(response);
			}
		};

		sendRequestNoWait(new RequestPlayerPortraitOptions(), optionsLoadListener);
		// The refresh ends as soon as the request is sent, without waiting for the options
		// response.
		endDataRefresh();
	}

	private void updateDropdowns(Player player) {
		for(Map.Entry<PortraitPromptCategory, String> option : player.getPortraitOptions().entrySet()) {
			// Stored options for a category that has no dropdown are ignored.
			ComboBox<String> dropdown = catSelector.get(option.getKey());
			if(dropdown != null) {
				dropdown.setSelectedItem(option.getValue());
			}
		}
	}
	
	@Override
	public boolean isAnimated() {
		return false;
	}
}
