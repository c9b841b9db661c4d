/*
 * Decorates a ship display with a shield ring that flares when the ship's shield rises and fades
 * over the following paints.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;

import sm.ShipInterface;

class ShieldDecorator extends DisplayUnitDecorator {
    private int shield;

    ShieldDecorator(DisplayUnitInterface unit) {
        super(unit);
    }

    @Override
    public ShipInterface getUnit() {
        return (ShipInterface) super.getUnit();
    }

    @Override
    public void paintLocal(Graphics2D g) {
        // The wrapped unit is painted first, so the ring is drawn over it.
        concreteUnit.paintLocal(g);

        // Holds the highest shield value seen and loses 15 per paint. After the ship's shield
        // drops to zero, a held value of 45 shows for three more paints.
        if (getUnit().getShield() > shield) {
            shield = getUnit().getShield();
        }
        if (shield > 0) {
            int blue = 155 + shield;
            int redGreen = 55 + shield * 2;
            g.setColor(new Color(redGreen, redGreen, blue));

            // The ring is 1.3 times the width and offset by half the extra, so it stays centred.
            // Width 100 gives a ring of 130 and an offset of 15.
            int shieldSize = (int) (getWidth() * 1.3);
            int positionMod = (shieldSize - getWidth()) / 2;
            g.drawOval(getLeft() - positionMod, getTop() - positionMod, shieldSize, shieldSize);

            shield -= 15;
        }
    }
}
