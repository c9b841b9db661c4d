/*
 * Builds the client's main window and shows one game panel at a time in a central area, between a
 * header on top, a menu on the left and a one-line message footer. Nearly all state is static and
 * shared: the active data, the current star system, the connection manager and the lazily created
 * game panels, each registered in allGamePanels. newLogon loads the first data over the connection
 * and picks the first panel, and logoff stops the timer, resets the data and drops every panel so
 * fresh ones are built for the next player. A Swing Timer calls actionPerformed every tick to
 * expire footer messages, flag panels for refresh every 10 seconds, advance animations and, in
 * test mode, report request times. The constructor must run before the static methods, because it
 * creates the header, menu, connection manager and timer they use.
 */
package sm.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import sm.ActiveData;
import sm.Colony;
import sm.Game;
import sm.battle.ViewBattle;
import sm.battle.ViewPlayer;
import sm.client.window.LineDrawFleet;
import sm.fleet.Fleet;
import sm.jclient.ImageComponent;
import sm.jclient.ImagePlayerPortrait;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.SMPanelwImage;
import sm.jclient.gamepanel.Credits;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.gamepanel.NewPlayer;
import sm.jclient.gamepanel.alliances.AllianceListScreen;
import sm.jclient.gamepanel.alliances.AllianceManagementScreen;
import sm.jclient.gamepanel.battle.BattleCreator;
import sm.jclient.gamepanel.battle.BattleSelector;
import sm.jclient.gamepanel.battle.WatchBattle;
import sm.jclient.gamepanel.facilities.FacilitiesMainSplitScreen;
import sm.jclient.gamepanel.fleet.FleetGamePanel;
import sm.jclient.gamepanel.fleet.FleetGamePanelViewGeneratables;
import sm.jclient.gamepanel.highscores.HighScoresGamePanel;
import sm.jclient.gamepanel.logon.LogonPanel;
import sm.jclient.gamepanel.messages.MessagesGamePanel;
import sm.jclient.gamepanel.player.PlayerGamePanel;
import sm.jclient.gamepanel.player.PlayerNamePanel;
import sm.jclient.gamepanel.player.VerifyEmailPanel;
import sm.jclient.gamepanel.portrait.PortraitGamePanel;
import sm.jclient.gamepanel.shipdesign.ShipDesignBuyScreen;
import sm.jclient.gamepanel.shipdesign.ShipDesignGamePanel;
import sm.jclient.gamepanel.systemmap.SystemMap;
import sm.jclient.gamepanel.technology.ResearchGamePanel;
import sm.jclient.menu.MenuPanel;
import sm.message.RequestColBuildTech;
import sm.message.RequestFromClient;
import sm.message.RequestSystemMap;
import sm.message.Response;
import sm.message.SMRequest;
import sm.message.SMRequestGeneral;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.starsystem.StarSystem;
import sm.starsystem.StarSystemDummy;

/**
 * Contains the main game window layout. All game panels are added within the main panel.
 * 
 */
public class ClientMainPanel extends SMPanelwImage implements ActionListener
{
    private static final long serialVersionUID = -7744565298958779388L;

    /**
     * Timer delay in milliseconds between calls to actionPerformed. It also sets the fleet
     * animation length in frames: 10000/30 is 333 frames with integer division, about 10 seconds.
     */
    public static final int screenRefreshRate = 30;

    /**
     * Each panel built by the lazy getters below is added here so the 10-second refresh in
     * actionPerformed can flag it. The logon panel and panels created directly with new, such as
     * VerifyEmailPanel and PlayerNamePanel, are never added. The list is cleared on logoff.
     */
    private static ArrayList<GamePanel> allGamePanels = new ArrayList<GamePanel>();

