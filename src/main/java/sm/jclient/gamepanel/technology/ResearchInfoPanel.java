package sm.jclient.gamepanel.technology;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.ImageComponent;
import sm.technology.ResearchCategory;

/**
 * One research category on the Technology screen: its name with the player's level in it, and its
 * picture. A click selects the category.
 */
class ResearchInfoPanel extends AbsTechInfoPanel {

	private static final long serialVersionUID = 1L;

	public interface ResearchSelectListener {

		void updateResearchSelection(ResearchCategory category);
	}

	private ResearchCategory researchCategory;
	private ResearchSelectListener listener;
	private ImageComponent image = new ImageComponent();

	ResearchInfoPanel(ResearchCategory researchCategory, ResearchSelectListener listener) {
		this.listener = listener;
		setupLayout();
		setInformation(researchCategory);
	}

	@Override
	void setupLayout() {
		super.setupLayout();
		setLayout(new GridBagLayout());

		image.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = ClientReferenceData.INSET2;
		add(lblHeader, c);
		c.gridy = 1;
		add(image, c);

		// The header and the image take their own clicks, so the listener goes on them as well.
		MouseAdapter clickListener = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				listener.updateResearchSelection(researchCategory);
			}
		};
		addMouseListener(clickListener);
		lblHeader.addMouseListener(clickListener);
		image.addMouseListener(clickListener);
	}

	ResearchCategory getResearchCategory() {
		return researchCategory;
	}

	void setInformation(ResearchCategory researchCategory) {
		this.researchCategory = researchCategory;
		// The player's research is named by the category name followed by the player's level in it.
		lblHeader.setText(ClientMainPanel.getPlayer().getResearch(researchCategory.getResCatId()).getName());
	}

	void setImage(ImageIcon imageIcon) {
		image.setImage(imageIcon.getImage());
		image.repaint();
	}
}
