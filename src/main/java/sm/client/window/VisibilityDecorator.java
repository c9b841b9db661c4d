/*
 * Fades a wrapped display unit in and out as it becomes visible or hidden to the battle player. It
 * does this by stepping a visibility counter between 0 and maxVisibility on each paint. That one
 * counter sets the paint's alpha, decides whether the unit still counts as on screen, and sets the
 * colour shade the unit reports.
 */
package sm.client.window;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;

import sm.battle.UnitFrameShip;
import sm.battle.ViewUnitMain;
import sm.client.ClientMainPanel;
import sm.player.Playerable;

public class VisibilityDecorator extends DisplayUnitDecorator {
	public static final int maxVisibility = 15;
	private int visibility;

	/**
	 * Units owned by the client's player start fully visible, so they never fade in; all others
	 * start at 0 and fade in over successive paints.
	 */
	VisibilityDecorator(DisplayUnitInterface displayUnit) {
		super(displayUnit);
		if ((displayUnit.getUnit() instanceof Playerable) && ClientMainPanel.getPlayer().equals(((Playerable)displayUnit.getUnit()).getPlayer())) {
			visibility = maxVisibility;
		} else {
			visibility = 0;
		}

	}

	@Override
	public void paintLocal(Graphics2D g) {
		if (isVisible()) {
			visibility++;
			if (visibility > maxVisibility) {
				visibility = maxVisibility;
			}
		} else {
			visibility--;
			if (visibility < 0) {
				visibility = 0;
			}
		}
		if (visibility < maxVisibility) {
			// Alpha is visibility over maxVisibility, so a counter of 5 paints at 5/15, about 0.33
			// opacity; the composite is restored to 1.0 afterwards so later drawing is not faded
			// too.
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) visibility / (float) maxVisibility ));
			concreteUnit.paintLocal(g);
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		} else {
			concreteUnit.paintLocal(g);
		}
	}
	
	@Override
	public boolean isOnScreen() {
		// A unit that has just become hidden stays on screen until its counter has faded down to
		// 0.
		if (concreteUnit.isOnScreen() && (isVisible() || (visibility > 0))) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isVisible() {
		// Units that are not ViewUnitMain are always treated as visible; a ViewUnitMain is visible
		// when its fleet's view player is the battle player or its ship state lists the battle
		// player.
		if (getUnit() instanceof ViewUnitMain) {
			ViewUnitMain viewUnit = (ViewUnitMain)getUnit();
			if (viewUnit.getFleet().getViewPlayer().equals(ClientMainPanel.getBattlePlayer())) {
				return true;
			} else {
				if (((UnitFrameShip)viewUnit.getCurrentFrame()).getShipState().getVisibleToPlayerList().contains(ClientMainPanel.getBattlePlayer())) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			return true;
		}
	}

	@Override
	public Color calcColorShade(Color baseColor) {
		// Shades toward black by the visible fraction as a percentage, so visibility 9 gives 9 *
		// 100 / 15 = 60.
		return GraphicsHelper.calcColorShade(baseColor, Color.black, (visibility * 100) / maxVisibility);
	}

}
