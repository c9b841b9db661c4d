/*
 * A bordered 200 by 200 panel that shows a "Command Points" caption and draws its border with
 * Game.SELECTED when it is built.
 */
package sm.jclient.panel;

import java.awt.Dimension;

import sm.Game;
import sm.jclient.Label;
import sm.jclient.SMPanelwBorder;
import sm.player.Player;

public class CommandPointPanel extends SMPanelwBorder {

	private static final long serialVersionUID = 1L;

	String text;
  
    public CommandPointPanel(Player player)
    {
        setPreferredSize(new Dimension(200, 200));
        paintBorder (Game.SELECTED);
        
        text = "Command Points";
        add(new Label (text));

    }
 	
}
