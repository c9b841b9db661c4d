/*
 * Draws one pass of an explosion animation that is shared by id through ClientReferenceData and
 * looked up again on every call. paint only draws. incAnimation advances the frame and counts
 * finished passes until hasExpired turns true.
 */
package sm.client.window;

import java.awt.Graphics2D;
import java.awt.Image;

import sm.Scaleable;
import sm.battle.ViewExplosion;
import sm.client.ClientReferenceData;

public class AnimatedUnitStatic extends DisplayUnit  implements GraphicsDurable{

    private long animationId;
    private int currentImage = 0;
    /**
     * Passes still to play; starting at 1, the unit expires after a single full pass.
     */
    private int cycles = 1;

    public AnimatedUnitStatic(ViewExplosion explosion, int animationId){
        this.setUnit(explosion);
        setAnimationId(animationId);
    }

    public int getDisplayOrder(){
        return 120;
    }

    public boolean hasExpired(){
        if (cycles == 0){
            return true;
        }
        return false;
    }

    public long getAnimationId(){
        return animationId;
    }

    public void setAnimationId(long id){
        this.animationId = id;
    }

    public Animation getAnimation(){
        return ClientReferenceData.findAnimation(animationId);
    }

    public Image getCurrentImage(){
        return getAnimation().getImage(currentImage);
    }

    public void paint(Graphics2D g){
        if (this.hasExpired()){
            return;
        }
        if (getAnimation().getImageCount() > 0
                && currentImage < getAnimation().getImageCount()){
            g.drawImage(getCurrentImage(),getLeft(),getTop(),getWidth(),getHeight(),null,null);
        }
    }

    /**
     * The unit's base size scaled by the animation's multiplier, so 200 with a multiplier of 1.5
     * gives 300.
     */
    protected int getSize(){
        return (int)(super.getSize() * this.getAnimation().imageSizeMultiplier());
    }

    /**
     * With a 4-frame animation, the fourth call wraps to frame 0 and drops cycles to 0, after
     * which paint draws nothing.
     */
    public void incAnimation(){
        currentImage++;
        if (currentImage >= getAnimation().getImageCount()){
            currentImage = 0;
            if (cycles > 0){
                cycles--;
            }
        }
    }

    public void playCreationSound() {
        // Units that are not Scaleable play at size 1, which AnimationExplosive treats as a bang.
        int size = 1;
        if (getUnit() instanceof Scaleable){
            size = ((Scaleable)getUnit()).getSize();
        }
        getAnimation().playSound(size);
    }

}
