/*
 * Lists ship designs the player can buy, with their owner, cost and build time. It lets the player
 * buy the selected design, open the design editor or go back to the fleet panel. activate starts a
 * data refresh, and run does the loading: it sends a designs-to-buy request, refills the table
 * from the active data's designs, sets the Buy button from the player's purchase quota and calls
 * endDataRefresh. Selecting a row stores the design in selectedDesign and shows it in the
 * ShipDesignInfo panel. The Buy and Design buttons both act on that stored design.
 */
package sm.jclient.gamepanel.shipdesign;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sm.Game;
import sm.ShipDesign;
import sm.client.ClientMainPanel;
import sm.jclient.ButtonTextBig;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.SMPanelListener;
import sm.jclient.ScrollPane;
import sm.jclient.Table;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestShipDesignBuy;
import sm.message.RequestShipDesignsToBuy;
import sm.message.Response;
import sm.message.SMRequestGeneral;

public class ShipDesignBuyScreen extends GamePanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Cost-column text for designs the player can already use; run writes it for available
	 * designs, and buyShipDesign writes it into a row after a successful purchase.
	 */
	private static final String AVAILABLE = "Available";

	private ShipDesignBuyTableModel shipDesignBuyTableModel;
	private Table shipDesignTable;
	private ButtonTextBig btnBuy;
	private ButtonTextBig btnBack;
	private ButtonTextBig btnCreate;
	private ShipDesignInfo shipDesignInfo;
	/**
	 * Last design picked in the table; it stays set when the selection is cleared and is null
	 * until the first pick, in which case Buy does nothing.
	 */
	private ShipDesign selectedDesign;
	/**
	 * Shows bought/allowed design counts; only run refreshes it.
	 */
	private Label buyDesignQtyLbl = new Label();

	public ShipDesignBuyScreen() {
		setupLayout();
	}

	@Override
	public void activate() {
		super.activate();
		startDataRefresh();
	}

	public void run() {
		ClientMainPanel.showInfoMessage("Loading designs...");

		final SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestShipDesignsToBuy());
		final Response response = ClientMainPanel.connectionManager.sendRequest(request);
		// Rows are cleared and rebuilt only when the response passes checkResponse; on failure the
		// old rows and the Buy button state stay as they were.
		if (ClientMainPanel.checkResponse(response, "", "")) {
			shipDesignTable.removeAllRows();
			// Rows come from the active data's design list, not from the response object. Each row
			// follows the column order of ShipDesignBuyTableModel: the ShipDesign object itself in
			// column 0 (read back by the selection listener), then owner, cost text and build
			// points.
			for (final ShipDesign shipDesign : ClientMainPanel.getActiveData().getDesigns()) {
				String cost;
				if (shipDesign.isAvailable())
					cost = AVAILABLE;
				else
					cost = Game.formatCredits(shipDesign.getDesignCost(ClientMainPanel.getPlayer()));
				shipDesignBuyTableModel.addRow(new Object[] { shipDesign, shipDesign.getPlayer(), cost,
						Integer.valueOf(shipDesign.getBuildPointsRequired()) });
			}

			// Buying is allowed only while the quota exceeds the count already bought: with a
			// quota of 3 and 2 bought the button is on, and with 3 bought it is off.
			if (getPlayer().getBuyDesignQty() > getPlayer().getBoughtDesigns()) {
				btnBuy.setEnabled(true);
				btnBuy.setToolTipText("");
			} else {
				btnBuy.setEnabled(false);
				btnBuy.setToolTipText("More command points needed");
			}
		}
		// Updated even when the request failed, using whatever counts the player object currently
		// holds.
		buyDesignQtyLbl.setText("Designs Bought\t: " + getPlayer().getBoughtDesigns() + " / "
				+ getPlayer().getBuyDesignQty());
		// Reached on both the success and the failure path of the request.
		endDataRefresh();
	}

	public void setupLayout() {
		shipDesignBuyTableModel = new ShipDesignBuyTableModel();
		shipDesignTable = new ShipDesignBuyTable(shipDesignBuyTableModel);

		setLayout(new BorderLayout());
		SMPanel pnlTop = new SMPanel();
		pnlTop.setLayout(new GridLayout(1, 2));
		pnlTop.add(buyDesignQtyLbl);
		// An empty label fills the second grid cell, so the counter takes only the left half.
		pnlTop.add(new Label());
		add(pnlTop, BorderLayout.NORTH);

		SMPanelListener pnlMain = new SMPanelListener();
		pnlMain.setLayout(new GridLayout(1, 2));
		pnlMain.add(new ScrollPane(shipDesignTable));
		shipDesignInfo = new ShipDesignInfo();
		pnlMain.add(shipDesignInfo);
		add(pnlMain, BorderLayout.CENTER);

		SMPanelListener pnlButtons = new SMPanelListener();
		pnlButtons.setLayout(new GridLayout(1, 3));
		btnBack = new ButtonTextBig("Back");
		pnlButtons.add(btnBack);
		btnBuy = new ButtonTextBig("Buy");
		pnlButtons.add(btnBuy);
		btnCreate = new ButtonTextBig("Design");
		pnlButtons.add(btnCreate);
		add(pnlButtons, BorderLayout.SOUTH);

		setupListeners();
	}

	private void setupListeners() {

		btnBuy.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				buyShipDesign();
			}
		});

		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				ClientMainPanel.setGamePanel(ClientMainPanel.getFleetGamePanel());
			}
		});

		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// setShipDesign can throw; the exception is printed and the switch to the design
				// panel is skipped.
				try {
					ClientMainPanel.getShipDesignGamePanel().setAvailableDesigns(
							ClientMainPanel.getActiveData().getDesigns());
					// selectedDesign is still null here if no row was ever picked, and it is
					// passed on as is.
					ClientMainPanel.getShipDesignGamePanel().setShipDesign(selectedDesign);

					ClientMainPanel.setGamePanel(ClientMainPanel.getShipDesignGamePanel());
				} catch (final Exception e1) {
					e1.printStackTrace();
				}
			}
		});

		shipDesignTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(final ListSelectionEvent e) {
				try {
					// Acts only once the selection has settled, and only for a
					// DefaultListSelectionModel, whose anchor index supplies the row.
					if (!e.getValueIsAdjusting() && (e.getSource() instanceof DefaultListSelectionModel)) {
						final DefaultListSelectionModel defaultListSelectionModel = (DefaultListSelectionModel) e
								.getSource();

						if (shipDesignTable.getSelectedRowCount() > 0) {
							// Column 0 holds the ShipDesign object, so the cell value is cast
							// straight back. The anchor is the row last clicked, which with a
							// multi-row selection can differ from the getSelectedRow used by
							// buyShipDesign.
							selectedDesign = (ShipDesign) shipDesignTable.getValueAt(
									defaultListSelectionModel.getAnchorSelectionIndex(), 0);
							shipDesignInfo.setShipDesign(selectedDesign);

						}
					}
				} catch (final Exception e1) {
					e1.printStackTrace();
				}
			}
		});
	}

	/**
	 * Sends a blocking purchase request for selectedDesign. On success it marks the selected row
	 * Available in place instead of reloading, and flags the fleet panel to refresh and reload its
	 * buy-design data. The counter label and the Buy button are not recomputed here; run does
	 * that.
	 */
	private void buyShipDesign() {
		if (selectedDesign != null) {
			final SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestShipDesignBuy());
			request.addData(selectedDesign);
			final Response response = ClientMainPanel.connectionManager.sendRequest(request);
			if (ClientMainPanel.checkResponse(response, "Design Bought", "")) {
				final int selectedRow = shipDesignTable.getSelectedRow();
				if (selectedRow >= 0)
					shipDesignTable.setValueAt(AVAILABLE, selectedRow, ShipDesignBuyTableModel.costColumn);
				ClientMainPanel.getFleetGamePanel().setDataRefreshRequired(true);
				ClientMainPanel.getFleetGamePanel().setBuyDesignLoad(true);
			}
		}
	}

	public boolean isAnimated() {
		return false;
	}
}
