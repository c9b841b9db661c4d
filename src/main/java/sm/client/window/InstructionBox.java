/*
 * Draws a text prompt in a box, with an optional arrow pointing at a screen unit or in a fixed
 * direction. The box is placed either at an explicit top/left or, when it has a subject, next to
 * that subject on each paint. Arrow directions are chosen by the caller or, when a map is given,
 * from the subject's side of the map. Once built, the box border fades over repeated incAnimation
 * calls while paint keeps drawing the arrow and text.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import sm.Game;
import sm.Point;
import sm.client.ClientReferenceData;
import sm.client.SMClient;
import sm.jclient.gamepanel.GameMap;

public class InstructionBox extends PaintableWindow implements GraphicsDurable {
	// distance between the box and its subject
	private static final int verticalAdjust = 50;
	private static final int horizontalAdjust = 100;
	//screen position adjustments
	private static final int gap = 4;
	private static final int headLength = 20;
	
	public static final int arrowLength = 70;
	public static final int no_arrow = 0;
	/**
	 * The left and up constants share -1, and the right and down constants share 1, so one value
	 * works as a sign in placement math such as top = subject top - arrowVertical *
	 * verticalAdjust.
	 */
	public static final int arrow_left = -1;
	public static final int arrow_right = 1;
	public static final int arrow_up = -1;
	public static final int arrow_down = 1;
	
	public static final int click = 1;
	public static final int hover = 2;
	
	private int arrowHorizontal;
	private int arrowVertical;
	
	/**
	 * The box size is measured from the text only on the first paint that has text, and later
	 * calls to setText do not re-measure it.
	 */
	private boolean metricsSet = false;
	
	private GameMap map;
	private DisplayUnitInterface subject;
	private String text;
	private int action = click;
	
	private Color boxColor;
	private int boxFade;
	
	public InstructionBox(){
	}
	
	/**
	 * Every constructor except the no-argument one passes through here, so each of them sets the
	 * fade start and plays the message sound.
	 */
	private InstructionBox(String text, int arrowHorizontal, int arrowVertical){
		this();
		setBackGround(Color.black);
		this.text = text;
		this.arrowHorizontal = arrowHorizontal;
		this.arrowVertical = arrowVertical;
		
		boxColor = Game.BRIGHT_WHITE;
		// Fade counter: incAnimation lowers it by 5 per tick, so the border lasts 30 ticks.
		boxFade = 150;
		
		//play sound
		SMClient.soundPlayer.playSound("sounds/Message1.WAV", .3f);
	}
	
	public InstructionBox(String text, int top, int left, int arrowHorizontal, int arrowVertical){
		this(text, arrowHorizontal, arrowVertical);
		
		this.setTop(top);
		this.setLeft(left);
	}
	
	public InstructionBox(String text, int top, int left, boolean expired){
		this(text, top, left, no_arrow, no_arrow);
	}
	
	public InstructionBox(String text, DisplayUnitInterface subject, int arrowHorizontal, int arrowVertical){
		this(text, arrowHorizontal, arrowVertical);
		this.subject = subject;
	}
	
	public InstructionBox(String text, GameMap map, DisplayUnitInterface subject){
		this(text, subject, no_arrow, no_arrow);
		this.map = map;
	}

	public DisplayUnitInterface getSubject() {
		return subject;
	}

	public void setSubject(DisplayUnitInterface s) {
		subject = s;
	}

	public void paint(Graphics2D g) {
		if (text == null){
			return;
		}
		g.setFont(ClientReferenceData.LARGE_FONT);
		
		if (!metricsSet){
			Rectangle2D textMetrics = g.getFontMetrics().getStringBounds(text, null);
			setWidth((int)textMetrics.getWidth() + gap);
			setHeight((int)textMetrics.getHeight() + gap);
			
			metricsSet = true;
		}
		
		g.setColor(Game.GAME_PANEL_TITLE);
		
		if (subject != null){
			// With a map, the arrow points toward the subject's half of the map. For example, on a
			// map 800 wide, a subject at left 500 (more than 400) gets arrow_right, so the box
			// sits to its left.
			if (map != null){
				if (subject.getLeft() > (map.getWidth() / 2)){
					arrowHorizontal = arrow_right;
				}
				else {
					arrowHorizontal = arrow_left;
				}
				if (subject.getTop() > (map.getHeight() / 2)){
					arrowVertical = arrow_down;
				}
				else {
					arrowVertical = arrow_up;
				}
			}
			
			if (arrowHorizontal != no_arrow){
				// With arrow_left, the box sits right of the subject. For a subject at left 300
				// and width 20, the box left is 300+20+100=420. With arrow_right and a box 100
				// wide, the box left is 300-100-100=100.
				if (arrowHorizontal == arrow_left){
					setLeft(subject.getLeft() + subject.getWidth() + horizontalAdjust);
				}
				else {
					setLeft(subject.getLeft() - getWidth() - horizontalAdjust);
				}
				
				setTop(subject.getTop() - arrowVertical * verticalAdjust);
			}
			else {
				// Vertical-only arrow: the box is centred on the subject. For arrow_up it sits
				// below the subject, so the arrow points up at it, and for other values it sits
				// above.
				setLeft(subject.getLeft() + (subject.getWidth() / 2) - (getWidth() / 2));
				
				if (arrowVertical == arrow_up){
					setTop(subject.getTop() + subject.getHeight() + verticalAdjust);
				}
				else {
					setTop(subject.getTop() - getHeight() - verticalAdjust);
				}
			}
		}
		// The arrow starts on the box edge facing the subject, or at the box's mid-height for
		// horizontal arrows, and ends a gap short of the subject. Without a subject it has a fixed
		// length instead.
		if (arrowHorizontal != no_arrow || arrowVertical != no_arrow){
			int x0, x1;
			if (arrowHorizontal == arrow_left) {
				x0 = getLeft() - gap;
				
				if (subject != null){
					x1 = subject.getLeft() + subject.getWidth() + gap;
				}
				else {
					x1 = x0 - arrowLength;
				}
			}
			else if (arrowHorizontal == arrow_right){
				x0 = getLeft() + getWidth() + gap;
				
				if (subject != null){
					x1 = subject.getLeft() - gap;
				}
				else {
					x1 = x0 + arrowLength;
				}
			}
			else {
				x0 = getLeft() + (getWidth() / 2);
				x1 = x0;
			}
		
			int y0, y1;
			if (arrowHorizontal == no_arrow){
				if (arrowVertical == arrow_down){
					y0 = getTop() + getHeight() + gap;
				}
				else {
					y0 = getTop() - gap;
				}
			}
			else {
				y0 = getTop() + (getHeight() / 2);
			}
			if (subject != null){
				if (arrowVertical == arrow_down){
					y1 = subject.getTop() - gap;
				}
				else {
					y1 = subject.getTop() + subject.getHeight() + gap;
				}
			}
			else {
				y1 = y0 + (arrowVertical * verticalAdjust);
			}
		
			Point p0 = new Point(x0, y0);
			Point p1 = new Point(x1, y1);
		
			// Each head stroke is headLength long, starts at the tip and is set at a fixed angle
			// from this start-to-tip bearing.
			double bearing = p0.getBearing(p1);
		
			// draw arrow
			g.drawLine(x0, y0, x1, y1);
		
			x0 = x1;
			y0 = y1;
		
			// left arrow head line
			x1 = x0 + ((int)(headLength * Math.sin(bearing + 2.827433388230814)));
			y1 = y0 + ((int)(headLength * Math.cos(bearing + 2.827433388230814)));
			g.drawLine(x0, y0, x1, y1);
		
			//right arrow head line
			x1 = x0 + ((int)(headLength * Math.sin(bearing + 3.455751918948773)));
			y1 = y0 + ((int)(headLength * Math.cos(bearing + 3.455751918948773)));
			g.drawLine(x0, y0, x1, y1);
		}
		
		// write text
		g.drawString(text, getLeft() + 2, getTop() + getHeight() - gap);
		
		// The border is drawn only while the fade runs.
		if (boxFade > 0){
			g.setColor(boxColor);
			//border
			g.drawRect(getLeft(), getTop(), getWidth(), getHeight());
		}
		
	}
	
	public void setAction(int action){
		this.action = action;
	}
	
	public int getAction(){
		return action;
	}

	/**
	 * Always reports not expired.
	 */
	public boolean hasExpired() {
		return false;
	}

	public void incAnimation() {
		// The first 10 ticks shade the border from white toward the selection colour with weight
		// (boxFade-100)*2, going 100, 90 and so on. After that it shades from the selection colour
		// toward black with weight boxFade.
		if (boxFade > 0){
			if (boxFade > 100){
				boxColor = GraphicsHelper.calcColorShade(Game.BRIGHT_WHITE, Game.SELECTED, (boxFade - 100) * 2);
			}
			else {
				boxColor = GraphicsHelper.calcColorShade(Game.SELECTED, Color.BLACK, boxFade);
			}
			boxFade -= 5;
			
		}
		
	}
	
	public boolean isAnimated(){
		if (boxFade > 0){
			return true;
		}
		else {
			return false;
		}
	}
	

	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Equality and hashCode depend only on text, so two boxes with the same message are equal
	 * whatever their position, subject or arrow.
	 */
	public boolean equals(Object o) {
		if (o instanceof InstructionBox){
			return text.equals(((InstructionBox)o).text);
		}
		else {
			return false;
		}
	}

	public int hashCode() {
		return text.hashCode();
	}
}
