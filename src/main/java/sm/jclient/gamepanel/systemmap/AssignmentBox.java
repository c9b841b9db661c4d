package sm.jclient.gamepanel.systemmap;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sm.Game;
import sm.TargetableWithStarSystem;
import sm.client.ClientReferenceData;
import sm.client.window.GraphicsDurable;
import sm.client.window.Paintable;
import sm.client.window.PaintableWindow;
import sm.fleet.Assignment;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.label.BattleLabel;
import sm.jclient.label.BlankLabel;
import sm.jclient.label.BlockadeLabel;
import sm.jclient.label.ColoniesLabel;
import sm.jclient.label.CombineLabel;
import sm.jclient.label.CommandPointsIcon;
import sm.jclient.label.CreditsEarnedLabel;
import sm.jclient.label.CreditsPerHourLabel;
import sm.jclient.label.ETALabel;
import sm.jclient.label.ExploreIcon;
import sm.jclient.label.GarrisonLabel;
import sm.jclient.label.IconLabel;
import sm.jclient.label.MiningLabel;
import sm.jclient.label.PiracyLabel;
import sm.jclient.label.RefuelAssignmentLabel;
import sm.jclient.label.SalvageLabel;
import sm.jclient.label.ShipyardLabel;
import sm.jclient.label.StopLabel;
import sm.jclient.label.TradingLabel;
import sm.jclient.label.TravelLabel;
import sm.jclient.label.XPLabel;
import sm.jclient.label.XpPerHourLabel;
import sm.location.Location;

/**
 * Box showing the details of an assignment for a selected {@link Fleet}.
 */
public class AssignmentBox extends PaintableWindow implements GraphicsDurable {

    private static final int inset = 2; // Inset width within assignment box
    /**
     * Gap between items in a row, half an icon wide; a 32-pixel icon gives 16 pixels.
     */
    private static final int space = ClientReferenceData.iconDimension.width / 2; // Spacing horizontally between items
    private static final int topAdjust = 20; // Amount to place box above target unit

    private GamePanel gamePanel;
    private TargetableWithStarSystem target;
    private List<AssignmentBoxRow> rows;

