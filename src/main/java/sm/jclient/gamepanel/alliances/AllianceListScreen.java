/*
 * Shows every alliance in the client's active data as a ranked, read-only table beside a
 * description panel, and lets the player create an alliance or open one in the alliance detail
 * panel. run fetches the list with RequestAllianceList, rebuilds the table model from
 * ClientMainPanel's active data and preselects the player's own alliance. Selection drives
 * currentAlliance: setDescription reads the Alliance object out of column 1 of the selected row,
 * fetching its detail first when it has no players loaded. viewAlliance hands currentAlliance to
 * the detail panel before switching to it. The constructor lays out the view and then calls
 * startDataRefresh, and run ends with endDataRefresh.
 */
package sm.jclient.gamepanel.alliances;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import sm.DataManager;
import sm.Game;
import sm.alliance.Alliance;
import sm.client.ClientMainPanel;
import sm.client.SMClient;
import sm.jclient.Button;
import sm.jclient.ButtonTextBig;
import sm.jclient.Label;
import sm.jclient.SMPanelListener;
import sm.jclient.ScrollPane;
import sm.jclient.Table;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestAllianceCreate;
import sm.message.RequestAllianceDetail;
import sm.message.RequestAllianceList;
import sm.message.Response;
import sm.message.SMRequest;

public class AllianceListScreen extends GamePanel {
    private static final long serialVersionUID = 1L;

    // model
    private Alliance currentAlliance;
    private AllianceListTableModel allianceListTableModel;

    // view
    private Table allianceListTable;
    private AllianceDescription allianceDescription;

    // controls
    private Button btnCreate = new ButtonTextBig("Create");
    private Button btnView = new ButtonTextBig("View");

