/*
 * Shows a scaled unit as a looping animation of frames loaded from numbered image files, and
 * reports a hit distance for mouse picking. The constructor loads frames until the first missing
 * file and splits the loop period across them. paintLocal draws the current frame and steps it
 * using the shared ClientMainPanel.now clock. Each size and position setter keeps a centred
 * "visual" box up to date, and hit tests against that box.
 */
package sm.client.window;

import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Date;

import sm.Point;
import sm.Scaleable;
import sm.client.ClientMainPanel;
import sm.client.ImageLoader;

public abstract class AnimatedUnit extends DisplayUnit implements GraphicsMatchable{

    private ArrayList<Image> images = new ArrayList();
    /**
     * Index into images; paintLocal wraps it back to 0 once it reaches the frame count.
     */
    private int currentImage = 0;
    /**
     * Milliseconds each frame stays on screen, fixed in the constructor.
     */
    private int interval;
    private long prevTime = new Date().getTime();
    private int visualTop;
    private int visualLeft;
    private int visualHeight;
    private int visualWidth;
    private boolean unitMatched = true;

    public AnimatedUnit(Scaleable unit,String filename,String fileExtension,
            int animationLoopPeriod){
        this(unit,filename,fileExtension,animationLoopPeriod,1);
    }

    public AnimatedUnit(Scaleable unit,String filename,String fileExtension,
            int animationLoopPeriod,int counterSkip){
        this.setUnit(unit);
        setWidth(unit.getSize());
        setHeight(unit.getSize());
        boolean imageOK = true;
        int counter = 0;
        // Loading stops at the first missing number, so frames must be numbered without gaps. With
        // counterSkip 2 the names tried are filename2, filename4, filename6 and so on.
        while (imageOK){
            counter += counterSkip;
            Image image = ImageLoader.loadImage(filename+counter+fileExtension, false);
            if (image != null){
                images.add(image);
            } else {
                imageOK = false;
            }
        }
        // A unit with no frames is rejected here, since both painting and the interval division
        // need at least one frame.
        if (images.isEmpty()){
            throw new RuntimeException("No images found for "
                    +filename+"%d"+fileExtension);
        }
        // The period is split over the loaded frame count. With frames 1..4 and a period of 1000,
        // interval is 250.
        this.interval = animationLoopPeriod / images.size();
    }

    protected abstract int getSizeMax();

    protected abstract int getSizeMin();

    protected abstract float getSizeMaxMultiplier();

    /**
     * Size is getSizeMax() * ratio * getSizeMaxMultiplier(), clamped to [getSizeMin(),
     * getSizeMax()]. With max 100, min 20 and multiplier 1.5, ratio 0.5 gives 75, while ratio 0.1
     * gives 15, which is raised to 20.
     */
    public void setSize(double ratio){
        this.ratio = ratio;
        int size = (int) (getSizeMax() * ratio * getSizeMaxMultiplier());
        if (size > getSizeMax()){
            size = getSizeMax();
        } else if (size < getSizeMin()){
            size = getSizeMin();
        }
        setHeight(size);
        setWidth(size);
    }

    public boolean getUnitMatched(){
        return unitMatched;
    }

    public void setUnitMatched(boolean b){
        this.unitMatched = b;
    }

    public void paintLocal(Graphics2D g) {
        if (images.size() > 0 && currentImage <= images.size()){
            Image image = images.get(currentImage);
            g.drawImage(image,getLeft(),getTop(),getWidth(),getHeight(),null,null);
        }
        // The frame steps at most once per paint, so a long gap between paints does not skip
        // frames; prevTime restarts from now.
        if (ClientMainPanel.now
                > (prevTime + interval)){
            currentImage++;
            prevTime = ClientMainPanel.now;
        }
        if (currentImage >= images.size()){
            currentImage = 0;
        }
    }

    protected float getVisualRatio(){
        return 1.0f;
    }

    /**
     * Returns the distance from the click to the visual centre when the unit is enabled and the
     * click lies within 10 pixels of the visual box; otherwise returns Integer.MAX_VALUE, so a
     * caller can pick the smallest. For a 40 by 40 box at left 100, top 50, a click at (125,70)
     * returns 5.
     */
    public int hit(int x,int y){
        if (isEnabled()
            && x > getVisualLeft() - 10 && x < getVisualLeft() + getVisualWidth() + 10
             && y > getVisualTop() - 10 && y < getVisualTop() + getVisualHeight() + 10)
        {
            return (int) new sm.Point(getVisualLeft() + (getVisualWidth() / 2),
                    getVisualTop() + (getVisualHeight() / 2)).getDistance(new sm.Point(x,y));
        }
        return Integer.MAX_VALUE;
    }

    public int getVisualHeight() {
        return visualHeight;
    }

    public void setHeight(int height) {
        super.setHeight(height);
        visualHeight = (int) (getHeight() * getVisualRatio());
    }

    public int getVisualWidth() {
        return visualWidth;
    }

    public void setWidth(int width) {
        super.setWidth(width);
        visualWidth = (int) (getWidth() * getVisualRatio());
    }

    public int getVisualTop() {
        return visualTop;
    }

    /**
     * visualTop comes from the current height, so height must be set before top; a later setHeight
     * leaves visualTop stale until setTop runs again.
     */
    public void setTop(int top) {
        super.setTop(top);
        visualTop = getTop() + ((getHeight() - getVisualHeight()) / 2);
    }

    public int getVisualLeft() {
        return visualLeft;
    }

    /**
     * Same order rule as setTop: set the width before the left.
     */
    public void setLeft(int left) {
        super.setLeft(left);
        visualLeft = getLeft() + ((getWidth() - getVisualWidth()) / 2);
    }

}