    private static LogonPanel logonPanel;
    private static AllianceListScreen allianceGamePanel;
    private static AllianceManagementScreen allianceDetailGamePanel;
    private static BattleCreator battleCreatorGamePanel;
    private static Credits creditsGamePanel;
    private static FleetGamePanel fleetScreen;
    private static FleetGamePanelViewGeneratables fleetGeneratableScreen;
    private static ShipDesignBuyScreen shipDesignBuyScreen;
    private static FacilitiesMainSplitScreen facilities;
    private static HighScoresGamePanel highScoresGamePanel;
    private static MessagesGamePanel messages;
    private static PlayerGamePanel playerGamePanel;
    private static PortraitGamePanel portraitGamePanel;
    private static ResearchGamePanel playerTechnologyGamePanel;
    private static ShipDesignGamePanel shipDesignGamePanel;
    private static SystemMap systemMapGamePanel;
    private static WatchBattle watchBattle;
    private static BattleSelector battleSelector;

    /**
     * Message type codes for showMessage. Any value other than warning or error is shown in the
     * info colour.
     */
    public static final int MESSAGE_INFO = 0;
    public static final int MESSAGE_ERROR = 1;
    public static final int MESSAGE_WARNING = 2;

    public static int LABEL_FOOTER = 1;

    private static HeaderPanel header;

    /**
     * The star system the player is viewing. initialiseSMRequest stamps its id on every request,
     * so it must be set before any request is built. newLogon sets it from the active data.
     */
    public static  StarSystem  starSystem = null;
    private static boolean     galaxyLoaded = false;

    /**
     * Milliseconds a short-duration footer message stays visible before a timer tick clears it.
     */
    private final static long footerMessageTimedDuration = 5000;
    public static Label gameFooterLabel = new Label("", 0, true);

    private static SMPanel pnlFooter = new SMPanel();
    /**
     * Time in milliseconds when the current short-duration message was shown, or -1 when the
     * message should stay until it is replaced.
     */
    private static long footerMessageTime = 0;

    /**
     * Panel currently shown in the centre area, null until the first setGamePanel call.
     * actionPerformed calls isAnimated on it, so a panel must be set before gameTimer starts, and
     * newLogon does this.
     */
    private static GamePanel gamePanel = null;
    public static MenuPanel menu;

    /**
     * Data for the logged-on player. logoff replaces it with an empty instance rather than setting
     * it to null.
     */
    private static ActiveData activeData = new ActiveData();

    private static ViewPlayer battlePlayer;

    public static ClientConnectionManager connectionManager;
    
    private static SMPanel mainPanel = new SMPanel();

    public static final int DEFAULT_COMPONENT_HEIGHT = 16;

    public static boolean showTutorial = false;
    public static boolean typingMission = false;

    public static Timer gameTimer;
    /**
     * Last time in milliseconds that panels were flagged for a data refresh.
     */
    private long lastUpdateTime = new Date().getTime();
    /**
     * Last time in milliseconds that request times were reported in test mode.
     */
    private long lastRequestTimeReport = new Date().getTime();
    /**
     * One minute in milliseconds (60000), the interval between request-time reports.
     */
    private static final long requestTimeReportInterval =  1 * 60 * 1000;  // 1 min

    /**
     * Constructor for ClientMainPanel.
     */
    public ClientMainPanel()
    {
        super();

        // Tooltips are turned off for the whole application. The UIManager colours and font below
        // style them only if they are enabled again.
        ToolTipManager.sharedInstance().setEnabled(false);
        UIManager.put("ToolTip.background", Color.BLACK);
        UIManager.put("ToolTip.foreground", Game.UNSELECTED);
        UIManager.put("ToolTip.font", ClientReferenceData.DEFAULT_FONT);

        this.setImage( ImageLoader.loadImage("images/background.jpg") );

        // Creates the header and menu, which the static methods use through their static fields.
        setupLayout();

        connectionManager = new ClientConnectionManager();

        // The timer is created but not started. newLogon starts it and logoff stops it.
        gameTimer = new Timer(screenRefreshRate,this);

        LineDrawFleet.setAnimationMax(10000/screenRefreshRate); // 10 seconds render time for flying fleets
    }

