/*
 * Draws a building from a shared image, taking its region from a static table keyed by the
 * location's image set and the building type. The constructor stores the building, marks it as on
 * screen and looks up its region. mouseover adds an info message with the building's name on top
 * of the inherited highlight.
 */
package sm.client.window;

import java.util.HashMap;
import java.util.Map;

import sm.building.Building;
import sm.building.BuildingType;
import sm.client.ClientMainPanel;
import sm.refdata.House;

public class BuildingUnit2 extends ImageUnitBackgroundHighlight{

    /** Map of image set and building type keys to image coordinates */
    private static Map<ImageCoordinatesKey,ImageCoordinates> imageCoordinatesBase = new HashMap();
    static{
        // Image set "1" maps only the command centre, so any other building type in that set looks
        // up null coordinates. Some types share a region, such as factory and stock market in sets
        // 2 and 3.
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("1",BuildingType.COMMAND_CENTRE)
                ,new ImageCoordinates(43,171,147,283));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("2",BuildingType.COMMAND_CENTRE)
                ,new ImageCoordinates(304,87,458,482));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("2",BuildingType.SHIPYARD)
                ,new ImageCoordinates(712,131,201,141));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("2",BuildingType.RESEARCH_LAB)
                ,new ImageCoordinates(43,171,147,283));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("2",BuildingType.FACTORY)
                ,new ImageCoordinates(731,359,313,422));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("2",BuildingType.STOCK_MARKET)
                ,new ImageCoordinates(731,359,313,422));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("2",BuildingType.MINE)
                ,new ImageCoordinates(2,0,161,143));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("3",BuildingType.COMMAND_CENTRE)
                ,new ImageCoordinates(175,30,118,311));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("3",BuildingType.SHIPYARD)
                ,new ImageCoordinates(350,254,134,356));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("3",BuildingType.RESEARCH_LAB)
                ,new ImageCoordinates(83,314,234,406));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("3",BuildingType.FACTORY)
                ,new ImageCoordinates(4,152,175,322));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("3",BuildingType.STOCK_MARKET)
                ,new ImageCoordinates(4,152,175,322));
        imageCoordinatesBase.put(
                new ImageCoordinatesKey("3",BuildingType.MINE)
                ,new ImageCoordinates(469,512,91,172));

    }

    /** Key combining an image set and a building type */
    private static class ImageCoordinatesKey{
        /**
         * Both fields must be non-null, because hashCode and equals dereference them.
         */
        private String imageSet;
        private BuildingType buildingType;

        private ImageCoordinatesKey(String imageSet,BuildingType buildingType){
            this.imageSet = imageSet;
            this.buildingType = buildingType;
        }

        /**
         * Combines both fields so that keys equal under equals hash alike, which lets a freshly
         * built key find a stored entry.
         */
        public int hashCode(){
            return imageSet.hashCode() ^
                    buildingType.hashCode();
        }

        public boolean equals(Object o){
            if (o instanceof ImageCoordinatesKey){
                ImageCoordinatesKey otherKey = (ImageCoordinatesKey)o;
                // The building type is compared by identity, which holds for enum constants; the
                // image set is compared by string value.
                if (this.imageSet.equals(otherKey.imageSet) && this.buildingType == otherKey.buildingType){
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    public BuildingUnit2(Building building) {
        super();
        this.unit = building;
        this.onScreen = true;
        // unit must be assigned before this call, because the lookup casts this.unit to Building.
        this.setImageCoordinates(building.getPlayer().getHouse());
    }

    private void setImageCoordinates(House house){
        Building building = (Building) this.unit;
        // A new key is built for each lookup, and it finds the stored entry because keys compare
        // by value. A combination missing from the table leaves imageCoords null.
        this.imageCoords = imageCoordinatesBase.get(new ImageCoordinatesKey(building.getLocation().getImageSet(),building.getType()));
    }

    public void mouseover(){
        super.mouseover();
        // Runs after the inherited mouseover, so the message adds to that behaviour.
        ClientMainPanel.showInfoMessage(unit.getDisplayName());
    }
}
