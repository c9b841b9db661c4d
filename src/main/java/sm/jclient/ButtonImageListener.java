/*
 * Callbacks fired by ButtonImageSquareAbs after its own hover handling on enter and on exit.
 */
package sm.jclient;

public interface ButtonImageListener {
	void buttonImageEntered(ButtonImageSquareAbs buttonImage);
	void buttonImageExited(ButtonImageSquareAbs buttonImage);
}