    /**
     * Stops the timer first so no tick runs against the data being reset. It then shows the logon
     * panel and nulls every panel field, so each getter builds a new panel for the next player.
     */
    public static void logoff()
    {
        gameTimer.stop();
        activeData = new ActiveData();
        header.logoff();
        menu.setEnabled(false);
        // getLogonPanel creates the logon panel if needed, so the setGamePanel call below receives
        // a non-null panel.
        getLogonPanel().setPlayerText("");
        setGamePanel(logonPanel);
        allGamePanels.clear();
        galaxyLoaded = false;

        systemMapGamePanel = null;
        fleetScreen = null;
        facilities = null;
        watchBattle = null;
        messages = null;
        shipDesignGamePanel = null;
        playerTechnologyGamePanel = null;
        highScoresGamePanel = null;
        playerGamePanel = null;
        portraitGamePanel = null;
        allianceGamePanel = null;
        allianceDetailGamePanel = null;
        battleCreatorGamePanel = null;
        creditsGamePanel = null;
        fleetGeneratableScreen = null;
        shipDesignBuyScreen = null;
        battleSelector = null;
    }

    /**
     * True only when a panel is shown that is neither the logon panel nor the new-player panel.
     */
    public boolean isLoggedOn()
    {
        // The current game panel indicates the logged on status
        return (gamePanel != null && !(gamePanel instanceof LogonPanel) && !(gamePanel instanceof NewPlayer));
    }

    /**
     * Expects activeData to already hold the player and star system from the logon. The order
     * matters: the battle player needs the player id, and the star system must be set before the
     * requests below are stamped with it.
     */
    public static void newLogon()
    {
        resetBattlePlayer();

        header.newLogon();

        setStarSystem(activeData.getStarSystem());
        // Adds the hyperspace entry, keyed by its integer id, to the star system map.
        activeData.getStarSystems().put(StarSystem.HYPERSPACE.getIdInt(), StarSystem.HYPERSPACE);

        menu.setLayout();

        // An empty success text means checkResponse shows no info message but still updates the
        // header. On failure the server's message, or the text given here, appears in the footer.
        checkResponse(connectionManager.sendRequest( initialiseSMRequest( new RequestSystemMap() ) ), "", "Star system location data load failed"); // Force reload of system locations

        checkResponse(connectionManager.sendRequest( initialiseSMRequest( new RequestColBuildTech() ) ), "", "Basic player data load failed");

        if (activeData.getPlayer().showTutorial())
            showTutorial = true;
        else showTutorial = false;  // Don't remove this!! It does not get reset by the new logon....

        // An unverified player gets the email verification panel. Only the logoff button is
        // enabled and the message buttons are disabled; the menu as a whole stays disabled.
        if (getPlayer().isVerified()) {
            setGamePanel(getSystemMapGamePanel());
            menu.setEnabled(true);
        }
        else {
            setGamePanel(new VerifyEmailPanel());
            menu.setLogoffEnabled(true);
            menu.setMessageButtonsEnabled(false);
        }

        // Started last, after a panel has been set, because every tick reads the current panel.
        gameTimer.start();
    }

    public static GamePanel getCurrentGamePanel()
    {
        return gamePanel;
    }

    public static MenuPanel getMainMenu()
    {
        return menu;
    }

    public static void updateHeader()
    {
        header.update(getActiveData());
    }

    public static ActiveData getActiveData()
    {
        return activeData;
    }

    public static Player getPlayer()
    {
        return activeData.getPlayer();
    }

    /**
     *  Get the single instance of the logon panel creating it if necessary
     * @return
     */
    public static LogonPanel getLogonPanel()
    {
        // Unlike the other getters, this one does not add the logon panel to allGamePanels, and
        // logoff does not null it, so one instance is kept for the life of the client.
        if (logonPanel == null)
            logonPanel = new LogonPanel();
        return logonPanel;
    }

    /**
     *  Get the single instance of the player action panel creating it if necessary
     * @return
     */
    public static PlayerGamePanel getPlayerGamePanel()
    {
        // Created on the first request and registered for periodic refresh. After logoff nulls the
        // field, the next call builds and registers a new panel. The getters below follow the same
        // pattern.
        if (playerGamePanel == null) {
            playerGamePanel = new PlayerGamePanel();
            allGamePanels.add(playerGamePanel);
        }

        return playerGamePanel;
    }

    /**
     *  Get the single instance of the portrait panel creating it if necessary
     * @return
     */
    public static PortraitGamePanel getPortraitGamePanel()
    {
        if (portraitGamePanel == null) {
            portraitGamePanel = new PortraitGamePanel();
            allGamePanels.add(portraitGamePanel);
        }

        return portraitGamePanel;
    }

