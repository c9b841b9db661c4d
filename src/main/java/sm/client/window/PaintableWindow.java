/*
 * Adds a settable background colour to the paintable base. The colour stays null until
 * setBackGround is called.
 */
package sm.client.window;

import java.awt.Color;

public abstract class PaintableWindow extends PaintableImpl {

    private Color backGround;
    
    public void setBackGround(Color c){
    	backGround = c;
    }

    public Color getBackGround() {
        return backGround;
    }
}
