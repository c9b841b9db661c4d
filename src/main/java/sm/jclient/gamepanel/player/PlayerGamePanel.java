/*
 * Shows one player's profile, settings and alliance invitations, and lets the viewer act on that
 * player. setPlayer starts run, which asks the server for details, rebuilds the outer grid, and
 * then swaps the player field for the same-id entry held in the active data before filling every
 * component from it. Which panels and buttons appear depends on whether the displayed player
 * equals getPlayer(): that player can edit and save settings, accept invitations and, in test
 * mode, upload a portrait. For other players the panel is read-only, with messaging and alliance
 * invites instead. originalDesc, set by run, lets updatePlayer send the description only when it
 * was edited.
 */
package sm.jclient.gamepanel.player;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

import sm.Game;
import sm.alliance.Alliance;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.client.SMClient;
import sm.client.window.GraphicsHelper;
import sm.jclient.ButtonText;
import sm.jclient.ButtonTextBig;
import sm.jclient.CheckBox;
import sm.jclient.FileChooser;
import sm.jclient.ImageComponent;
import sm.jclient.Label;
import sm.jclient.MultiLineTextField;
import sm.jclient.SMPanel;
import sm.jclient.SMPanelListener;
import sm.jclient.TextField;
import sm.jclient.TitledListPanel;
import sm.jclient.TitledPanel;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestAlliancePlayerAccept;
import sm.message.RequestAlliancePlayerInvite;
import sm.message.RequestPlayerDetail;
import sm.message.RequestPlayerDetailOwn;
import sm.message.RequestPlayerPortraitUpload;
import sm.message.RequestPlayerUpdate;
import sm.message.Response;
import sm.message.SMRequestGeneral;
import sm.player.Player;
import sm.player.PlayerReport;
import sm.refdata.PremiumCost;

/**
 * Shows Account/Player Settings and details
 *
 */
public class PlayerGamePanel extends GamePanel {

    private static final long serialVersionUID = 7426561777775573433L;

    //Player Profile
    private Player player; //Current Item on display
    // Components
    private ImageComponent imagePortrait = new ImageComponent();

    private ButtonTextBig btnLoadPortrait = new ButtonTextBig("Upload Portrait");

    private Label lblUserName = new Label(true);

    private Label txtEmail = new Label(true);

    /**
     * Filled from the player in run, enabled only for the own player, and its state is written
     * back by updatePlayer.
     */
    private CheckBox showTutorial = new CheckBox();

    /**
     * Starts read-only; setButtonAvailability makes it editable only while the own player is
     * displayed.
     */
    private TextField txtBattleDirectory = new TextField(30); // Directory for all battles

    /**
     * One chooser serves both the battle-directory and portrait pickers, so each caller sets its
     * own selection mode before showing it.
     */
    private FileChooser fileChooser = new FileChooser();

    private ButtonText btnFileChooser = new ButtonText("...");

    private MultiLineTextField description = new MultiLineTextField();

    /**
     * Description text as last loaded by run. It is null until the first run, so updatePlayer adds
     * no description before any data has loaded.
     */
    private String originalDesc;

    private TitledPanel settingsPanel = new TitledPanel("Settings");

    /**
     * Alliances that have invited the displayed player, refilled on every run; accept sends the
     * selected entry.
     */
    private TitledListPanel<Alliance> invitationPanel = new TitledListPanel<Alliance>();

    private TitledPanel profilePanel = new TitledPanel("Profile");

    /**
     * Wrapper holding settingsPanel, placed below the profile and spanning both columns.
     */
    private SMPanelListener panel2 = new SMPanelListener();

    /**
     * Added to the layout only when the own player is displayed.
     */
    private TitledListPanel<PremiumCost> premiumPanel = new TitledListPanel<PremiumCost>();

    private ButtonTextBig btnUpdate = new ButtonTextBig("Save Settings");

    private ButtonTextBig btnSendMessage = new ButtonTextBig("Send Message");

    private ButtonTextBig btnInvite = new ButtonTextBig("Alliance Invite");

    private ButtonTextBig btnAccept = new ButtonTextBig("Accept Invite");

    /**
     * Constructor
     */
    public PlayerGamePanel() {
        // setButtonAvailability switches this to editable only for the own player.
        txtBattleDirectory.setEditable(false);

        setupLayout();
        setupListeners();

        // Pairs with the endDataRefresh call at the end of run.
        startDataRefresh();
    }

