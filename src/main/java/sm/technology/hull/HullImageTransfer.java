/*
 * Serializable holder of a hull id and a list of small ImageIcon pictures; HullImp.equals counts
 * one as equal to the hull with the same id.
 */
package sm.technology.hull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class HullImageTransfer implements Serializable {

    private static final long serialVersionUID = 2212172695296887261L;

    int id;
    private List<ImageIcon> picturesSmall = new ArrayList<>(4);

    public HullImageTransfer(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public List<ImageIcon> getPicturesSmall() {
        return picturesSmall;
    }

    public void addPictureSmall(ImageIcon imageIcon) {
        picturesSmall.add(imageIcon);
    }
}
