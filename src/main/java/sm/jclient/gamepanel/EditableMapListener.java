package sm.jclient.gamepanel;

import java.util.ArrayList;

import sm.client.window.DisplayUnitInterface;

/**
 * Told when the selection of an EditableMap changes and when its selected units have been dragged.
 * Both receive the map's own selection list.
 */
public interface EditableMapListener {

	public void selectionChanged(ArrayList<DisplayUnitInterface> selection);

	public void unitsDragged(ArrayList<DisplayUnitInterface> selection);
}
