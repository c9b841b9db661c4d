package sm.client.window;

import java.util.ArrayList;
import java.util.List;

import sm.LineDrawPoint2D;
import sm.battle.ViewExplosion;

/**
 * An explosion made of radiating lines. Each move counts down the duration and pushes every line
 * outward by its own velocity.
 */
public abstract class LineExplosion extends LineDrawExplosion {
	private List<LineDrawPoint2D> lineDrawPoints = new ArrayList<LineDrawPoint2D>();
	
	public LineExplosion(ViewExplosion explosion){
		super(explosion);
	}
	
	public List<LineDrawPoint2D> getLineDrawPoints(){
		return lineDrawPoints;
	}

	public void addLineDrawPoint(LineDrawExplosionLine p){
		lineDrawPoints.add(p);
	}
	
	public void move(){
		// Every point must be a LineDrawExplosionLine for the cast below. addLineDrawPoint adds
		// only that type.
		super.move();
		for (LineDrawPoint2D p : lineDrawPoints){
			((LineDrawExplosionLine)p).move();
		}
	}
	
}
