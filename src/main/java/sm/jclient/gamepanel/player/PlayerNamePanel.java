/*
 * Registration form where the current user picks a username, password and email. OK validates the
 * fields in order and then sends the registration without waiting. Before sending, the name and
 * email are set on the client's player. On success the password is marked as set up and the flow
 * either logs off or opens email verification, depending on the constructor flag. On failure the
 * stored password is cleared and the server's message is shown. The form is placed by hand:
 * doResize centres it at a size fixed when the panel is built.
 */
package sm.jclient.gamepanel.player;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import javax.swing.JOptionPane;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.jclient.Button;
import sm.jclient.ButtonTextBig;
import sm.jclient.Label;
import sm.jclient.PasswordField;
import sm.jclient.TextField;
import sm.jclient.TitledPanel;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestPlayerRegistration;
import sm.message.Response;

/**
 * Username registration
 *
 */
public class PlayerNamePanel extends GamePanel {

    private static final long serialVersionUID = 432035958019436088L;

    private TextField txtPlayer = new TextField();

    private PasswordField txtPassword = new PasswordField();

    private PasswordField txtRePassword = new PasswordField();

    private TextField txtEmail = new TextField();

    private TitledPanel registerPanel = new TitledPanel("Commander Registration");

    /**
     * Chosen at construction; decides where a successful registration leads.
     */
    private boolean exitToLogoff = false;

    /**
     * Target form width and height, computed once in the constructor and used by doResize.
     */
    private int width;

    private int height;

    private Button btnOK = new ButtonTextBig("OK");

    /**
     * Constructor
     */
    public PlayerNamePanel(boolean exit) {
        setupLayout();

        // A third of the usable screen width, with height half of that: a 1920-pixel wide area
        // gives 640 × 320.
        width = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().width / 3;
        height = width * 4 / 8;

        exitToLogoff = exit;
    }

    // Initialize components
    private void setupLayout() {
        // With no layout manager, registerPanel gets its position and size only from doResize.
        setLayout(null);

        txtPlayer.setFont(ClientReferenceData.LARGE_FONT);
        txtPassword.setFont(ClientReferenceData.LARGE_FONT);
        txtRePassword.setFont(ClientReferenceData.LARGE_FONT);
        txtEmail.setFont(ClientReferenceData.LARGE_FONT);

        registerPanel.setLayout(new GridBagLayout());
        registerPanel.paintBorder(Game.SELECTED);
        registerPanel.setBackground(Color.BLACK);

        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = ClientReferenceData.INSET4;

        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1.0;
        // Never reset, so every row, the OK row included, gets the same 8/48 vertical weight.
        c.weighty = 8.0 / 48.0;
        c.gridwidth = 2;
        registerPanel.add(new Label("Please Register, Commander", true), c);

        c.gridwidth = 1;
        // Label and field split extra width 0.2 to 0.8 in every input row.
        c.weightx = 0.2;
        c.gridy++;
        registerPanel.add(new Label("Username", true), c);
        c.weightx = 0.8;
        c.gridx++;
        registerPanel.add(txtPlayer, c);

        c.weightx = 0.2;
        c.gridx = 0;
        c.gridy++;
        registerPanel.add(new Label("Password", true), c);
        c.weightx = 0.8;
        c.gridx++;
        registerPanel.add(txtPassword, c);

        c.weightx = 0.2;
        c.gridx = 0;
        c.gridy++;
        registerPanel.add(new Label("Retype Password", true), c);
        c.weightx = 0.8;
        c.gridx++;
        registerPanel.add(txtRePassword, c);

        c.weightx = 0.2;
        c.gridx = 0;
        c.gridy++;
        registerPanel.add(new Label("Email", true), c);
        c.weightx = 0.8;
        c.gridx++;
        registerPanel.add(txtEmail, c);

        c.weightx = 1.0;
        c.gridwidth = 2;
        c.gridx = 0;
        c.gridy++;
        registerPanel.add(btnOK, c);

        add(registerPanel);

        btnOK.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                if (validateForm()) {
                    updatePlayerName();
                }
            }
        });
    }

    @Override
    public void activate() {
        super.activate();

        // While the form is shown the menu is disabled, and Enter triggers OK. getRootPane needs
        // the panel to be in a window already, so activate must come after it is added.
        ClientMainPanel.menu.setEnabled(false);
        getRootPane().setDefaultButton(btnOK);

        // Cleared on each activation so a return to the form starts empty.
        txtPlayer.setText("");
        txtPassword.setText("");
        txtRePassword.setText("");
        txtEmail.setText("");
    }

    public void grabFocus() {
        txtPlayer.grabFocus();
    }

    private boolean validateForm() {
        // Checks stop at the first failure. An empty password with a different retyped value
        // reports "Please enter Password", not the mismatch. Whitespace-only input passes these
        // empty-string tests.
        if (txtPlayer.getText().equals("")) {
            ClientMainPanel.showMessage(JOptionPane.INFORMATION_MESSAGE, "Please enter Username");
            return false;
        } else if (txtPassword.getPassword().length == 0) {
            ClientMainPanel.showMessage(JOptionPane.INFORMATION_MESSAGE, "Please enter Password");
            return false;
        } else if (!txtPassword.PasswordEquals(txtRePassword)) {
            ClientMainPanel.showMessage(JOptionPane.INFORMATION_MESSAGE, "Passwords do not match.");
            return false;
        } else if (txtEmail.getText().equals("")) {
            ClientMainPanel.showMessage(JOptionPane.INFORMATION_MESSAGE, "Please enter Email");
            return false;
        }

        return true;
    }

    private void updatePlayerName() {
        ResponseListener listener = new ResponseListener() {

            public void process(Response response) {
                // Runs only when the server accepts the registration.
                getPlayer().setPasswordSetup();

                if (exitToLogoff) {
                    ClientMainPanel.logoff();
                } else {
                    ClientMainPanel.setGamePanel(new VerifyEmailPanel());
                }
            }

            public void rollback(Response response) {
                // Clears the client player's stored password so a failed attempt leaves none
                // behind.
                getPlayer().setPassword(null);
                ClientMainPanel.showErrorMessage(response.getMessage());
            }
        };
        // Set locally before the request is sent and left as is if it fails.
        getPlayer().setName(txtPlayer.getText());
        getPlayer().setEmail(txtEmail.getText());
        sendRequestNoWait(new RequestPlayerRegistration(txtPlayer.getText(), txtPassword.getPassword(), txtEmail.getText()), listener);
        // Shown right after sending, before any reply arrives.
        ClientMainPanel.showInfoMessage("Updating Identification");
    }

    /**
     * In a 1000 × 800 container with a 640 × 320 target this gives x = 180 and y = 240; a
     * container smaller than the target gives negative offsets.
     */
    public void doResize() {
        // The offset uses the target width × height, so the panel is centred on every call.
        registerPanel.setBounds((getWidth() - width) / 2, (getHeight() - height) / 2, width, height);
    }

    public void componentResized(ComponentEvent arg0) {
        doResize();
    }

    @Override
    public void run() {
        // Nothing to load, so run only ends the refresh.
        endDataRefresh();
    }

    @Override
    public boolean isAnimated() {
        return false;
    }
}
