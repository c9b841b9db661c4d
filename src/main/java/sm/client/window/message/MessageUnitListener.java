/*
 * Callback a MessageUnit makes once, when its last line has been typed.
 */
package sm.client.window.message;

public interface MessageUnitListener
{
  public void messageTypingComplete(MessageUnit message);
}
