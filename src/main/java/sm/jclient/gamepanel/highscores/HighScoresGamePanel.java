/*
 * Fetches high scores from the server and shows them in a table. run sends a RequestHighScores; on
 * a good response it clears the table and adds one ranked row per player, then selects and scrolls
 * to the active player's row. endDataRefresh runs whether or not the response passed its check.
 * Double-clicking a row switches to the player panel showing that row's player.
 */
package sm.jclient.gamepanel.highscores;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.jclient.ImageComponent;
import sm.jclient.ScrollPane;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestHighScores;
import sm.message.ResponseHighScores;
import sm.player.Player;

public class HighScoresGamePanel extends GamePanel {

	private static final long serialVersionUID = -7704102118213304071L;
	
	private List<Player> players;
	
	private HighScoreTable highScoreTable;
	private HighScoreTableModel highScoreTableModel;
			
	public HighScoresGamePanel() {
					
		setupLayout();
		
		startDataRefresh();
		
	}
	
	private void setupLayout() {
		
		highScoreTableModel = new HighScoreTableModel();
		highScoreTable = new HighScoreTable(highScoreTableModel);
						
		setLayout(new BorderLayout());
		
		add(new ScrollPane(highScoreTable), BorderLayout.CENTER);
		
		/** Double click to view player*/
		highScoreTable.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseClicked(MouseEvent arg0) {
				
				// Opens the player of the currently selected row.
				if (arg0.getClickCount() == 2) viewPlayer();
				
			}
			
			@Override
			public void mouseEntered(MouseEvent arg0) {
			}
			
			@Override
			public void mouseExited(MouseEvent arg0) {
			}
			
			@Override
			public void mousePressed(MouseEvent arg0) {
			}
			
			@Override
			public void mouseReleased(MouseEvent arg0) {
			}
		});
		
	}

	@Override
	public void run() {
	
		// The response is cast to ResponseHighScores; if checkResponse rejects it, the rows from
		// the previous refresh stay in place.
		ResponseHighScores response = (ResponseHighScores)sendRequest(new RequestHighScores());
		
		if (ClientMainPanel.checkResponse(response, "", "High Scores not Retrieved")) {
			
			players = response.getPlayers();
			
			int position = 0;
	    	// Every row is removed before refilling, so repeated refreshes do not add duplicate
	    	// rows.
	    	while (highScoreTableModel.getRowCount() > 0) {
	    		highScoreTableModel.removeRow(0);
	    	}

			for (Player player : players) {
				// Players flagged as the main player are skipped and take no position, so
				// positions stay consecutive: with three players where the second is the main
				// player, the rows read 1 and 2.
				if (!player.isMainPlayer()) {
					position++;
					
					// Portrait needs to be in the form of an image, so use ImageComponent as a reliable way to get image.
					ImageComponent imagePortrait = new ImageComponent();
					ClientMainPanel.setPortrait(imagePortrait, player);	 
					// Values follow the model's column order: position, the Player object,
					// portrait image, total XP under Level, formatted score, and house.
					highScoreTableModel.addRow(new Object[]{String.valueOf(position), player, imagePortrait.getImage(), 
							String.valueOf(player.getXpTotal()), Game.DEFAULT_FORMAT.format(player.getScore()), player.getHouse() 
							});					
				
					if (player.equals(ClientMainPanel.getActiveData().getPlayer())) {
						// Rows are added in order starting at index zero, so the row index is
						// position minus one.
						highScoreTable.getSelectionModel().setSelectionInterval(position - 1, position - 1);      
							
						Rectangle rect = highScoreTable.getCellRect(position - 1, 0, true);
						highScoreTable.scrollRectToVisible(rect);
					}
					
					
				}
			}
			
			
		}
		
		endDataRefresh();
		
	}
	
	@Override
	public String getHelp() {
		return null;
	}
	
	@Override
	public boolean isAnimated() {
		return false;
	}
	
    private void viewPlayer() {
		
    	// Reads the Player object held in the Player column of the selected row and hands it to
    	// the player panel before switching to that panel.
    	Player player = (Player)highScoreTable.getValueAt(highScoreTable.getSelectedRow(), HighScoreTableModel.playerColumn);
    	ClientMainPanel.getPlayerGamePanel().setPlayer(player);
    	ClientMainPanel.setGamePanel(ClientMainPanel.getPlayerGamePanel());
    	
    
    }	
	
}
