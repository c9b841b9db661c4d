/*
 * Builds the client's side menu from three stacked sub-panels: message paging arrows at the top,
 * the main game views in the centre, and secondary actions plus a version label at the bottom. The
 * buttons are created once in the constructor, and setLayout arranges them. setEnabled and
 * setMessageButtonsEnabled toggle groups of buttons, while the getters hand individual buttons to
 * other code. The arrow buttons are recreated on every setLayout call, so the enabling methods
 * always act on the latest pair.
 */
package sm.jclient.menu;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.Button;
import sm.jclient.Label;

/**
 * Displays each of the menu buttons.
 */
public class MenuPanel extends JPanel
{
   /**
    * Generated serial id
    */
   private static final long serialVersionUID = 1L;

   /**
    * Created once in the constructor and reused on every relayout, so any state set on them
    * survives setLayout.
    */
   private Button alliances;
   private Button battleCreator;
   private Button battleViewer;
   private Button credits;
   private Button exit;
   private Button facilities;
   private Button fleet;
   private Button highScores;
   private Button logon;
   private Button messages;
   private Button player;
   private Button portrait;
   private Button playerTechnology;
   private Button systemMap;

   /**
    * These sub-panels and arrow buttons are replaced on every setLayout call. getMenuMinorY and
    * setMessageButtonsEnabled see only the current ones.
    */
   private JPanel menuLocal;
   private JPanel menuMinor;
   /**
    * Both arrow buttons act on the system map panel's title messages.
    */
   private PreviousMessageMenuButton prevMsg;
   private NextMessageMenuButton nextMsg;

   /**
    *
    */
   public MenuPanel()
   {
      alliances = new AllianceMenuButton();
      battleCreator = new BattleCreator();
      battleViewer = new BattleViewer();
      credits = new Credits();
      exit = new Exit();
      facilities = new Facilities();
      fleet = new Fleet();
      highScores = new HighScores();
      logon = new Logon();
      messages = new Messages();
      player = new Player();
      portrait = new PortraitMenuBtn();
      playerTechnology = new PlayerTechnology();
      systemMap = new SystemMapMenuButton();

      // Must run after every button field is assigned, because setLayout adds them all to
      // sub-panels.
      setLayout();
   }

