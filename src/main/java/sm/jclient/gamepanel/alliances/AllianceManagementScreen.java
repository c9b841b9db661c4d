/*
 * Edits one alliance: setAlliance pushes the alliance into a description panel and a detail panel,
 * and run refetches its detail with RequestAllianceDetail and pushes the refreshed instance the
 * same way. The four buttons hand post and member actions straight to AllianceDetail. This screen
 * sends name and description changes only from deActivate, where updateCheck gathers them into one
 * RequestAllianceUpdate sent without waiting, after which AllianceDetail runs its own updateCheck
 * and the alliance goes to the alliance game panel's resetAlliance. Unlike the list screen, the
 * constructor starts no data refresh.
 */
package sm.jclient.gamepanel.alliances;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.DataManager;
import sm.alliance.Alliance;
import sm.client.ClientMainPanel;
import sm.client.ResponseListener;
import sm.jclient.ButtonTextBig;
import sm.jclient.SMPanelListener;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestAllianceDetail;
import sm.message.RequestAllianceUpdate;
import sm.message.Response;
import sm.message.SMRequest;

public class AllianceManagementScreen extends GamePanel {

    private static final long serialVersionUID = 1L;

    // model
    private Alliance currentAlliance;

    private AllianceDescription allianceDescription;
    private AllianceDetail allianceDetail;

    // controls
    private ButtonTextBig btnCreatePost = new ButtonTextBig("Create Post");
    private ButtonTextBig btnAssignPost = new ButtonTextBig("Assign Post");
    private ButtonTextBig btnRemovePost = new ButtonTextBig("Remove Post");
    private ButtonTextBig btnRemovePlayer = new ButtonTextBig("Remove Player");

    public AllianceManagementScreen() {
        super();
        setupLayout();

    }

    private void setupLayout() {

        allianceDescription = new AllianceDescription(true);
        allianceDetail = new AllianceDetail();

        btnPanel.setLayout(new GridLayout(1, 4));

        btnPanel.add(btnRemovePlayer);
        btnPanel.add(btnCreatePost);
        btnPanel.add(btnAssignPost);
        btnPanel.add(btnRemovePost);

        SMPanelListener main = new SMPanelListener();
        main.setLayout(new GridLayout(1, 2));
        main.add(allianceDetail);
        main.add(allianceDescription);

        this.setLayout(new BorderLayout());
        this.add(main, BorderLayout.CENTER);
        btnRemovePlayer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                allianceDetail.removePlayer();
            }
        });
        btnCreatePost.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                allianceDetail.createPost();
            }
        });
        btnAssignPost.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                allianceDetail.assignMemberToPost();
            }
        });
        btnRemovePost.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                allianceDetail.removePost();
            }
        });
    }

    @Override
    public void run() {
        // With no alliance set nothing is requested, but endDataRefresh is still reached.
        if (currentAlliance != null) {
            SMRequest request = ClientMainPanel.initialiseSMRequest(new RequestAllianceDetail(currentAlliance.getId()));
            Response response = ClientMainPanel.connectionManager.sendRequest(request);
            if (ClientMainPanel.checkResponse(response, "", "Alliance not retrieved.")) {
                // The instance found in the active data replaces currentAlliance, so both panels
                // and later updates work on that object.
                currentAlliance = DataManager.findObjectInList(ClientMainPanel.getActiveData().getAlliances(),
                        currentAlliance);
                allianceDescription.setInfo(currentAlliance);
                allianceDetail.setAlliance(currentAlliance);
            }
        }
        endDataRefresh();
    }

    /**
     * Shows the alliance as passed in; no request is sent here.
     */
    public void setAlliance(Alliance alliance) {
        currentAlliance = alliance;
        allianceDescription.setInfo(alliance);
        allianceDetail.setAlliance(alliance);
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public void deActivate() {
        // Pending edits are written into currentAlliance before resetAlliance receives it, so that
        // alliance already carries any new name and description; super.deActivate runs last.
        updateCheck();
        ClientMainPanel.getAllianceGamePanel().resetAlliance(currentAlliance);
        super.deActivate();
    }

    /**
     * A null from getNewDescription or getNewName means no change; any non-null value is written
     * into currentAlliance and marks an update. Both changes travel in one request carrying the
     * whole alliance, e.g. a new name alone still sends the description too.
     */
    private void updateCheck() {
        RequestAllianceUpdate request;
        boolean doUpdate = false;

        String s = allianceDescription.getNewDescription();
        if (s != null) {
            doUpdate = true;
            currentAlliance.setDescription(s);
        }
        s = allianceDetail.getNewName();
        if (s != null) {
            doUpdate = true;
            currentAlliance.setName(s);
        }

        if (doUpdate) {
            request = new RequestAllianceUpdate();
            ClientMainPanel.initialiseSMRequest(request);
            request.setAlliance(currentAlliance);
            // Success needs no action because currentAlliance was already changed locally; on
            // failure rollback reports the error through ClientMainPanel.failedResponse.
            final ResponseListener responseListener = new ResponseListener() {

                @Override
                public void process(Response response) {
                }

                @Override
                public void rollback(Response response) {
                    ClientMainPanel.failedResponse(response, "Update alliance failed");
                }

            };
            // sendRequestNoWait lets deActivate continue without blocking on the reply; the
            // outcome arrives through the listener.
            ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
        }
        // Runs whether or not an alliance update was sent.
        allianceDetail.updateCheck();

    }

}
