/*
 * Builds the stat panel for one building tile and switches it between a compact view and a
 * selected view. setupStatPanel asks the subclass for its own rows through setupStatPanelPre and
 * then adds two rows: upgrade cost and time when selected, blank placeholders otherwise.
 * setInformation fills the labels and requests the portrait image. selected() and notSelected()
 * flip the shared flag, rebuild the panel and refill it in that order. create picks the concrete
 * subclass for a building.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.GridBagConstraints;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

import sm.Game;
import sm.Imageable;
import sm.building.Building;
import sm.building.CommandCentre;
import sm.building.Factory;
import sm.building.Habitat;
import sm.building.Mine;
import sm.building.Refinery;
import sm.building.ResearchLab;
import sm.building.Shipyard;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.client.ImageLoaderListener;
import sm.jclient.Label;
import sm.jclient.gamepanel.systemmap.InfoPanelWStatPanel;
import sm.jclient.label.BlankLabel;
import sm.jclient.label.BuildPointsUpgradeLabel;
import sm.jclient.label.CreditsCostUpgradeLabel;

public abstract class InfoPanelBuilding<T extends Building> extends InfoPanelWStatPanel<T> implements ImageLoaderListener {
	private static final long serialVersionUID = 1L;
	public interface BuildingPanelListener {

		void updateSelection(Building building);
	}
	/**
	 * Decides which rows exist: when true the panel shows upgrade cost and time, and subclasses
	 * append next-level increments. Change it only through selected() or notSelected(), which
	 * rebuild the panel to match.
	 */
	protected boolean selected = false;
	/**
	 * Created only while selected, so both labels are null until the first selection;
	 * setInformation writes them only under the same flag.
	 */
	private Label buildCost;
	private Label buildTime;
	private BuildingPanelListener listener;

	public InfoPanelBuilding(T unit, BuildingPanelListener listener) {
		super(unit);
		this.listener = listener;
	}

	@Override
	protected GridBagConstraints setupStatPanel() {
		GridBagConstraints c = super.setupStatPanel();
		setupStatPanelPre(c);
		if (selected) {
			buildCost = new Label();
			buildTime = new Label();
			addLabelStat(c, new CreditsCostUpgradeLabel(), buildCost);
			addLabelStat(c, new BuildPointsUpgradeLabel(), buildTime);
		} else {
			// placeholders keep the layout the same size when not selected
			addLabelStat(c, new BlankLabel(), new Label());
			addLabelStat(c, new BlankLabel(), new Label());
		}
		return c;
	}

	protected abstract GridBagConstraints setupStatPanelPre(GridBagConstraints c);

	@Override
	public void setInformation(T building) {
		if (selected) {
			buildCost.setText(Game.DEFAULT_FORMAT.format(building.getUpgradeCost()));
			buildTime.setText(Game.DEFAULT_FORMAT.format(building.getUpgradeBuild()));
		}
		// Requests the portrait with this panel as listener; the loader answers through
		// processImageLoaded, which sets the image or reports an error.
		ImageLoader.getImage((Imageable) infoUnit, this);
		revalidate();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Only notifies the listener; the selection flag changes here only through selected() or
		// notSelected().
		listener.updateSelection((Building) getInfoUnit());
	}

	public void selected() {
		// The guard makes a repeated call do nothing. The flag is set before setupStatPanel so the
		// cost and time rows are built, and only then does setInformation fill them; in the
		// reverse order buildCost would still be null.
		if (!selected) {
			selected = true;
			statPanel.removeAll();
			setupStatPanel();
			setInformation(infoUnit);
			paintBorder(Game.SELECTED);
		}
	}

	public void notSelected() {
		// Clears the flag first, so the placeholder rows replace the cost rows before the labels
		// are refilled.
		if (selected) {
			selected = false;
			statPanel.removeAll();
			setupStatPanel();
			setInformation(infoUnit);
			noBorder();
		}
	}

	@Override
	public void processImageLoaded(String resource, ImageIcon imageIcon) {
		if (imageIcon != null) {
			imagePortrait.setImage(imageIcon.getImage());
			imagePortrait.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);
		} else {
			Game.errorMsg("No image for " + getInfoUnit());
		}
	}

	/**
	 * Returns the panel for the first type that matches. Any building type not listed, such as
	 * StockMarket, yields null, so callers must check the result.
	 */
	public static InfoPanelBuilding<?> create(Building building, BuildingPanelListener listener) {
		if (building instanceof CommandCentre) {
			return new InfoPanelCommandCentre((CommandCentre) building, listener);
		} else if (building instanceof Shipyard) {
			return new InfoPanelShipyard((Shipyard) building, listener);
		} else if (building instanceof Habitat) {
			return new InfoPanelHabitat((Habitat) building, listener);
		} else if (building instanceof Mine) {
			return new InfoPanelMine((Mine) building, listener);
		} else if (building instanceof Refinery) {
			return new InfoPanelRefinery((Refinery) building, listener);
		} else if (building instanceof Factory) {
			return new InfoPanelFactory((Factory) building, listener);
		} else if (building instanceof ResearchLab) {
			return new InfoPanelResearchLab((ResearchLab) building, listener);
		} else {
			return null;
		}
	}
}