    public AllianceListScreen() {
        super();
        setupLayout();
        startDataRefresh();
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    private void setupLayout() {

        allianceListTableModel = new AllianceListTableModel();
        allianceListTable = new AllianceListTable(allianceListTableModel);
        // Swing delivers a double click as a click-count-1 event followed by a click-count-2
        // event, so the description and currentAlliance are already set for the clicked row before
        // the second event opens it.
        allianceListTable.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 1) {
                    setDescription();
                } else if (e.getClickCount() == 2) {
                    SMClient.soundPlayer.playSound("sounds/click.wav", 1.0F);
                    viewAlliance();
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

        });
        btnCreate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                createAlliance();
            }
        });
        btnView.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // currentAlliance stays null until setDescription or createAlliance sets it, so
                // View needs a row to have been selected first.
                if (currentAlliance != null)
                    viewAlliance();
                else
                    ClientMainPanel.showWarningMessage("Select an alliance");
            }
        });

        allianceDescription = new AllianceDescription(false);

        // The inherited btnPanel is a 2 by 5 grid filled row by row: six blank labels take the
        // first row and the first cell of the second, so Create lands in row 2 column 2 and View
        // in row 2 column 4, with blanks after each.
        btnPanel.setLayout(new GridLayout(2, 5));
        btnPanel.add(new Label(""));
        btnPanel.add(new Label(""));
        btnPanel.add(new Label(""));
        btnPanel.add(new Label(""));

        btnPanel.add(new Label(""));
        btnPanel.add(new Label(""));

        btnPanel.add(btnCreate);
        btnPanel.add(new Label(""));
        btnPanel.add(btnView);
        btnPanel.add(new Label(""));

        // The scrolled table and the description split the centre area half and half.
        SMPanelListener main = new SMPanelListener();
        main.setLayout(new GridLayout(1, 2));
        main.add(new ScrollPane(allianceListTable));
        main.add(allianceDescription);

        this.setLayout(new BorderLayout());
        this.add(main, BorderLayout.CENTER);

    }

    @Override
    public void run() {
        Response response = ClientMainPanel.connectionManager
                .sendRequest(ClientMainPanel.initialiseSMRequest(new RequestAllianceList()));
        if (ClientMainPanel.checkResponse(response, "", "Alliances not retrieved.")) {

            // position is the 1-based rank shown in the first column; the matching table row index
            // is one less.
            int position = 0;
            // Rows are cleared only after a successful response, so a failed request leaves the
            // previous list in place.
            while (allianceListTableModel.getRowCount() > 0) {
                allianceListTableModel.removeRow(0);
            }

            // Ranks follow the iteration order of the active data's alliance list; nothing here
            // sorts it.
            Iterator<Alliance> it = ClientMainPanel.getActiveData().getAlliances().iterator();
            while (it.hasNext()) {
                Alliance alliance = it.next();
                position++;
                addAllianceToList(alliance, position);
                // The player's own alliance is selected and scrolled into view, e.g. the third
                // alliance gets position 3 and is selected at row 2; selecting this way fires no
                // mouse event, hence the explicit setDescription after the loop.
                if (alliance.equals(getPlayer().getProfileFields().getAlliance())) {
                    allianceListTable.getSelectionModel().setSelectionInterval(position - 1, position - 1);
                    Rectangle rect = allianceListTable.getCellRect(position - 1, 0, true);
                    allianceListTable.scrollRectToVisible(rect);
                }
            }
        }
        // Runs even when the request failed, so the description follows whatever row is still
        // selected.
        setDescription();
        endDataRefresh();
    }

    private void addAllianceToList(Alliance alliance, int position) {
        // Column 1 holds the Alliance object itself, which setDescription and resetAlliance read
        // and write through AllianceListTableModel.objectColumn; rank and member count are stored
        // as strings and the score is formatted with Game.DEFAULT_FORMAT.
        allianceListTableModel.addRow(new Object[] { String.valueOf(position), alliance,
                String.valueOf(alliance.getMemberCount()), Game.DEFAULT_FORMAT.format(alliance.getScore()) });
    }

    /**
     * On success the new alliance is appended with the next rank (row count + 1), selected as the
     * current alliance and opened at once, without reloading the list.
     */
    private void createAlliance() {

        Response response = ClientMainPanel.connectionManager
                .sendRequest(ClientMainPanel.initialiseSMRequest(new RequestAllianceCreate()));
        if (ClientMainPanel.checkResponse(response, "", "Creation failed")) {
            Alliance alliance = getPlayer().getAlliance();
            addAllianceToList(alliance, allianceListTableModel.getRowCount() + 1);
            int row = allianceListTableModel.getRowCount() - 1;
            allianceListTable.getSelectionModel().setSelectionInterval(row, row);
            allianceDescription.setInfo(alliance);
            currentAlliance = alliance;
            viewAlliance();
        }

    }

    /**
     * Does nothing when no row is selected or the selected row already holds currentAlliance,
     * compared by reference, so repeated clicks on one row send no further requests. An alliance
     * with an empty player list is treated as lacking detail and goes through getDetail; otherwise
     * the description is shown from the object at hand.
     */
    public void setDescription() {
        if (allianceListTable.getSelectedRow() >= 0) {
            Alliance alliance = (Alliance) allianceListTable.getValueAt(allianceListTable.getSelectedRow(),
                    AllianceListTableModel.objectColumn);
            if (alliance != currentAlliance) {
                // currentAlliance must be set before getDetail, which requests the detail of
                // currentAlliance.
                currentAlliance = alliance;
                if (alliance.getPlayers().isEmpty())
                    getDetail();
                else
                    allianceDescription.setInfo(alliance);
            }
        }
    }

    /**
     * Acts only when the given alliance equals the current one; the given instance then replaces
     * both currentAlliance and the object in the selected row, so the table redraws with its
     * latest fields, such as a changed name.
     */
    public void resetAlliance(Alliance alliance) {
        if (alliance.equals(currentAlliance)) {
            currentAlliance = alliance;
            allianceListTable.setValueAt(currentAlliance, allianceListTable.getSelectedRow(),
                    AllianceListTableModel.objectColumn);
        }
    }

    /**
     * Fetches detail for currentAlliance, then swaps in the instance DataManager.findObjectInList
     * returns from the active data's alliances and stores it in the selected row. The description
     * is refreshed even when the request fails, showing the alliance as it was.
     */
    private void getDetail() {

        if (currentAlliance != null) {
            SMRequest request = ClientMainPanel.initialiseSMRequest(new RequestAllianceDetail(currentAlliance.getId()));
            Response response = ClientMainPanel.connectionManager.sendRequest(request);
            if (ClientMainPanel.checkResponse(response, "", "Alliance not retrieved.")) {
                currentAlliance = DataManager.findObjectInList(ClientMainPanel.getActiveData().getAlliances(),
                        currentAlliance);
                allianceListTable.setValueAt(currentAlliance, allianceListTable.getSelectedRow(),
                        AllianceListTableModel.objectColumn);
            }
            allianceDescription.setInfo(currentAlliance);
        }
    }

    /**
     * currentAlliance is handed over before the panel switch, so the detail panel holds it when it
     * becomes active.
     */
    private void viewAlliance() {
        ClientMainPanel.getAllianceDetailGamePanel().setAlliance(currentAlliance);
        ClientMainPanel.setGamePanel(ClientMainPanel.getAllianceDetailGamePanel());
    }

}