    /**
     * Player setter
     *
     * @param player player to display
     */
    public void setPlayer(Player player) {
        // Reference comparison: passing the same instance again does not reload, but a different
        // object for the same player does trigger run.
        if (this.player != player) {
            this.player = player;
            run();
        }
    }

    @Override
    public void activate() {
        super.activate();

    }

    //Setup Main panels, removing the previous ones first
    private void setupLayoutDynamic() {
        // run calls this on every load, so children are cleared first and the optional panels are
        // re-added only when they apply.
        removeAll();
        GridBagConstraints c = new GridBagConstraints();

        c.anchor = GridBagConstraints.PAGE_START;
        c.insets = ClientReferenceData.INSET4;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1.0;
        c.weighty = 0.1;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.NONE;
        add(profilePanel, c);
        c.gridy = 1;
        add(panel2, c);
        c.gridwidth = 1;

        // Own player: profile in row 0, settings in row 1, premium at column 0 and invitations at
        // column 1 of row 2, filler in row 3. Any other player: the filler goes straight into row
        // 2.
        if (getPlayer().equals(player)) {
            c.gridy++;
            add(premiumPanel, c);
            c.gridx = 1;
            add(invitationPanel, c);
        }

        c.gridwidth = 2;
        c.gridx = 0;
        c.gridy++;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        // The filler's weighty of 1.0 against 0.1 for the other rows takes up the spare height,
        // keeping the real panels at the top.
        add(new SMPanel(), c);
    }

    //Complete Layout
    private void setupLayout() {
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        // Setup profile panel
        profilePanel.setLayout(new GridBagLayout());
        profilePanel.setFont(ClientReferenceData.LARGE_FONT);
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(2, 2, 2, 2);
        c.weightx = 1.0;
        c.weighty = 1.0;

        // Profile Portrait Image
        c.anchor = GridBagConstraints.CENTER;
        // The same constraints object is reused for all three inner panels, so values set here
        // carry over until overwritten.
        c.insets = ClientReferenceData.INSET4;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0.5;
        imagePortrait.setPreferredSize(new Dimension(ClientReferenceData.portraitSize, ClientReferenceData.portraitSize));
        profilePanel.add(imagePortrait, c);

        //Description
        description.setPreferredSize(new Dimension(540, ClientReferenceData.portraitSize));
        description.setForeground(Game.SELECTED);
        c.gridx = 1;
        profilePanel.add(description, c);

        // Setup Settings Panel
        settingsPanel.setLayout(new GridBagLayout());
        settingsPanel.setFont(ClientReferenceData.LARGE_FONT);
        // Still carries fill BOTH, weightx 0.5 and INSET4 from the portrait setup above.
        c.gridx = 0;
        c.gridy = 0;
        settingsPanel.add(new Label("Username", true), c);
        c.gridx = 1;
        settingsPanel.add(lblUserName, c);
        c.gridx = 0;
        c.gridy++;
        settingsPanel.add(new Label("Email", true), c);
        c.gridx = 1;
        settingsPanel.add(txtEmail, c);
        c.gridx = 0;
        c.gridy++;
        c.fill = GridBagConstraints.BOTH;
        settingsPanel.add(new Label("Save Battle Files in", true), c);
        c.gridx++;
        txtBattleDirectory.setFont(ClientReferenceData.LARGE_FONT);
        settingsPanel.add(txtBattleDirectory, c);
        c.gridx++;
        btnFileChooser.setBorderPainted(true);
        settingsPanel.add(btnFileChooser, c);

        // Container panel holding the settings panel
        panel2.setLayout(new GridBagLayout());
        // Reset because the settings rows left fill, insets and anchor changed.
        c.insets = ClientReferenceData.NO_INSET;
        c.anchor = GridBagConstraints.PAGE_START;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.NONE;
        panel2.add(settingsPanel, c);

        // With a nonzero row count GridLayout ignores the column argument, so the five buttons sit
        // in one row of five.
        btnPanel.setLayout(new GridLayout(1, 2));
        btnPanel.add(btnLoadPortrait);
        btnPanel.add(btnUpdate);
        btnPanel.add(btnSendMessage);
        btnPanel.add(btnInvite);
        btnPanel.add(btnAccept);
    }

    // Setup action listeners
    private void setupListeners() {
        profilePanel.getTitleLabel().addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent arg0) {
                // Only a double click does anything, and only when the displayed player belongs to
                // an alliance.
                if (arg0.getClickCount() == 2 && player.getAlliance() != null) {
                    SMClient.soundPlayer.playSound("sounds/click.wav", 1f);
                    viewAlliance();
                }
            }

