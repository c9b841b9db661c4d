/*
 * Defines six columns, the third one untitled, and refuses editing for every cell.
 */
package sm.jclient.gamepanel.highscores;

import javax.swing.table.DefaultTableModel;

public class HighScoreTableModel extends DefaultTableModel {
	
	private static final long serialVersionUID = -2884115884964494954L;
	
	/**
	 * Index of the Player column, used to read the Player object back from a selected row.
	 */
	final public static int playerColumn = 1;
	
	public HighScoreTableModel() {
		super();
		addColumn("Position");
		addColumn("Player");
		addColumn("");
		addColumn("Level");
		addColumn("Assets");
		addColumn("House");
	}
	
    @Override
	public boolean isCellEditable(int row, int column) {
		return false;
    }

}