    public static AllianceListScreen getAllianceGamePanel()
    {
        if (allianceGamePanel == null) {
            allianceGamePanel = new AllianceListScreen();
            allGamePanels.add(allianceGamePanel);
        }

        return allianceGamePanel;
    }

    public static AllianceManagementScreen getAllianceDetailGamePanel()
    {
        if (allianceDetailGamePanel == null) {
            allianceDetailGamePanel = new AllianceManagementScreen();
            allGamePanels.add(allianceDetailGamePanel);
        }

        return allianceDetailGamePanel;
    }

    /**
     *  Get the single instance of the Credits panel creating it if necessary.
     * @return
     */
    public static GamePanel getCreditsGamePanel()
    {
        // Declared to return the general GamePanel type, while the field holds a Credits instance.
        if (creditsGamePanel == null) {
            creditsGamePanel = new Credits();
            allGamePanels.add(creditsGamePanel);
        }

        return creditsGamePanel;
    }

    /**
     *  Get the single instance of the Battle Creator panel creating it if necessary.
     * @return
     */
    public static GamePanel getBattleCreatorGamePanel()
    {
        if (battleCreatorGamePanel == null) {
            battleCreatorGamePanel = new BattleCreator();
            allGamePanels.add(battleCreatorGamePanel);
        }

        return battleCreatorGamePanel;
    }

    public static HighScoresGamePanel getHighScoresGamePanel()
    {
        if (highScoresGamePanel == null) {
            highScoresGamePanel = new HighScoresGamePanel();
            allGamePanels.add(highScoresGamePanel);
        }

        return highScoresGamePanel;
    }

    public static ShipDesignGamePanel getShipDesignGamePanel()
    {
        if (shipDesignGamePanel == null) {
            shipDesignGamePanel = new ShipDesignGamePanel();
            allGamePanels.add(shipDesignGamePanel);
        }

        return shipDesignGamePanel;
    }

    public static ResearchGamePanel getPlayerTechnologyGamePanel()
    {
        if (playerTechnologyGamePanel == null) {
            playerTechnologyGamePanel = new ResearchGamePanel();
            allGamePanels.add(playerTechnologyGamePanel);
        }

        return playerTechnologyGamePanel;
    }

    public static SystemMap getSystemMapGamePanel()
    {
        if (systemMapGamePanel == null) {
            systemMapGamePanel = new SystemMap();
            allGamePanels.add(systemMapGamePanel);
        }

        return systemMapGamePanel;
    }

    public static BattleSelector getBattleSelectorGamePanel()
    {
        if (battleSelector == null) {
            battleSelector = new BattleSelector();
            allGamePanels.add(battleSelector);
        }

        return battleSelector;
    }

    public static WatchBattle getWatchBattleGamePanel()
    {
        if (watchBattle == null) {
            watchBattle = new WatchBattle();
            allGamePanels.add(watchBattle);
        }

        return watchBattle;
    }

    public static FleetGamePanel getFleetGamePanel()
    {
        if (fleetScreen == null) {
            fleetScreen = new FleetGamePanel();
            allGamePanels.add(fleetScreen);
        }

        return fleetScreen;
    }

    public static FleetGamePanelViewGeneratables getFleetGamePanelViewGeneratables()
    {
        if (fleetGeneratableScreen == null) {
            fleetGeneratableScreen = new FleetGamePanelViewGeneratables();
            allGamePanels.add(fleetGeneratableScreen);
        }

        return fleetGeneratableScreen;
    }


    public static ShipDesignBuyScreen getShipDesignBuyPanel()
    {
        if (shipDesignBuyScreen == null) {
            shipDesignBuyScreen = new ShipDesignBuyScreen();
            allGamePanels.add(shipDesignBuyScreen);
        }

        return shipDesignBuyScreen;
    }

    public static FacilitiesMainSplitScreen getFacilitiesGamePanel()
    {
        if (facilities == null) {
            facilities = new FacilitiesMainSplitScreen();
            allGamePanels.add(facilities);
        }

        return facilities;
    }

