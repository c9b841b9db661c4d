/*
 * Draws a text label that acts as a button. The first paint measures the string in the current
 * font and sizes the component to fit it. Every paint draws the text, and also draws a highlight
 * image over it while the mouse hovers. Mouse moves update that hover flag through hit, and a
 * press plays a click sound before the event goes on to the parent.
 */
package sm.client.window;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.client.SMClient;

public class ClickableText extends PaintableImpl {
	private static final int gap = 4;
		
	private String text;
	private Font font;
	private boolean metricsSet = false;
	private boolean entered; 

	private static Image selectedImage = ImageLoader.loadImage("images/buttonmoved.png");
	
	public ClickableText(String text) {
		this.text = text;
		font = ClientReferenceData.LARGE_FONT2_BOLD;
		entered = false;
	}
	
	@Override
	public void setTop(int top) {
		super.setTop(top);	   
	}
	

	@Override
	public void paint(Graphics2D g) {	
		g.setColor(Game.SELECTED);
		g.setFont(font);
		// Font metrics need a Graphics2D, so the size is measured once, on the first paint. For
		// example, a 100x20 string bound gives 104x24 with the gap of 4.
		if (!metricsSet) {
			Rectangle2D textMetrics = g.getFontMetrics().getStringBounds(text, null);
			setWidth((int)textMetrics.getWidth() + gap);
			setHeight((int)textMetrics.getHeight() + gap);
			metricsSet = true;
		}
		
		g.drawString(text, getLeft() + (gap / 2), getTop() + getHeight() - 10);
		
		if (entered) {
			g.drawImage(selectedImage, getLeft(), getTop(), getWidth(), getHeight(), null , null);			
		}
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
		SMClient.soundPlayer.playSound("sounds/click.wav",1);
		super.mousePressed(event);
	 	}

	@Override
	public void mouseMoved(MouseEvent event) {
		// hit returns Integer.MAX_VALUE for a miss, so any other value counts as hovering.
		entered = hit(event.getX(), event.getY())!= Integer.MAX_VALUE;
		super.mouseMoved(event);
	}	
	
}
