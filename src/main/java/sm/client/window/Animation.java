/*
 * Holds the frames of an animation loaded from zero-padded numbered files. Subclasses supply the
 * file extension, the padding and the size multiplier, while the sound and id hooks do nothing by
 * default.
 */
package sm.client.window;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import sm.IDable;
import sm.client.ImageLoader;

public abstract class Animation implements IDable {

    public static final int HIGH_EXPLOSIVE_ID = 1;
    public static final int GREAT_EXPLOSIVE_ID = 2;
    public static final int NUKE_EXPLOSIVE_ID = 3;

    private List<Image> images = new ArrayList();
    
    public Animation (String imageResource){
        int imageOK = 0;
        int counter = 0;        
        // Numbering starts at 1, and loading stops only after five numbers in a row fail, so gaps
        // of up to four missing files are skipped.
        while (imageOK < 5){
            counter++;
            String counterString = counter + "";
            // Pads to prefixZeroes() + 1 digits: with prefixZeroes() of 2, counter 7 becomes "007"
            // and counter 12 becomes "012".
            while (counterString.length() <= prefixZeroes()){
                counterString = "0" + counterString;
            }
            Image image = ImageLoader.loadImage(imageResource + counterString + getFileExtension(), false);
            if (image != null){
                imageOK = 0;
                images.add(image);
            } else {
                imageOK++;
            }
        }
    }

    public void setId(long id){
    }

    protected abstract String getFileExtension();

    protected abstract int prefixZeroes();

    /**
     * The index must be below getImageCount(); it is not range-checked here.
     */
    public Image getImage(int index){
        return images.get(index);
    }

    public int getImageCount(){
        return images.size();
    }

    public void playSound(int size){
    }

    public abstract float imageSizeMultiplier();

}