   /**
    *
    */
   public void setLayout()
   {
      // Clears the previous sub-panels so that calling setLayout again does not stack duplicate
      // panels.
      removeAll();

      GridBagConstraints c = new GridBagConstraints();

      // New arrow buttons each time, so their earlier enabled state is not carried over to the new
      // pair.
      prevMsg = new PreviousMessageMenuButton();
      nextMsg = new NextMessageMenuButton();
      menuLocal = new JPanel();
      menuLocal.setOpaque(false);
      menuLocal.setLayout(new GridBagLayout());
      // One GridBagConstraints object is reused for all three sub-panels. Each section resets
      // gridx, gridy and insets before adding.
      c.fill = GridBagConstraints.HORIZONTAL;
      c.anchor = GridBagConstraints.CENTER;
      c.insets = new Insets(6, 6, 6, 6);
      c.gridx = 0;
      c.gridy = 0;
      menuLocal.add(prevMsg, c);
      // The two arrows sit side by side in row 0, at columns 0 and 1.
      ++c.gridx;
      menuLocal.add(nextMsg, c);

      JPanel menuMain = new JPanel();
      menuMain.setOpaque(false);
      menuMain.setLayout(new GridBagLayout());
      c.fill = GridBagConstraints.HORIZONTAL;
      c.anchor = GridBagConstraints.CENTER;
      c.insets = new Insets(6, 6, 6, 6);
      c.gridx = 0;
      c.gridy = 0;
      // The main view buttons form a single column, rows 0 to 4, from system map down to battle
      // viewer.
      menuMain.add(systemMap, c);
      ++c.gridy;
      menuMain.add(fleet, c);
      ++c.gridy;
      menuMain.add(facilities, c);
      ++c.gridy;
      menuMain.add(playerTechnology, c);
      ++c.gridy;
      menuMain.add(battleViewer, c);

      menuMinor = new JPanel();
      menuMinor.setOpaque(false);
      menuMinor.setLayout(new GridBagLayout());
      // Fill stays HORIZONTAL from the earlier sections; only the anchor and the tighter insets of
      // 3 change.
      c.anchor = GridBagConstraints.SOUTH;
      c.insets = new Insets(3, 3, 3, 3);
      c.gridx = 0;
      c.gridy = 0;
      menuMinor.add(highScores, c);
      ++c.gridy;
      menuMinor.add(player, c);
      // Test mode inserts extra rows and shifts everything after them. Normally messages is row 2
      // and the version label row 8; in test mode messages is row 4, battle creator row 5 and the
      // version label row 11.
      if ( ClientMainPanel.isTestMode() )
      {
         ++c.gridy;
         menuMinor.add(portrait, c);
         ++c.gridy;
         menuMinor.add(alliances, c);
      }
      ++c.gridy;
      menuMinor.add(messages, c);

      if ( ClientMainPanel.isTestMode() )
      {
         ++c.gridy;
         menuMinor.add(battleCreator, c);
      }
      ++c.gridy;
      menuMinor.add(credits, c);
      ++c.gridy;
      menuMinor.add(logon, c);

      ++c.gridy;
      menuMinor.add(exit, c);
      // Two blank labels give two rows of spacing between exit and the version label.
      for ( int i = 0; i < 2; ++i )
      {
         ++c.gridy;
         menuMinor.add(new Label(" "), c);
      }
      ++c.gridy;
      // The version text is a fixed literal, not read from any build data.
      Label versionLabel = new Label("0.9.29");
      versionLabel.setFont(ClientReferenceData.SMALL_FONT);
      menuMinor.add(versionLabel, c);

      // The panel-level layout must be BorderLayout so the NORTH, CENTER and SOUTH placements
      // below take effect.
      setLayout(new BorderLayout());
      setOpaque(false);
      add(menuLocal, BorderLayout.NORTH);
      add(menuMain, BorderLayout.CENTER);
      add(menuMinor, BorderLayout.SOUTH);

      // Revalidates because components were removed and added after the panel may already be on
      // screen.
      revalidate();
   }

   /**
    * @return Y position of the minor menu panel
    */
   public int getMenuMinorY()
   {
      // Reads the minor panel's position inside this panel, which is only meaningful after Swing
      // has laid the panel out.
      return menuMinor.getY();
   }

   /**
    * Set menu button to enabled or disabled
    *
    * @param enabled
    */
   @Override
   public void setEnabled(final boolean enabled)
   {
      // Does not call super.setEnabled, so the panel itself keeps its state; only the listed
      // buttons change. Exit is left out, so it stays usable.
      battleCreator.setEnabled(enabled);
      battleViewer.setEnabled(enabled);

      credits.setEnabled(enabled);
      facilities.setEnabled(enabled);
      fleet.setEnabled(enabled);
      highScores.setEnabled(enabled);
      // logoff button
      logon.setEnabled(enabled);

      messages.setEnabled(enabled);
      player.setEnabled(enabled);
      portrait.setEnabled(enabled);
      alliances.setEnabled(enabled);
      playerTechnology.setEnabled(enabled);
      systemMap.setEnabled(enabled);

      // The arrows are toggled through the helper, so they follow the same flag as the other
      // buttons.
      setMessageButtonsEnabled(enabled);
   }

   /**
    * Toggles only the logon button, independently of the bulk setEnabled.
    */
   public void setLogoffEnabled(final boolean enabled)
   {
      logon.setEnabled(enabled);
   }


   /**
    * Exposes the messages button so other code can act on it directly.
    */
   public Button getMessages()
   {
      return messages;
   }

   public Button getBattleViewer()
   {
      return battleViewer;
   }

   public Button getFacilities()
   {
      return facilities;
   }

   public Button getSystemMap()
   {
      return systemMap;
   }

   public Button getFleet()
   {
      return fleet;
   }

   public Button getPlayer()
   {
      return player;
   }

   /**
    * Acts on whichever arrow pair the latest setLayout created.
    */
   public void setMessageButtonsEnabled(final boolean enabled)
   {
      prevMsg.setEnabled(enabled);
      nextMsg.setEnabled(enabled);
   }
}