    public static MessagesGamePanel getMessagesGamePanel()
    {
        if (messages == null) {
            messages = new MessagesGamePanel();
            allGamePanels.add(messages);
        }

        return messages;
    }


    /**
     * Does nothing when the panel is already shown. Otherwise the old panel is deactivated and
     * removed before the new one is added, so the centre area of mainPanel holds one panel at a
     * time. The argument must be non-null, since it is added, activated and resized.
     */
    public static void setGamePanel(GamePanel newGamePanel)
    {
        if ( gamePanel != newGamePanel) {

            if (gamePanel != null) {
                gamePanel.deActivate();
                mainPanel.remove(gamePanel);
            }

            gamePanel = newGamePanel;

            mainPanel.add(gamePanel);
            gamePanel.activate();

            gamePanel.doResize();
            gamePanel.grabFocus();

            // The first panel makes mainPanel visible. Later switches revalidate it so the new
            // child is laid out.
            if (mainPanel.isVisible())
                mainPanel.revalidate();
            else
                mainPanel.setVisible(true);

            mainPanel.repaint();
        }
    }

    /**
     * The fleet must be selected before the panel is shown, so activation sees the chosen fleet.
     */
    public static void navigateViewFleet(Fleet fleet)
    {
        // Set the selected fleet prior to displaying the fleet screen
        getFleetGamePanel().setSelectedFleet(fleet);
        setGamePanel(getFleetGamePanel());
    }

    public static void navigateWatchBattle(ViewBattle vbattle)
    {
        // Set the battle prior to displaying the watch battle screen
        getWatchBattleGamePanel().setViewBattle(vbattle);
        setGamePanel(getWatchBattleGamePanel());
    }

    /**
     * Selects the colony's location on the facilities panel and then shows that panel.
     */
    public static void navigateViewColony(Colony colony) {
        getFacilitiesGamePanel().updateSelection(colony.getLocation());
        ClientMainPanel.setGamePanel(ClientMainPanel.getFacilitiesGamePanel());
    }

    private void setupLayout()
    {
        // BorderLayout regions: header in NORTH, menu in WEST, game panels in CENTER, footer in
        // SOUTH, and a blank label in EAST as a right margin.
        this.setLayout(new BorderLayout());
        this.setBackground(Game.MAP_BACKGROUND );

        header = new HeaderPanel();
        this.add(header, BorderLayout.NORTH);

        menu = new MenuPanel();
        // Enabled by newLogon for verified players and disabled again by logoff.
        menu.setEnabled(false);  // Menu starts disabled and is enabled once the user is logged on.
        this.add(menu, BorderLayout.WEST);

        mainPanel.setLayout(new BorderLayout());

        this.add(mainPanel, BorderLayout.CENTER);

        pnlFooter.setLayout( new BorderLayout() );
        setupGameFooterLabel();
        this.add(pnlFooter, BorderLayout.SOUTH);
        this.add(new JLabel("  "), BorderLayout.EAST );
    }

    /**
     * Replaces whatever the footer holds with the given component. setupGameFooterLabel restores
     * the message label.
     */
    public static void setFootPanel(Component component)
    {
        pnlFooter.removeAll();
        pnlFooter.add(component, BorderLayout.CENTER);
        pnlFooter.revalidate();
    }

    public static void setupGameFooterLabel()
    {
        setFootPanel( gameFooterLabel );
    }

    /**
     * Requires a logged-on player and a current star system. Only the system's id is sent, wrapped
     * in a StarSystemDummy. The security value is the last logon time in seconds, for example
     * 12345678 ms gives 12345.
     */
    public static <T extends SMRequest<?>> T initialiseSMRequest( T request )
    {
        request.setPlayerId( getPlayer().getId() );
        request.setStarSystem( new StarSystemDummy( getStarSystem().getIdInt() ) );
        request.setSecurity( getPlayer().getLastLoggedOnDate().getTime()/1000 );    // in seconds, not ms
        return request;
    }

    /**
     * Non-generic entry point that returns the same request after stamping.
     */
    public static SMRequestGeneral initialiseRequest( SMRequestGeneral request )
    {
        return initialiseSMRequest( request );
    }

    public static StarSystem getStarSystem()
    {
        return starSystem;
    }

