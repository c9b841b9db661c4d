/*
 * Callbacks from a DialoguePanel: dialogueOK on OK, then dialogueClosed on every OK or cancel.
 */
package sm.jclient;

public interface DialogueListener {
	public void dialogueOK(DialoguePanel thisDialogue) throws Exception;

	public void dialogueClosed(DialoguePanel thisDialogue);
}