    /**
     * Default constructor.
     * @param fleet Fleet with potential assignment
     * @param assType AssignmentType to show information for
     * @param origin Location assignment is originating from
     * @param target TargetableWithStarSystem assignment is targeted on
     * @param gamePanel GamePanel
     * @param includeAssignments If true current assignments are included in the calculation
     */
    public AssignmentBox(Fleet fleet, AssignmentType assType, Location origin, TargetableWithStarSystem target, GamePanel gamePanel,
        boolean includeAssignments) {
        super();
        this.gamePanel = gamePanel;
        this.target = target;
        // Capacity 1 because the constructor only ever builds a single row.
        this.rows = new ArrayList<AssignmentBoxRow>(1);

        AssignmentBoxRow row1 = new AssignmentBoxRow();
        rows.add(row1);
        Image assignmentIcon = getAssignmentLabel(assType).getImage();
        // This scratch image only supplies a Graphics2D with the default font, so text can be
        // measured before the box is placed or painted.
        BufferedImage b = new BufferedImage(assignmentIcon.getWidth(null), assignmentIcon.getHeight(null), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = b.createGraphics();
        // The font must be set before any item is built, because each item measures its text width
        // once, in its constructor.
        g.setFont(ClientReferenceData.DEFAULT_FONT);

        if (assType == AssignmentType.STOP) {
            // Stop assignment, just a label
            row1.items.add(new AssignmentBoxItem(g, assignmentIcon, "Clear Assignments"));
        } else {
            // Icon and values for Position work out
            row1.items.add(new AssignmentBoxItem(g, assignmentIcon, null));

            // Builds a prospective assignment without applying it and asks the fleet for the
            // projected outcome; includeAssignments decides whether the fleet's existing
            // assignments count.
            Fleet.PositionWCargo p = fleet.getInterceptAssignmentBox(new Assignment(origin, assType, target,
                fleet.getPlayer().getMission(target, assType, origin)), includeAssignments);

            // Each stat is added only when non-zero, and the order of these checks is the
            // left-to-right order in the box.
            if (p.getCredits() != 0) row1.items.add(new AssignmentBoxItem(g, new CreditsEarnedLabel().getImage(), Game.DEFAULT_FORMAT.format(p
                .getCredits())));
            if (p.getCreditsPerHour() != 0) row1.items.add(new AssignmentBoxItem(g, new CreditsPerHourLabel().getImage(), Game.DEFAULT_FORMAT
                .format(p.getCreditsPerHour())));
            // Positive command points get a leading "+" so gains read differently from costs.
            if (p.getCPs() != 0) row1.items.add(new AssignmentBoxItem(g, new CommandPointsIcon().getImage(), (p.getCPs() > 0 ? "+" : "")
                + Game.DEFAULT_FORMAT.format(p.getCPs())));
            if (p.getXp() != 0) row1.items.add(new AssignmentBoxItem(g, new XPLabel().getImage(), Game.DEFAULT_FORMAT.format(p.getXp())));
            if (p.getXpPerHour() != 0) row1.items.add(new AssignmentBoxItem(g, new XpPerHourLabel().getImage(), Game.DEFAULT_FORMAT.format(p
                .getXpPerHour())));
            if (p.getShipyard() != 0) row1.items.add(new AssignmentBoxItem(g, new ShipyardLabel().getImage(), Game.DEFAULT_FORMAT.format(p
                .getShipyard())));
            if (p.getPirateLevel() != 0) row1.items.add(new AssignmentBoxItem(g, new PiracyLabel().getImage(), Game.DEFAULT_FORMAT.format(p
                .getPirateLevel())));

            // Only show ETA if not already at destination
            if (!target.equals(fleet.getControlLocation())) {
                row1.items.add(new AssignmentBoxItem(g, new ETALabel().getImage(), Game.formatTime(p.getETA(), true)));
            }
        }

        setBackGround(Color.black);

        int width = 0;
        // Box height is inset + sum of row heights + inset; one 32-pixel row with inset 2 gives
        // 36.
        int height = 1 * inset; // Top buffer
        for (AssignmentBoxRow row : rows) {
            int w = row.calcWidth(g);
            if (w > width) {
                width = w;
            }
            height += row.calcHeight(g);
            // This baseline is relative to the box top; setCoordinates replaces it with a screen
            // position before painting.
            row.textTop = height - inset; // Coords for string of bottom line
        }
        height += inset;

        // Width is the widest row; calcWidth already includes both side insets.
        setWidth(width);
        setHeight(height);
    }

    /**
     * Sets the left and top properties for display.
     * @param g Graphics2D
     */
    public void setCoordinates(Graphics2D g) {
        // Position comes from the target's painted graphic; if the target is not painted, the box
        // keeps its previous coordinates.
        Paintable targetGraphic = gamePanel.getPaintableComponents().get(target);
        if (targetGraphic == null) {
            return; // Target not displayed
        }

        // Places the box above the target; a target top of 300 and box height 36 gives 300 - 36 -
        // 20 = 244.
        setTop(targetGraphic.getVisualTop() - getHeight() - topAdjust);
        setLeft(targetGraphic.getVisualLeft());
        // Every row shares one baseline, 2 * inset above the bottom edge, which fits the single
        // row the constructor builds.
        rows.forEach(r -> r.textTop = getTop() + getHeight() - 2 * inset);
    }

    /**
     * Paints the object into a Graphics2D.
     * @param g Graphics2D
     */
    @Override
    public void paint(Graphics2D g) {
        // Coordinates are recomputed on every paint so the box follows the target as it moves.
        setCoordinates(g);

        int top = getTop();

        g.setColor(Color.black);
        g.fillRect(getLeft(), top, getWidth(), getHeight());

        g.setColor(Game.SELECTED);
        g.drawRect(getLeft(), top, getWidth(), getHeight());

        g.setFont(ClientReferenceData.DEFAULT_FONT);
        g.setColor(Game.GAME_PANEL_TITLE);

        // Integer arithmetic: with inset 2 the first row starts 3 pixels below the top edge.
        top += 3 * inset / 2;

        for (AssignmentBoxRow row : rows) {
            top = row.paint(g, top);
        }
    }

    @Override
    public boolean hasExpired() {
        // Never reports expiry, so the box is never dropped for having expired.
        return false;
    }

    /**
     * Types with no entry fall back to BlankLabel; both garrison types and both blockade types
     * share one label class.
     */
    private static final Map<AssignmentType, Class<? extends IconLabel>> assignmentIcons = new HashMap<AssignmentType, Class<? extends IconLabel>>();

    static {
        assignmentIcons.put(AssignmentType.TRADING, TradingLabel.class);
        assignmentIcons.put(AssignmentType.TRAVELLING, TravelLabel.class);
        assignmentIcons.put(AssignmentType.EXPLORING, ExploreIcon.class);
        assignmentIcons.put(AssignmentType.STOP, StopLabel.class);
        assignmentIcons.put(AssignmentType.SALVAGING, SalvageLabel.class);
        assignmentIcons.put(AssignmentType.MINING, MiningLabel.class);
        assignmentIcons.put(AssignmentType.ATTACKING, BattleLabel.class);
        assignmentIcons.put(AssignmentType.GARRISON, GarrisonLabel.class);
        assignmentIcons.put(AssignmentType.GARRISON_ATTACK, GarrisonLabel.class);
        assignmentIcons.put(AssignmentType.BLOCKADING, BlockadeLabel.class);
        assignmentIcons.put(AssignmentType.BLOCKADE_ATTACK, BlockadeLabel.class);
        assignmentIcons.put(AssignmentType.COMBINING, CombineLabel.class);
        assignmentIcons.put(AssignmentType.REFUELING, RefuelAssignmentLabel.class);
        assignmentIcons.put(AssignmentType.COLONISING, ColoniesLabel.class);
    }

    /**
     * Returns a suitable Label for the AssignmentType, or a blank Label if no such Label has been configured.
     * @param type AssignmentType
     * @return IconLabel
     */
    public static IconLabel getAssignmentLabel(AssignmentType type) {
        try {
            // A new label is created reflectively on every call, so each mapped class needs an
            // accessible no-argument constructor; any failure falls back to a blank label.
            return assignmentIcons.containsKey(type) ? assignmentIcons.get(type).newInstance() : new BlankLabel();
        } catch (Exception e) {
            e.printStackTrace();
            return new BlankLabel(); // This should never occur, but just in case
        }
    }

    /**
     * An individual item within an {@link AssignmentBoxRow}.
     */
    private class AssignmentBoxItem {

        private Image image; // Image to display, not null
        private String text; // Text to display, could be null if representing the assignment icon
        private int textWidth = 0; // Width of text string if not null

        // Constructor
        private AssignmentBoxItem(Graphics g, Image i, String s) {
            image = i;
            text = s;
            if (text != null) {
                textWidth = (int) g.getFontMetrics().getStringBounds(text, null).getWidth();
            }
        }

        // Returns width of item including image, space and text
        private int getWidth() {
            // Icon width plus inset gap plus text width, e.g. 32 + 2 + 40 = 74; an icon-only item
            // still counts the gap.
            return ClientReferenceData.iconDimension.width + inset + textWidth;
        }

        // Returns max height of image and text
        private int getHeight(Graphics g) {
            int h1 = ClientReferenceData.iconDimension.height;
            // Text height is measured with the font currently on g.
            int h2 = (text != null ? (int) g.getFontMetrics().getStringBounds(text, null).getHeight() : 0);
            return h1 > h2 ? h1 : h2;
        }

        // Draw item
        private int paint(Graphics2D g, int top, int left, int textTop) {
            // Draw image
            g.drawImage(image, left, top, ClientReferenceData.iconDimension.width, ClientReferenceData.iconDimension.height, null, null);
            // Text starts one inset to the right of the icon; textTop is a baseline, so glyphs
            // rise above it.
            left += ClientReferenceData.iconDimension.width + inset;

            // Draw text
            if (text != null) g.drawString(text, left, textTop);
            // Returns the item's right edge; the row adds the spacing.
            return left + textWidth;
        }

    }

    /**
     * A row of {@link AssignmentBox} items.
     */
    private class AssignmentBoxRow {

        private List<AssignmentBoxItem> items = new ArrayList<AssignmentBoxItem>();
        private int textTop; // Coords for string
        private int height; // Height of row

        // Calculates and returns the width of the row in the box
        private int calcWidth(Graphics g) {
            // Two side insets plus items plus a space between each pair, e.g. 4 + 74 + 16 + 34 =
            // 128.
            int w = 2 * inset;

            boolean first = true;
            for (AssignmentBoxItem item : items) {
                if (first) {
                    first = false;
                } else {
                    w += space;
                }
                w += item.getWidth();
            }

            return w;
        }

        // Calculates and returns the height of a row (based on max height of an element)
        private int calcHeight(Graphics g) {
            // The result is kept in the field because paint uses it, so calcHeight must run first;
            // an empty row is 0 high.
            height = 0;
            for (AssignmentBoxItem item : items) {
                int h = item.getHeight(g);
                if (h > height) {
                    height = h;
                }
            }
            return height;
        }

        // Draw row
        private int paint(Graphics2D g, int top) {
            int left = getLeft() + inset;
            for (AssignmentBoxItem item : items) {
                left = item.paint(g, top, left, textTop) + space;
            }
            // Returns the top of the next row.
            return top + height;
        }

    }

}