    /**
     * Also updates the name in the header, so system must be non-null.
     */
    public static void setStarSystem(StarSystem system)
    {
        starSystem = system;
        header.setStarSystemName(starSystem.getDisplayName());
    }  
    
    public static void showInfoMessage( final String message )
    {
        showMessage( MESSAGE_INFO, message );
    }

    public static void showWarningMessage( final String message )
    {
        showMessage( MESSAGE_WARNING, message );
    }

    public static void showWarningMessage( final String message, boolean shortDuration )
    {
        showMessage( MESSAGE_WARNING, message, shortDuration );
    }

    public static void showErrorMessage( final String message )
    {
        showMessage( MESSAGE_ERROR, message );
    }

    /**
     * Use the server response message if present, else use a generic communication error message.
     *
     * @param response
     */
    public static void failedResponse(Response response)
    {
        failedResponse( response, "Communication Error" );
    }

    /**
     * Use the server response message if present, else use the generic message provided.
     *
     * @param response
     * @param message
     */
    public static void failedResponse(Response response, String message)
    {
        // A null response shows the given message. A failing response shows the server's message
        // when it has one, or the given text otherwise. A passing response shows nothing. If the
        // server text is exactly "You have been logged out!", the client logs off.
        if (response == null)
            showMessage( MESSAGE_ERROR, message );
        else if (!response.isPass()) {
            if (response.getMessage()!=null)
                message = response.getMessage();
            showMessage( MESSAGE_ERROR, message );

            // TODO: Can do this per request if we want to support special messages coming from the server
            if (message.equals("You have been logged out!"))
                logoff();
        }
    }

    public static int getTurn()
    {
        return getActiveData().getTurn();
    }

    public static void setTurn(int turn)
    {
        getActiveData().setTurn(turn);
    }


    /**
     * Show the given message if it is not empty, updating the header first if requested.
     *
     * @param response
     * @param message
     * @param dataUpdate
     */
    public static void successfulResponse(Response response, String message, boolean dataUpdate)
    {
        // The response itself is not read. An empty message shows nothing, while any other text is
        // shown as short-duration info that clears after 5 seconds. A null message is passed on
        // and becomes a blank info message in showMessage.
        if (dataUpdate)
            updateHeader();
        if (!"".equals(message))
            showMessage( MESSAGE_INFO, message, true );
    }

    public static void successfulResponse(Response response)
    {
        successfulResponse(response, "", true);
    }

    public static void successfulResponse(Response response, String message)
    {
        successfulResponse(response, message, true);
    }

    /**
     *
     * @param response
     * @param success
     * @param failure
     * @return True if successful
     */
    public static boolean checkResponse(Response response, String success, String failure)
    {
        return checkResponse(response, success, failure, true);
    }

    /**
     *
     * @param response
     * @param success
     * @param failure
     * @return True if successful
     */
    public static boolean checkResponse(Response response, String success, String failure, boolean dataUpdate)
    {
        // A null response counts as failure and goes to failedResponse with the failure text.
        if (response!=null && response.isPass()) {
            successfulResponse(response, success, dataUpdate);
            return true;
        }

        failedResponse(response, failure);
        return false;
    }

    public static void clearFooterMessage()
    {
        // Blanks the text but leaves footerMessageTime unchanged.
        gameFooterLabel.setText(" ");
    }

    public static void showMessage(int type, String message)
    {
        showMessage(type, message, false);
    }

    /**
     * A null or empty message becomes a single-space info message. Errors are always
     * short-duration. A short message records the current time for actionPerformed to expire it,
     * and -1 keeps the message until it is replaced. For example, an error shown at 1000 ms is
     * cleared on the first tick after 6000 ms.
     */
    public static void showMessage(int type, String message, boolean shortDuration)
    {
        if (message==null || message.equals("")){
            type = MESSAGE_INFO;
            message = " ";
        }

        switch (type)
        {
        default:
            gameFooterLabel.setForeground( Game.SELECTED );
            break;
        case MESSAGE_WARNING:
            gameFooterLabel.setForeground( Game.WARNING_COLOUR );
            break;
        case MESSAGE_ERROR:
            gameFooterLabel.setForeground( Game.ERROR_MESSAGE );
            shortDuration = true;
            break;
        }

        if (shortDuration) {
            footerMessageTime = new java.util.Date().getTime();
        } else
            footerMessageTime = -1;

        gameFooterLabel.setText(message);
    }

