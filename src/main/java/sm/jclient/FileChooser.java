/*
 * A plain JFileChooser subclass that adds only a fixed serial version id.
 */
package sm.jclient;

import javax.swing.JFileChooser;

public class FileChooser extends JFileChooser {
	private static final long serialVersionUID = 7515782254630974387L;
}
