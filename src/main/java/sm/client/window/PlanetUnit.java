/*
 * Draws a planet as a rotating image chosen by the planet's concrete class, with a filled disc in
 * a mineral-based colour behind it. The constructor looks up the image in a lazily built
 * class-to-path map. It also derives the disc colour once from the mineral multiplier. paintLocal
 * scales the disc margin by the current ratio and then delegates to the rotating image.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

import sm.location.Planet;
import sm.location.PlanetArid;
import sm.location.PlanetBarren;
import sm.location.PlanetDesert;
import sm.location.PlanetOcean;
import sm.location.PlanetSwamp;
import sm.location.PlanetTerran;
import sm.location.PlanetTundra;

public class PlanetUnit extends GraphicsRotating {

    private static final double rotationSpeed = 0.041887902047863905;
    private static final int mineralCircleSizeMax = 30;
    /**
     * Computed once in the constructor, so later changes to the planet's mineral multiplier do not
     * recolour the disc.
     */
    private final Color mineralColor;
    private static Map<Class<? extends Planet>, String> typeFilenames = null;

    public PlanetUnit(Planet unit) {
        // A planet class missing from the map yields a null path for the super constructor.
        super(unit, getTypeFilenames().get(unit.getClass()), rotationSpeed);
        mineralColor = GraphicsHelper.getMineralColor(getUnit().getMineralMultiplier());
    }

    /**
     * Synchronized, so concurrent first calls build the map only once. Each later call returns the
     * same map.
     */
    public synchronized static Map<Class<? extends Planet>, String> getTypeFilenames() {
        if (typeFilenames == null) {
            typeFilenames = new HashMap<Class<? extends Planet>, String>();
            typeFilenames.put(PlanetArid.class, "images/planets/art/io.png");
            typeFilenames.put(PlanetBarren.class, "images/planets/art/Ganymede.png");
            typeFilenames.put(PlanetDesert.class, "images/planets/art/mars.png");
            typeFilenames.put(PlanetOcean.class, "images/planets/art/titan.png");
            typeFilenames.put(PlanetSwamp.class, "images/planets/art/venus.png");
            typeFilenames.put(PlanetTerran.class, "images/planets/art/terran.png");
            typeFilenames.put(PlanetTundra.class, "images/planets/art/moon.png");

        }
        return typeFilenames;
    }

    @Override
    public Planet getUnit() {
        return (Planet) super.getUnit();
    }

    @Override
    public void paintLocal(Graphics2D g) {

        // The margin grows with ratio, plus one pixel. For example, ratio 0.5 gives (int)(15) + 1
        // = 16, so the disc extends 16 pixels beyond each edge of the image.
        int mineralCircleSize = (int) (ratio * mineralCircleSizeMax) + 1;

        g.setColor(mineralColor);
        g.fillOval(getLeft() - mineralCircleSize, getTop() - mineralCircleSize, getWidth() + mineralCircleSize * 2,
                getHeight() + mineralCircleSize * 2);

        // Painted after the disc, so the planet image sits on top of it.
        super.paintLocal(g);
    }
}