    /**
     * Current time in milliseconds, refreshed at the start of each timer tick.
     */
    public static long now;

    /**
     * Runs on the Swing event thread once per timer tick, every screenRefreshRate milliseconds.
     */
    public void actionPerformed(ActionEvent e) {

        now = new java.util.Date().getTime();
        // Only short-duration messages have a non-negative time. Resetting it to -1 stops later
        // ticks from clearing it again.
        if (footerMessageTime >=0  && now - footerMessageTime > footerMessageTimedDuration) {
            gameFooterLabel.setText(" "); // Clear message
            footerMessageTime = -1;
        }

        // Refresh every 10 seconds.
        if (now - lastUpdateTime > 10 * 1000)
        {
            // Every registered panel that wants standard updates is flagged, but only the visible
            // panel starts a refresh now. Hidden panels keep the flag until they are next checked.
            lastUpdateTime = now;
            for (GamePanel gp : allGamePanels)
                if (gp.isStandardUpdateRequired())
                    gp.setDataRefreshRequired(true);
            if (gamePanel!=null && gamePanel.getDataRefreshRequired()) {
                gamePanel.startDataRefresh();
            }
        }

        // Run all the animations
        if (gamePanel.isAnimated()) {
            // Each tick advances the animation by one frame and repaints, so animation speed
            // follows screenRefreshRate.
            gamePanel.incAnimations();
            gamePanel.repaint();
        }

        if (isTestMode()) {
            // In test mode request timings are reported at most once per minute.
            if (now - lastRequestTimeReport > requestTimeReportInterval)
            {
                connectionManager.reportRequestTimes();
                lastRequestTimeReport = now;
            }
        }
    }

    public static void setPortrait(ImageComponent label, Player player)
    {
        // Sets the portrait image that ImagePlayerPortrait.findImage picks for the player.
        label.setImage(ImagePlayerPortrait.findImage(player));
    }

    public static ViewPlayer getBattlePlayer() {
        return battlePlayer;
    }

    public static void setBattlePlayer(ViewPlayer player) {
        battlePlayer = player;
    }

    public static void resetBattlePlayer() {
        // Builds a fresh ViewPlayer from the current player's id, so a player must be loaded.
        battlePlayer = new ViewPlayer(activeData.getPlayer().getId());
    }

    public static void setGalaxyLoaded(boolean galaxyLoaded) {
        ClientMainPanel.galaxyLoaded = galaxyLoaded;
    }

    public static boolean isGalaxyLoaded() {
        return galaxyLoaded;
    }

    public static boolean isTestMode() {
        // True when the configured host is in test mode or the logged-on player is an
        // administrator. A null player counts only for the host check.
        return ReferenceData.CURRENT_HOST.isTestMode() || (getPlayer()!=null && getPlayer().isAdministrator());
    }

    public static void exitGame() {
        // The current panel is deactivated before deciding whether to exit.
        getCurrentGamePanel().deActivate();

        // A player with no password set is sent to the name panel instead of exiting. Calling
        // exitGame again from that panel skips this branch and ends the process.
        if (getPlayer()!=null && !getPlayer().isPasswordSetup()) {
            if (!(getCurrentGamePanel() instanceof PlayerNamePanel)) {
                setGamePanel(new PlayerNamePanel(true));
                return;
            }
        }

        System.exit(0);
    }

    public static void sendSMRequestNoDataNoWait( SMRequest<?> request, ResponseListener<?> listener )
    {
        // Stamps the request with player, star system and security value, then passes it with the
        // listener to the connection manager's no-wait send.
        connectionManager.sendRequestNoWait( initialiseSMRequest(request), listener );
    }

    public static void sendRequestNoWait( RequestFromClient request, ResponseListener<?> listener )
    {
        // Sends the request as given, without the stamping done by initialiseSMRequest.
        connectionManager.sendRequestNoWait( request, listener );
    }
}