            public void mouseEntered(MouseEvent arg0) {
            }

            public void mouseExited(MouseEvent arg0) {
            }

            public void mousePressed(MouseEvent arg0) {
            }

            public void mouseReleased(MouseEvent arg0) {
            }
        });

        btnSendMessage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hands the displayed player to the messages panel as the message target.
                ClientMainPanel.getMessagesGamePanel().setupMessage(player);
            }
        });

        btnUpdate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                updatePlayer();
            }
        });

        btnFileChooser.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chooseBattleDirectory();
            }
        });

        btnLoadPortrait.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                loadPortrait();
            }
        });

        btnInvite.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                invite();
            }
        });

        btnAccept.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                accept();
            }
        });
    }

    private void chooseBattleDirectory() {
        try {
            // Only an approved, non-null choice changes the field. The player itself is not
            // changed until Save Settings is pressed.
            fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int result = fileChooser.showOpenDialog(this);
            if (result == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null) {
                txtBattleDirectory.setText(fileChooser.getSelectedFile().getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPortrait() {
        // This local variable hides the field: the portrait goes onto the active data's player,
        // not the displayed one. The button is enabled only while the own player is shown.
        Player player = ClientMainPanel.getActiveData().getPlayer();
        try {
            // Directories stay selectable here, so whatever the user picks goes to ImageIO; any
            // exception thrown from reading through sending is reported as an unacceptable file.
            fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            int result = fileChooser.showOpenDialog(this);

            if (result == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null) {
                BufferedImage portrait = ImageIO.read(new File(fileChooser.getSelectedFile().getAbsolutePath()));
                portrait = GraphicsHelper.resize(portrait, ClientReferenceData.portraitSize,
                        ClientReferenceData.portraitSize);

                // The new image is stored and shown locally before the server replies.
                player.getProfileFields().setPortrait(new ImageIcon(portrait));
                imagePortrait.setImage(player.getProfileFields().getPortrait().getImage());

                SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestPlayerPortraitUpload());
                request.addData(player);
                ResponseListener listener = new ResponseListener() {
                    public void process(Response response) {
                        ClientMainPanel.showInfoMessage("Portraits take up to 48 hours to certify");
                    }

                    public void rollback(Response response) {
                        ClientMainPanel.failedResponse(response, "Portrait upload failed");
                        startDataRefresh();
                    }
                };
                // Returns without waiting; the listener shows the certification notice or the
                // failure later.
                ClientMainPanel.connectionManager.sendRequestNoWait(request, listener);
            }
        } catch (Exception e) {
            ClientMainPanel.showErrorMessage("File is unacceptable.");
            e.printStackTrace();
        }
    }

    /**
     * Updates the player
     */
    private void updatePlayer() {
        // Copies the edited fields into the displayed player object, which is then sent as the
        // request's first data item.
        player.setUpdateSettings(true);
        player.setEmail(txtEmail.getText());
        player.setTemporaryDirectory(txtBattleDirectory.getText());
        player.setShowTutorial(showTutorial.isSelected());

        SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestPlayerUpdate());
        request.addData(player);

        // The description becomes a second data item only if it differs from the loaded text. For
        // example, loaded "Hello" and unchanged means the request carries the player alone.
        if (originalDesc != null && !description.getText().equals(originalDesc)) {
            request.addData(description.getText());
        }

        // Sent and waited on, so the result message follows the server reply.
        Response response = ClientMainPanel.connectionManager.sendRequest(request);
        ClientMainPanel.checkResponse(response, "Update successful", "Update failed", false);
    }

    /**
     * Initiates request and updates panel
     */
    @Override
    public void run() {
        Response response;
        // The own player's details need no data in the request; any other player is sent along so
        // the server knows whom to describe.
        if (getPlayer().equals(player)) {
            response = ClientMainPanel.connectionManager
                    .sendRequest(ClientMainPanel.initialiseRequest(new RequestPlayerDetailOwn()));
        } else {
            //If the player is not the client
            SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestPlayerDetail());
            request.addData(player);
            response = ClientMainPanel.connectionManager.sendRequest(request);
        }
        ClientMainPanel.checkResponse(response, "", "Player data load failed...");

        // Rebuilt after the request so the optional panels match the player now being displayed.
        setupLayoutDynamic();

        // From here on the field holds the same-id entry from the active data, so the following
        // reads use that copy, and setPlayer's identity check compares against it.
        player = getActiveData().getPlayers().get(player.getId());

        ClientMainPanel.setPortrait(imagePortrait, player);
        String title = player.getName();
        // Title form is "name, alliance, post". A player "Vega" in alliance "Orion" with post pleb
        // gets "Vega, Orion", because the pleb post is left out.
        if (player.getAlliance() != null) {
            title = title + ", " + player.getAlliance().getName();
            if (player.getAlliancePost() != Alliance.pleb) {
                title = title + ", " + player.getAlliancePost().getName();
            }
        }
        profilePanel.setTitle(title);

        // The description comes from the displayed player's first message. An empty message list
        // gives "", so originalDesc is never null after a run.
        if (player.getMessages().size() > 0) {
            description.setText(player.getMessages().get(0).getText());
        } else {
            description.setText("");
        }
        // Remembered so updatePlayer can tell whether the description was edited.
        originalDesc = description.getText();

        lblUserName.setText(player.getDisplayName());
        txtEmail.setText(player.getEmail());
        txtBattleDirectory.setText(player.getTemporaryDirectory());
        showTutorial.setSelected(player.showTutorial());

        // Cleared first so repeated runs do not duplicate entries.
        invitationPanel.removeAllElements();
        for (Alliance alliance : player.getInvites()) {
            invitationPanel.addElement(alliance);
        }

        setButtonAvailability();

        endDataRefresh();
    }

    private void setButtonAvailability() {
        // Own player gets editable settings and Accept; any other player gets a read-only view and
        // Send Message.
        if (player.equals(getPlayer())) { // Own player
            showTutorial.setEnabled(true);
            txtBattleDirectory.setEditable(true);
            btnFileChooser.setEnabled(true);
            description.setEditable(true);
            btnUpdate.setEnabled(true);
            btnSendMessage.setEnabled(false);

            btnAccept.setEnabled(true);

            // Outside test mode the upload stays disabled, with a tooltip explaining why.
            if (ClientMainPanel.isTestMode()) {
                btnLoadPortrait.setEnabled(true);
            } else {
                btnLoadPortrait.setEnabled(false);
                btnLoadPortrait.setToolTipText("Under Development");
            }
        } else {
            btnLoadPortrait.setEnabled(false);
            showTutorial.setEnabled(false);
            txtBattleDirectory.setEditable(false);
            btnFileChooser.setEnabled(false);
            description.setEditable(false);
            btnLoadPortrait.setEnabled(false);
            btnUpdate.setEnabled(false);
            btnSendMessage.setEnabled(true);

            btnAccept.setEnabled(false);
        }

        // Invite needs an unaffiliated target and a viewer who has an alliance. Viewing yourself
        // while in an alliance therefore leaves it disabled, because the target then has one too.
        if (player.getAlliance() == null && getPlayer().getAlliance() != null) {
            btnInvite.setEnabled(true);
        } else {
            btnInvite.setEnabled(false);
        }
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    private void invite() {
        RequestAlliancePlayerInvite request = new RequestAlliancePlayerInvite();
        ClientMainPanel.initialiseSMRequest(request);
        // A fresh Player carrying only the displayed player's id is sent, not the full profile.
        request.setPlayer(new Player(player.getId(), false));
        Response response = ClientMainPanel.connectionManager.sendRequest(request);
        ClientMainPanel.checkResponse(response, "Invitation Sent", "Invitation failed");
    }

    private void accept() {
        Object o = invitationPanel.getSelectedValue();
        // No selection yields null, which fails the instanceof test, so nothing is sent.
        if (o instanceof Alliance) {
            RequestAlliancePlayerAccept request = new RequestAlliancePlayerAccept();
            ClientMainPanel.initialiseSMRequest(request);
            // Only the alliance id is sent, wrapped in a new Alliance.
            request.setAlliance(new Alliance(((Alliance) o).getId()));
            Response response = ClientMainPanel.connectionManager.sendRequest(request);
            ClientMainPanel.checkResponse(response, "Invitation Accepted", "Accept Failed");
        }
    }

    private void viewAlliance() {
        // The target alliance is set before switching, so the detail panel opens on it.
        ClientMainPanel.getAllianceDetailGamePanel().setAlliance(player.getAlliance());
        ClientMainPanel.setGamePanel(ClientMainPanel.getAllianceDetailGamePanel());
    }
}
