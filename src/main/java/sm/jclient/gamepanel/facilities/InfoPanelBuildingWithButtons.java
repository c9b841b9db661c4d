/*
 * Shows one building with its current stats and a "NEXT LEVEL" block, plus Upgrade and Downgrade
 * buttons that forward to a BuildingPanelListener. setupStatPanel creates the current-level rows
 * and setupLayout2 creates the next-level rows and the buttons. setInformation fills both sets of
 * labels, choosing by building type, so both setup methods must run before it. Selection is shown
 * by painting a border on mouse press, and isSelected reads that border back. getInfo1Icon
 * supplies the icon for the type-specific stat in both blocks.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import sm.Game;
import sm.building.Building;
import sm.building.CommandCentre;
import sm.building.Factory;
import sm.building.Habitat;
import sm.building.Mine;
import sm.building.ResearchLab;
import sm.building.Shipyard;
import sm.building.StockMarket;
import sm.client.ClientReferenceData;
import sm.client.window.ImageScaleable;
import sm.jclient.Button;
import sm.jclient.ButtonAltGray;
import sm.jclient.Label;
import sm.jclient.LabelHeader;
import sm.jclient.gamepanel.systemmap.InfoPanelWStatPanel;
import sm.jclient.label.BlankLabel;
import sm.jclient.label.BuildPointsMaxLabel;
import sm.jclient.label.BuildTimeLabel;
import sm.jclient.label.CommandPointsIcon;
import sm.jclient.label.CreditsCostUpgradeLabel;
import sm.jclient.label.CreditsMaxLabel;
import sm.jclient.label.CreditsPerHourLabel;
import sm.jclient.label.IconLabel;
import sm.jclient.label.LevelLabel;
import sm.jclient.label.TradeRateLabel;
import sm.jclient.label.XpPerHourLabel;

public class InfoPanelBuildingWithButtons extends InfoPanelWStatPanel<Building> {
	private static final long serialVersionUID = 1L;

	public interface BuildingPanelListener {

		void upgradeBuilding(Building building);

		void downgradeBuilding(Building building);

		void updateSelection(Building building);
	}

	private Label level;
	private Label maxCr;
	private Label info1;
	private IconLabel info1Icon;
	private Label maxCrNext;
	private Label info1Next;
	private IconLabel info1NextIcon;
	private Label buildCost;
	private Label buildTime;
	private Button upgrade, downgrade;
	private BuildingPanelListener listener;

	public InfoPanelBuildingWithButtons(Building unit, BuildingPanelListener listener) throws Exception {
		super(unit);
		this.listener = listener;
	}

	public void setImage(Image background, ImageScaleable displayUnit) {
		BufferedImage bi;
		// Draws the whole background into an RGB buffer, then crops a square at the unit's image
		// coordinates whose side is the smaller of width and height. For example, a 120×80 area at
		// (x,y) becomes an 80×80 portrait starting at (x,y).
		bi = new BufferedImage(background.getWidth(null), background.getHeight(null), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		g.drawImage(background, 0, 0, null);
		int w = displayUnit.getImageCoordinates().getWidth();
		int h = displayUnit.getImageCoordinates().getHeight();
		// crop to a square using the smaller side
		if (w < h) {
			h = w;
		} else {
			w = h;
		}
		bi = bi.getSubimage(displayUnit.getImageCoordinates().getX(), displayUnit.getImageCoordinates().getY(), w, h);
		g.dispose();
		imagePortrait.setImage(bi);
		imagePortrait.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);
	}

	@Override
	protected void setupLayout2(GridBagConstraints c) {
		// Grid of four columns: a header across all four, then next max credits and the next type
		// stat, then upgrade cost and build time, then the two buttons, each two columns wide.
		c.gridwidth = 4;
		c.gridy++;
		c.gridx = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(new LabelHeader("NEXT LEVEL", false), c);
		c.fill = GridBagConstraints.NONE;
		c.gridy++;
		c.gridwidth = 1;
		add(new CreditsMaxLabel(), c);
		c.gridx = 1;
		maxCrNext = new Label();
		maxCrNext.setForeground(Game.DARK_TEXT);
		add(maxCrNext, c);
		c.gridx = 2;
		// A second icon instance is needed because a Swing component can belong to only one
		// parent, and setupStatPanel already placed its own.
		info1NextIcon = getInfo1Icon();
		add(info1NextIcon, c);
		c.gridx = 3;
		info1Next = new Label();
		info1Next.setForeground(Game.DARK_TEXT);
		add(info1Next, c);
		c.gridy++;
		c.gridx = 0;
		IconLabel icon = new CreditsCostUpgradeLabel();
		add(icon, c);
		c.gridx = 1;
		buildCost = new Label();
		buildCost.setForeground(Game.DARK_TEXT);
		buildCost.setToolTipText(icon.getToolTipText());
		add(buildCost, c);
		c.gridx = 2;
		add(new BuildTimeLabel(), c);
		c.gridx = 3;
		buildTime = new Label();
		buildTime.setForeground(Game.DARK_TEXT);
		add(buildTime, c);
		c.gridy++;
		c.gridx = 0;
		c.gridwidth = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		upgrade = new ButtonAltGray("Upgrade");
		add(upgrade, c);
		c.gridx = 2;
		downgrade = new ButtonAltGray("Downgrade");
		add(downgrade, c);
		// upgrade listener
		upgrade.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				upgrade.mouseExited();
				if (listener != null && infoUnit instanceof Building) {
					listener.upgradeBuilding(infoUnit);
				}
			}
		});
		// downgrade listener
		downgrade.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				downgrade.mouseExited();
				if (listener != null && infoUnit instanceof Building) {
					listener.downgradeBuilding(infoUnit);
				}
			}
		});
	}

	/**
	 * Factory and Mine share the same icon. Shipyard and other types get a BlankLabel.
	 */
	private IconLabel getInfo1Icon() {
		// The result depends only on the runtime type of infoUnit. Where a building matches more
		// than one test, the earlier branch wins.
		if (infoUnit instanceof CommandCentre) {
			return new CommandPointsIcon();
		} else if (infoUnit instanceof Habitat) {
			return new BuildPointsMaxLabel();
		} else if (infoUnit instanceof StockMarket) {
			return new TradeRateLabel();
		} else if (infoUnit instanceof ResearchLab) {
			return new XpPerHourLabel();
		} else if (infoUnit instanceof Factory) {
			return new CreditsPerHourLabel();
		} else if (infoUnit instanceof Mine) {
			return new CreditsPerHourLabel();
		} else {
			return new BlankLabel();
		}
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		// Creates three rows: level, max credits, and the type-specific stat under the icon from
		// getInfo1Icon.
		GridBagConstraints c = super.setupStatPanel();
		level = new Label();
		maxCr = new Label();
		info1 = new Label();
		info1Icon = getInfo1Icon();
		addLabelStat(c, new LevelLabel(), level);
		addLabelStat(c, new CreditsMaxLabel(), maxCr);
		addLabelStat(c, info1Icon, info1);
		return c;
	}

	@Override
	public void setInformation(Building building) {
		// A null building leaves every label as it was.
		if (building == null) {
			return;
		}
		level.setText(Game.DEFAULT_FORMAT.format(building.getLevel()));
		// Max credits defaults to 0 and only StockMarket overwrites it. Shipyard and unmatched
		// types leave info1 and the next-level labels unset.
		maxCr.setText(Game.formatLargeDecimal(0L));
		if (building instanceof CommandCentre) {
			info1.setText(Game.DEFAULT_FORMAT.format(((CommandCentre) building).getCommandPoints()));
			info1Next.setText(Game.DEFAULT_FORMAT.format(((CommandCentre) building).getCommandPoints()
					+ ((CommandCentre) building).getCommandPointInc()));
		} else if (building instanceof Habitat) {
			info1.setText(Game.DEFAULT_FORMAT.format(((Habitat) building).getBuildPointsMax()));
			info1Next.setText(Game.DEFAULT_FORMAT.format(((Habitat) building).getBuildPointsMax(1)));
		} else if (building instanceof Shipyard) {
			// leave as default
		} else if (building instanceof StockMarket) {
			maxCr.setText(Game.formatLargeDecimal(((StockMarket) building).getMaxCredits()));
			// The next-level max is the current value plus a fixed 10000, so 50000 shows 60000
			// next.
			maxCrNext.setText(Game.formatLargeDecimal(((StockMarket) building).getMaxCredits() + 10000L));
		} else if (building instanceof ResearchLab) {
			info1.setText(Game.DEFAULT_FORMAT.format(((ResearchLab) building).getResearchRate(0)));
			info1Next.setText(Game.DEFAULT_FORMAT.format(((ResearchLab) building).getResearchRate(1)));
		} else if (building instanceof Factory) {
			// Factory and Mine values are multiplied by 10, both for the current output and for
			// the next-level output from getOutput(1).
			info1.setText(Game.DEFAULT_FORMAT.format(((Factory) building).getOutput().getOutValue() * 10L));
			info1Next.setText(Game.DEFAULT_FORMAT
					.format(((Factory) building).getOutput(1).getOutValue() * 10L));
		} else if (building instanceof Mine) {
			info1.setText(Game.DEFAULT_FORMAT.format(((Mine) building).getOutput().getMineralValue() * 10L));
			info1Next.setText(Game.DEFAULT_FORMAT
					.format(((Mine) building).getOutput(1).getMineralValue() * 10L));
		}
		buildCost.setText(Game.DEFAULT_FORMAT.format(building.getUpgradeCost()));
		// The build time goes through formatTime, while the cost uses DEFAULT_FORMAT.
		buildTime.setText(Game.formatTime(building.getUpgradeBuild()));
		revalidate();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Paints the selection border itself; isSelected relies on that border.
		listener.updateSelection(getInfoUnit());
		paintBorder(Game.SELECTED);
	}

	public boolean isSelected() {
		// Selection is inferred from a non-null border colour. Nothing in this class clears the
		// border, so it stays true after the first press.
		if (getBorderColor() != null) {
			return true;
		} else {
			return false;
		}
	}
}
