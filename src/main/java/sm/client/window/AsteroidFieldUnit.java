/*
 * Shows an asteroid field as a rotating image, tinted by the field's mineral multiplier once the
 * field is surveyed. Images are shared through imageCache under the file key plus the field id, so
 * units for the same field reuse one image. checkMineralColor replaces the cached image with a
 * tinted one.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;

import sm.client.ClientMainPanel;
import sm.location.AsteroidField;

public class AsteroidFieldUnit extends GraphicsRotating {

    private static final double rotationSpeed = 0.06283185307179587;
    private boolean mineralsSet = false;

    public AsteroidFieldUnit(AsteroidField unit,boolean surveyed){
        super(unit,"images/planets/art/asteroid2.png",rotationSpeed);
        String key = getAsteroidFieldImageKey(unit);
        // A cached image is reused whether or not it was tinted, and mineralsSet stays false in
        // this branch, so checkMineralColor will still tint from the base image.
        Image i = imageCache.get(key);
        if (i==null){
            if (surveyed){
                this.image = calcMineralColor(this.image);
                this.mineralsSet = true;
            }
            imageCache.put(key,this.image);
        } else {
            this.image = i;
        }
    }

    public AsteroidField getUnit(){
        return (AsteroidField)super.getUnit();
    }

    public String getName(){
        return super.getName()
            + " Level "
            + ClientMainPanel.getPlayer().getAsteroidLocationLevel(getUnit());
    }

    /** Builds the image cache key from the file key and the field's id. */
    private String getAsteroidFieldImageKey(AsteroidField unit){
        return super.getFileKey() + unit.getId();
    }

    private Image calcMineralColor(Image baseImage){
        Color mineralColor = GraphicsHelper.getMineralColor(getUnit().getMineralMultiplier());
        BufferedImage bimage = GraphicsHelper.convertToBufferedImage(baseImage);
        // Each channel maps 0..255 to a factor from 0.9 to 1.3: a mineral red of 255 gives 1.3 and
        // a red of 0 gives 0.9.
        float red = 0.9f + (0.4f * mineralColor.getRed() / 255);
        float green = 0.9f + (0.4f * mineralColor.getGreen() / 255);
        float blue = 0.9f + (0.4f * mineralColor.getBlue() / 255);
        GraphicsHelper.tint(bimage, red, green, blue);
        return bimage;
    }

    /** Applies the mineral tint if it has not been applied yet. */
    public void checkMineralColor(){
        if (!mineralsSet){
            // Tinting starts from the base image, not the current one, so the tint is never
            // applied twice.
            this.image = calcMineralColor(this.getBaseImage());
            // Overwriting the cache entry lets units built later for this field pick up the tinted
            // image.
            imageCache.put(getAsteroidFieldImageKey(getUnit()), image);
            this.mineralsSet = true;
        }
    }

}
