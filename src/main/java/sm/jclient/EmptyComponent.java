package sm.jclient;

import javax.swing.JComponent;

/**
 * EmptyComponent does not implement <code>paint()</code>, it is used to give
 * the layout manager a component
 */
public class EmptyComponent extends JComponent {
	/**
	 * Only a serial version; nothing is painted.
	 */
	private static final long serialVersionUID = 1L;
}
