/*
 * Shows the player's current star system, or the galaxy when zoomed far out, as a zoomable map of
 * keyed paintables, and lets the player select fleets, pick assignment types and send assignments
 * to the server. A refresh is queued through startDataRefresh and runs SystemMapUpdater on its own
 * thread to request data; setupSystemMap or setupGalacticMap then builds a new paintable map,
 * reusing matched units and creating new ones. The new map, the unbuilt-location map and the
 * sorted fleet list are published through fields that paintComponent picks up on the Swing thread.
 * There, locally changed assignments held in updatedAssignments are copied onto the new fleet
 * objects. Zooming across switchRatio swaps between the two views, and setPanels rebuilds the side
 * panels around the map with GridBagLayout whenever the selection, list or dialogue changes.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sm.ActiveData;
import sm.Colony;
import sm.Game;
import sm.IDable;
import sm.MapToolbox;
import sm.Mapable;
import sm.MessageBase;
import sm.Point;
import sm.Salvage;
import sm.Targetable;
import sm.TargetableWithStarSystem;
import sm.TempCounter;
import sm.battle.ViewBattle;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.client.SMClient;
import sm.client.window.AsteroidFieldUnit;
import sm.client.window.BattleFieldUnit;
import sm.client.window.ColonyGalacticImageUnit;
import sm.client.window.ColonyImageUnit;
import sm.client.window.ColonyImageUnitAbs;
import sm.client.window.ControlPointUnit;
import sm.client.window.DisplayUnitInterface;
import sm.client.window.FleetDisplay;
import sm.client.window.FleetHyperspaceDisplay;
import sm.client.window.GasGiantUnit;
import sm.client.window.GraphicsDurable;
import sm.client.window.GraphicsMatchable;
import sm.client.window.HyperspaceEntryPoint;
import sm.client.window.LocationUnknownUnit;
import sm.client.window.Paintable;
import sm.client.window.PlanetUnit;
import sm.client.window.SalvageFieldUnit;
import sm.client.window.StarSystemUnit;
import sm.client.window.StarUnit;
import sm.client.window.StarbaseUnit;
import sm.client.window.message.MessageFadeUnit;
import sm.client.window.message.MessageTitleUnit;
import sm.client.window.message.MessageTitleUnitFactory;
import sm.client.window.message.MessageTitleUnitWithHighlight;
import sm.client.window.message.MessageUnit;
import sm.client.window.message.MessageUnitListener;
import sm.fleet.Assignment;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.jclient.DialogueListener;
import sm.jclient.DialoguePanel;
import sm.jclient.DialoguePanelQuestion;
import sm.jclient.EmptyComponent;
import sm.jclient.FleetComparatorByPlayer;
import sm.jclient.FleetListCellRenderer;
import sm.jclient.SMList;
import sm.jclient.SMPanel;
import sm.jclient.gamepanel.GameMap;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.gamepanel.InfoPanel;
import sm.jclient.gamepanel.ListPanel;
import sm.jclient.gamepanel.facilities.FleetResourcePanel;
import sm.jclient.gamepanel.facilities.LocationResourcePanel;
import sm.jclient.gamepanel.fleet.FleetInfoPanel;
import sm.location.AsteroidField;
import sm.location.Battlefield;
import sm.location.ControlPoint;
import sm.location.GasGiant;
import sm.location.Location;
import sm.location.LocationUnknown;
import sm.location.Planet;
import sm.location.SalvageField;
import sm.location.Star;
import sm.location.Starbase;
import sm.location.TradingLocation;
import sm.message.RequestAcknowledgeLocation;
import sm.message.RequestAssignmentAbs;
import sm.message.RequestAssignmentAppend;
import sm.message.RequestAssignmentCreate;
import sm.message.RequestColBuildTech;
import sm.message.RequestCreateNewColony;
import sm.message.RequestFleetEmptyMove;
import sm.message.RequestFleetUpdate;
import sm.message.RequestFleetUpdateRole;
import sm.message.RequestGalacticMap;
import sm.message.RequestSystemMap;
import sm.message.Response;
import sm.mission.Mission;
import sm.player.PlayerReportInst;
import sm.starsystem.StarSystem;
import sm.starsystem.StarSystemFull;

/**
 * Acts as the SetAssignmentTypeListener through getAssignmentType and setAssignmentType, and as
 * the MessageUnitListener that reacts when a message unit finishes typing.
 */
public class SystemMap extends GameMap implements
		SetAssignmentTypeListener,
		MessageUnitListener {

	private static final long serialVersionUID = 5733971079830827683L;

	/**
	 * Size given to each target info panel and to the fleet info panel: two standard images plus 4
	 * pixels wide, two standard images tall.
	 */
	public static final Dimension dimensionInfoPanel = new Dimension(
			ClientReferenceData.imageSizeStandard * 2 + 4,
			ClientReferenceData.imageSizeStandard * 2);
	/**
	 * Fleet menu size: the info panel's width, and two small images plus one label high.
	 */
	static final Dimension dimensionMenuPanel = new Dimension(
			dimensionInfoPanel.width, ClientReferenceData.imageSizeSmall * 2
					+ ClientReferenceData.getLabelHeight());
	/**
	 * Cap in pixels on the vertical step between fleets stacked at one origin in the system view;
	 * the step is the multiplier times ratio, so a ratio of 0.005 gives 5 pixels and 0.05 gives
	 * 50, capped to 20.
	 */
	public static final int dockedFleetAdjustmentMax = 20;
	public static final double dockedFleetAdjustmentMultiplier = 1000D;
	/**
	 * Same stacking step for the galactic view: 10 times ratio, capped at 100, so a ratio of 2
	 * gives 20 pixels.
	 */
	private static final int hyperFleetAdjustmentMax = 100;
	private static final double hyperFleetAdjustmentMultiplier = 10D;
	/**
	 * Used when no displayed location lies away from the star, so the radius stays non-zero for
	 * the ratio maths.
	 */
	private static final long defaultMapRadius = 50000;
	/**
	 * Upper bound on refreshes queued or running at once; startDataRefresh drops calls beyond it.
	 */
	private static final long maxUpdateThreads = 3;
	/**
	 * Set once the first zoom and centre have been applied; after that initialiseRatio only
	 * recomputes switchRatio.
	 */
	private boolean ratioInitialized = false;
	/**
	 * Turn of the last system setup; a gap of more than one turn makes setupSystemMap rebuild
	 * fleet units instead of reusing them.
	 */
	private int currentTurn = 0;
	private SystemMapUpdater systemMapUpdater = new SystemMapUpdater();
	/**
	 * Count of pending refreshes, read and changed only while holding this object's lock.
	 */
	private int updateThreads = 0;
	private Paintable selectedPaintable = null;
	/**
	 * Selected fleet; paintComponent swaps it for its copy in newly loaded data, or clears the
	 * info panel if that fleet is gone.
	 */
	private Fleet selectedFleet = null;
	private final FleetMenuButtonPanel standardFleetMenu;
	private FleetInfoPanel fleetInfoPanel;
	/**
	 * Sorted fleets from the last setup, waiting for paintComponent to load them into fleetList on
	 * the Swing thread; null when nothing is pending.
	 */
	private List<Fleet> newFleetList = null;
	private SMList<Fleet> fleetList = new SMList<>();
	private Comparator<Fleet> fleetListCompartor = new FleetComparatorByPlayer();
	/**
	 * Units that incAnimations keeps scrolling and zooming toward. It is guarded by its own lock
	 * and cleared when the zoom target is met, or when the user drags, zooms or clicks empty
	 * space.
	 */
	private List<Mapable> scrollSelection = new ArrayList<>();
	/**
	 * True while the galactic view is shown; it decides which request the updater sends and which
	 * setup method runs.
	 */
	private boolean galacticMap = false;
	private boolean galacticLocationsSetup = false;
	/**
	 * Set when a different star system is clicked, so the next refresh also fetches system data
	 * while the galactic view is still shown.
	 */
	private boolean systemChange = false;
	/**
	 * Zoom ratio at which the view swaps: zooming out below it in the system view, or in above it
	 * in the galactic view, calls toggleMap.
	 */
	private double switchRatio;
	/**
	 * Centre and radii found by the last setup. baseRadius is non-zero only when the player's base
	 * lies in the shown system, and it then sets the first zoom instead of mapRadius.
	 */
	private Mapable mapCentre;
	private long mapRadius;
	private long baseRadius;
	/**
	 * Current pixel step for stacked fleets, recomputed on every paint by setPositionAdjustments.
	 */
	private int dockedFleetAdjustment = dockedFleetAdjustmentMax;
	/**
	 * Assignment type chosen by the user; it decides which targets are highlighted and validated,
	 * and whether unbuilt locations are shown.
	 */
	private AssignmentType userAssignmentType = null;
	/**
	 * Preview box for the assignment the hovered unit would get; assignmentBoxCurrent describes
	 * the fleet's current assignment.
	 */
	private AssignmentBox assignmentBox = null;
	private AssignmentBox assignmentBoxCurrent = null;
	/**
	 * True while Control is held, so clicks add assignments to the end of the list instead of
	 * replacing it.
	 */
	private boolean appendAssignments = false;
	/**
	 * Paintables for control points the player does not see on the map; they are drawn only in
	 * colonising mode, or when one is the selected fleet's target.
	 */
	private LinkedHashMap<Object, Paintable> unbuiltLocations = new LinkedHashMap<>();
	/**
	 * Raised while the list is changed by code, so its selection listener does not treat the
	 * change as a user click.
	 */
	private boolean updatingFleetList = false;
	/**
	 * Paintable maps handed over by the setup methods and applied by paintComponent; both are
	 * written and read under this object's lock.
	 */
	private LinkedHashMap<Object, Paintable> dataUpdate = null;
	private LinkedHashMap<Object, Paintable> dataUpdateUnbuiltLoc = null;
	/**
	 * Fleets whose assignments were changed locally; paintComponent copies their assignments onto
	 * the matching fleets of fresh data so a refresh does not undo them.
	 */
	private Set<Fleet> updatedAssignments = Collections.synchronizedSet(new HashSet<>());
	/**
	 * Player messages waiting to be shown one at a time by checkNextMessage.
	 */
	private List<MessageBase> messages = new ArrayList<>();
	/**
	 * Message unit now on screen; it is removed from the paintables once it has expired.
	 */
	private MessageUnit currentMessage;
	/**
	 * Title messages in sorted order with a trailing null entry, which gives the F7 cycle a step
	 * that shows no title message.
	 */
	public List<MessageTitleUnit> titleMessages = new ArrayList<>();
	/**
	 * Set when the set of title messages changes, so the next system setup shows the first one.
	 */
	public boolean newTitleMessages = true;
	/**
	 * Enlarges the selection's radius by 30 percent so auto-zoomed units do not sit on the panel
	 * edge.
	 */
	private static final float RADIUS_BUFFER = 1.3f;
	/**
	 * Each animation step zooms by at most 5 percent.
	 */
	private static final double AUTO_ZOOM_RATE = 1.05;

	/**
	 * Builds the fleet list and the side panels; the first data load only starts later, through
	 * invokeLater.
	 */
	public SystemMap() {

		fleetList.setCellRenderer(new FleetListCellRenderer());
		fleetList.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent event) {
				@SuppressWarnings("unchecked")
				SMList<Fleet> fl = (SMList<Fleet>) event.getSource();
				// locationToIndex gives -1 for an empty list; otherwise the fleet under the
				// pointer becomes the map's mouse-over unit, so hovering a row highlights the
				// fleet as hovering it on the map would.
				int index = fl.locationToIndex(event.getPoint());
				if (index > -1) {
					DisplayUnitInterface oldMouseOverDisplayUnit = mouseOverDisplayUnit;
					mouseOverDisplayUnit = findDisplayUnit(fl.getElementAt(index));
					checkMouseOverChange(oldMouseOverDisplayUnit);
				}
			}
		});

		// Queues the first data load.
		startDataRefresh();

		fleetList.addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Skips selections made by code while updatingFleetList is raised.
				if (!updatingFleetList) {
					Fleet fleet = fleetList.getSelectedValue();
					fleetClicked(1, fleet);
				}
			}
		});

		fleetInfoPanel = new FleetInfoPanel();
		fleetInfoPanel.setPreferredSize(dimensionInfoPanel);

		standardFleetMenu = new FleetMenuButtonPanel(this);
		standardFleetMenu.setPreferredSize(dimensionMenuPanel);
	}

	/**
	 * The main menu's message buttons are enabled only while this panel is active; deActivate
	 * disables them again.
	 */
	@Override
	public void activate() {
		super.activate();

		ClientMainPanel.getMainMenu().setMessageButtonsEnabled(true);
	}

	@Override
	public void deActivate() {
		super.deActivate();

		ClientMainPanel.getMainMenu().setMessageButtonsEnabled(false);
	}

	@Override
	public boolean isStandardUpdateRequired() {
		return true;
	}

	/**
	 * Runs on the Swing thread and applies any data a setup method has published before painting;
	 * the setup methods publish their result instead of replacing the shown paintables themselves.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void paintComponent(Graphics g) {
		// A ConcurrentModificationException drops this frame silently; any other exception is
		// reported.
		try {
			// Stacking offsets depend on ratio, so they are recomputed on each paint before the
			// units are drawn.
			setPositionAdjustments();

			// The flag stops the list's selection listener from acting while the elements are
			// replaced.
			if (newFleetList != null) {
				updatingFleetList = true;
				fleetList.setAllElements(newFleetList);
				updatingFleetList = false;
				newFleetList = null;
			}

			LinkedHashMap<Object, Paintable> update;
			LinkedHashMap<Object, Paintable> updateUnbuiltLoc;
			// Both maps are read under the lock the setup methods hold, so they come from one
			// setup pass.
			synchronized (this) {
				update = dataUpdate;
				updateUnbuiltLoc = dataUpdateUnbuiltLoc;
			}
			if (update != null) {
				// Assignments edited here since the refresh began would otherwise be lost when the
				// new fleet objects replace the old ones.
				synchronized (updatedAssignments) {
					for (Fleet oldF : updatedAssignments) {
						Fleet fleet = getActiveData().getFleetsMap().get(oldF.getId());
						if (fleet != null) {
							fleet.setAssignments(oldF.getAssignments());
						}
						getActiveData().linkAssignmentTargets(fleet);
					}
				}
				// A selected fleet that no longer exists in the new data clears the info panel.
				if (selectedFleet != null) {
					// Use the current copy of the selected fleet from the latest data
					selectedFleet = getActiveData().getFleetsMap().get(selectedFleet.getId());
					if (selectedFleet != null) {
						fleetInfoPanel.setInfoUnit(selectedFleet);
						if (listPanel != null) {
							updatingFleetList = true;
							fleetList.setSelectedValue(selectedFleet, true);
							updatingFleetList = false;
						}
					} else {
						setInfoPanel(null);
					}
				}

				// In colonising mode all unbuilt locations are shown; otherwise only the one the
				// selected fleet targets, if any, is added.
				unbuiltLocations = updateUnbuiltLoc;
				setPaintableComponents(update);
				if (userAssignmentType == AssignmentType.COLONISING) {
					getPaintableComponents().putAll(unbuiltLocations);
				} else {
					if (selectedFleet != null) {
						DisplayUnitInterface d = findDisplayUnit(
								unbuiltLocations, selectedFleet.getTarget(), selectedFleet);
						if (d != null) {
							addPaintableComponent(d);
						}
					}
				}

				// Messages from the player data are queued on each applied update, and
				// checkNextMessage shows them one by one.
				messages.addAll(getPlayer().getMessages());
				synchronized (this) {
					// dataUpdate is cleared only if no newer setup replaced it meanwhile, so a
					// later update is not discarded unseen.
					if (dataUpdate == update) {
						dataUpdate = null;
					}
				}
			}

			checkNextMessage();

			super.paintComponent(g);
		} catch (ConcurrentModificationException e) {
		} catch (Exception e) {
			Game.reportOnException(e, this);
		}
	}

	/**
	 * Shows queued messages one at a time. An expired message is removed first; then the head of
	 * the queue is shown if it is a player report, and any other head entry is dropped without
	 * being shown.
	 */
	private void checkNextMessage() {
		if (currentMessage != null && currentMessage.hasExpired()) {
			getPaintableComponents().remove(currentMessage.getKey());
			currentMessage = null;
		}

		if (messages.size() > 0 && currentMessage == null) {
			Object o = messages.get(0);

			if (o instanceof PlayerReportInst) {
				currentMessage = new MessageFadeUnit((PlayerReportInst) o);
				addPaintableComponent(currentMessage);
			}

			messages.remove(0);
		}
	}

	@Override
	public AssignmentType getAssignmentType() {
		return userAssignmentType;
	}

	/**
	 * Crossing into or out of colonising mode adds or removes the unbuilt-location paintables. For
	 * the player's own fleet the role is set locally, sent to the server only when the fleet has
	 * no assignments, and valid targets are then highlighted.
	 */
	@Override
	public void setAssignmentType(final AssignmentType assType) {

		boolean wasColonising = userAssignmentType == AssignmentType.COLONISING;

		userAssignmentType = assType;

		// Only a change across the colonising boundary touches the paintables; moving from mining
		// to trading, for example, leaves them as they are.
		if (wasColonising != (userAssignmentType == AssignmentType.COLONISING)) {
			if (wasColonising) {
				unbuiltLocations.keySet().forEach(k -> getPaintableComponents().remove(k));
			} else {
				getPaintableComponents().putAll(unbuiltLocations);
			}
		}

		standardFleetMenu.setAssignmentType(userAssignmentType);

		if (isPlayerSelectedFleet()) {

			if (selectedFleet.getRole() != assType) {
				selectedFleet.setRole(assType);
				if (selectedFleet.getAssignments().isEmpty()) {
					sendRequestNoWait(new RequestFleetUpdateRole(selectedFleet
							.getId(), assType));
				}
			}

			highlightAvailableTargets();
		}
	}

	/**
	 * Draws the selection overlays after the units: a red box around the selected fleet, then, for
	 * the player's own fleet, its range ring, the line to its target, its assignment route and the
	 * hover preview.
	 */
	protected void paintAdditional(Graphics2D g2d) {
		if (selectedFleet != null) {

			g2d.setColor(Color.RED);
			DisplayUnitInterface selectedUnit = findDisplayUnit(selectedFleet);
			if (selectedUnit != null && selectedUnit.isOnScreen()) {
				g2d.drawRect(
						selectedUnit.getVisualLeft() - 2,
						selectedUnit.getVisualTop() - 2,
						selectedUnit.getVisualWidth() + 3,
						selectedUnit.getVisualHeight() + 3);
			}

			if (isPlayerSelectedFleet()) {
				DisplayUnitInterface from, to;
				if (selectedUnit != null) {
					from = selectedUnit;

					// Range in map units: hyper range on the galactic view, ordinary range in the
					// system view.
					long range = galacticMap ? selectedFleet.getHyperRange() : selectedFleet.getRange();
					if (range > 0) {
						// Ring diameter in pixels; for a range of 1000 and a ratio of 0.01 it is
						// 19.
						int r = (int) (range * 1.9 * ratio);

						g2d.setColor(ClientReferenceData.fuelColor);

						DisplayUnitInterface ringUnit;
						// In the galactic view the ring is centred on the fleet's star system
						// unless the fleet is in hyperspace; in the system view it is centred on
						// the fleet's origin when the fleet is docked in the shown system.
						if (galacticMap) {
							if (selectedFleet.getStarSystem().equals(StarSystem.HYPERSPACE)) {
								ringUnit = selectedUnit;
							} else {
								ringUnit = findDisplayUnit(selectedFleet.getStarSystem());
							}
						} else {
							if (selectedFleet.getDocked()
									&& selectedFleet.getStarSystem().equals(getActiveData().getStarSystem())) {
								ringUnit = findDisplayUnit(selectedFleet.getOrigin());
							} else {
								ringUnit = selectedUnit;
							}
						}

						// Offset that centres a ring of diameter r on the unit: for r of 40 and a
						// unit 20 wide, rm is 10, so the ring spans from 10 pixels left of the
						// unit's left edge to 30 pixels right of it.
						int rm = (r - ringUnit.getWidth()) / 2;
						g2d.drawOval(ringUnit.getLeft() - rm,
								ringUnit.getTop() - rm, r, r);
					}

					to = null;
					// No target line is drawn for a docked fleet whose target is its own origin.
					if (selectedFleet.getTarget() != null
							&& (!selectedFleet.getDocked() || !selectedFleet
							.getTarget().equals(selectedFleet.getOrigin()))) {
						to = galacticMap ? findDisplayUnit(
								selectedFleet.getTarget().getStarSystem(),
								selectedFleet)
								: findDisplayUnit(selectedFleet.getTarget(),
								selectedFleet);
						// A target found among the unbuilt locations is added to the paintables,
						// so that later lookups find it; no line is drawn for it in this frame.
						if (to == null) {
							to = findDisplayUnit(unbuiltLocations,
									selectedFleet.getTarget(),
									selectedFleet);
							if (to != null) {
								addPaintableComponent(to);
							}
						} else {
							// The temporary route colour is used when the fleet has no current
							// assignment.
							g2d.setColor(selectedFleet.getCurrentAssignment() == null
									? ClientReferenceData.TEMP_ROUTE_COLOUR : ClientReferenceData.ROUTE_COLOUR);
							drawLineFromAToB(g2d, from, to);
						}
					}
					// doRemaining turns true at the first assignment that needs no origin, starts
					// at the fleet's target, or starts at the origin it is docked at. Legs are
					// drawn only from then on, unless the assignments form a circuit; in that case
					// every leg is drawn, starting from the first assignment's origin.
					boolean doRemaining = false;

					g2d.setColor(ClientReferenceData.ROUTE_COLOUR);
					if (selectedFleet.hasAssignmentCircuit()) {
						from = findDisplayUnit(selectedFleet.getAssignments().get(0).getOrigin());
					}
					for (Assignment a : selectedFleet.getAssignments()) {
						if (!doRemaining
								&& (!a.getType().requiresOrigin()
								|| a.getOrigin().equals(
								selectedFleet.getTarget()) || (selectedFleet
								.getDocked() && selectedFleet.getOrigin()
								.equals(a.getOrigin())))) {
							doRemaining = true;
						}

						to = findDisplayUnit(a.getTarget(), selectedFleet);
						if (to != null) {
							if (selectedFleet.hasAssignmentCircuit() || doRemaining) {
								drawLineFromAToB(g2d, from, to);
							}
							from = to;
						}

						// This check comes after drawing, so the leg ending at the fleet's current
						// target is not drawn itself but every later one is; the same applies to
						// an assignment without origin while the target is a planet.
						if (!doRemaining
								&& ((a.getTarget() != null && a.getTarget().equals(selectedFleet.getTarget())) || (a
								.getOrigin() == null && selectedFleet.getTarget() instanceof Planet))) {
							doRemaining = true;
						}
					}

					if (assignmentBoxCurrent != null) {
						assignmentBoxCurrent.paint(g2d);
					}

					// Hover preview: when not appending, the line starts at the fleet and is
					// skipped if the first assignment already targets the hovered unit; when
					// appending, it continues from the last drawn route point.
					if (mouseOverDisplayUnit != null && assignmentBox != null) {
						boolean doLine = true;
						if (!appendAssignments) {
							from = selectedUnit;
							if (selectedFleet.getAssignments().size() > 0
									&& selectedFleet.getAssignments().get(0).getTarget().equals(
									mouseOverDisplayUnit.getUnit())) {
								doLine = false;
							}
						}
						if (doLine) {
							g2d.setColor(ClientReferenceData.TEMP_ROUTE_COLOUR);
							drawLineFromAToB(g2d, from, mouseOverDisplayUnit);
						}

						assignmentBox.paint(g2d);
					}
				}
			}
		}

		super.paintAdditional(g2d);
	}

	/**
	 * Rebuilds assignmentBox for the hovered unit so the preview matches the current append mode;
	 * keyPressed and keyReleased call it when Control changes.
	 */
	protected void setTargetInfoPanel() throws Exception {

		assignmentBox = null;

		if (mouseOverDisplayUnit != null && mouseOverDisplayUnit.getUnit() instanceof TargetableWithStarSystem) {
			TargetableWithStarSystem target = (TargetableWithStarSystem) mouseOverDisplayUnit.getUnit();

			// Hovering the docked origin previews a STOP, matching what a click there does by
			// clearing the assignments.
			if (isClearingAssignments(target)) {
				assignmentBox = new AssignmentBox(selectedFleet, AssignmentType.STOP,
						selectedFleet.getOrigin(), target, this, appendAssignments);

			} else if (isTargeting(mouseOverDisplayUnit.getUnit())) {

				// A target that fails validation leaves assignmentBox null, so neither preview nor
				// preview line is drawn.
				Fleet.ValidatedTarget vt = selectedFleet.validateTargetWithDefault(getActiveData().getLocationsInSystem(), userAssignmentType, target, false, appendAssignments);
				if (vt.getMessage() == null) {
					assignmentBox = new AssignmentBox(selectedFleet, vt.getAssType(), selectedFleet.getOrigin(),
							target, this, appendAssignments);
				}
			}
		}

	}

	/**
	 * Start of the next leg: the fleet's origin when replacing assignments, its last origin when
	 * appending; null without a selected fleet.
	 */
	private Location getOrigin() {
		if (selectedFleet != null) {
			if (!appendAssignments) {
				return selectedFleet.getOrigin();
			} else {
				return selectedFleet.getLastOrigin();
			}
		}

		return null;
	}

	/**
	 * Picks the info panel for an assignment type and target class; a pair not listed, such as
	 * mining a planet, returns null.
	 */
	private InfoPanel<?> createTargetInfoPanel(final AssignmentType assType, final Targetable target) {
		InfoPanel<?> subjectPanel = null;

		if (assType == AssignmentType.TRADING && target instanceof TradingLocation) {

			if (getPlayer().getColony((TradingLocation) target) != null) {
				subjectPanel = new InfoPanelTradeWColony((TradingLocation) target, selectedFleet,
						getOrigin(), appendAssignments);
			} else {
				subjectPanel = new InfoPanelTrade((TradingLocation) target, selectedFleet,
						getOrigin(), appendAssignments);
			}

		} else if (assType == AssignmentType.TRAVELLING && target instanceof TradingLocation) {
			subjectPanel = new InfoPanelTravel((TradingLocation) target, selectedFleet,
					getOrigin(), appendAssignments);

		} else if (assType == AssignmentType.MINING	&& target instanceof AsteroidField) {
			subjectPanel = new InfoPanelMining(
					(AsteroidField) target, selectedFleet,
					getOrigin(), appendAssignments);

		} else if (assType == AssignmentType.SALVAGING	&& target instanceof SalvageField) {
			subjectPanel = new InfoPanelSalvaging(
					(SalvageField) target, selectedFleet,
					getOrigin(), appendAssignments);

		} else if (assType == AssignmentType.ATTACKING && target instanceof Fleet) {
			subjectPanel = new InfoPanelAttack(
					selectedFleet, (Fleet) target,
					getOrigin(), appendAssignments);

		} else if (assType == AssignmentType.GARRISON_ATTACK && target instanceof Fleet fleetC) {
			subjectPanel = new InfoPanelGarrison(
					fleetC.getControlLocation(),
					selectedFleet,
					fleetC.getControlPosition());

		} else if (assType == AssignmentType.BLOCKADE_ATTACK && target instanceof Fleet) {
			subjectPanel = new InfoPanelAttack(
					selectedFleet, (Fleet) target,
					getOrigin(), appendAssignments);
		} else if (assType == AssignmentType.GARRISON && target instanceof TradingLocation) {
			subjectPanel = new InfoPanelGarrison((TradingLocation) target, selectedFleet);
		} else if (assType == AssignmentType.COLONISING && target instanceof TradingLocation) {
			subjectPanel = new InfoPanelColonise((TradingLocation) target);
		}

		if (subjectPanel != null) {
			subjectPanel.setPreferredSize(dimensionInfoPanel);
		}

		return subjectPanel;
	}

	/**
	 * Queues a refresh unless three are already pending; each accepted call posts run to the Swing
	 * thread, which starts an updater thread, and endDataRefresh frees the slot. For example, a
	 * fourth call while three are pending is dropped.
	 */
	public synchronized void startDataRefresh() {
		if (updateThreads < maxUpdateThreads) {
			updateThreads++;
			SwingUtilities.invokeLater(this);
		}
	}

	@Override
	public void endDataRefresh() {
		synchronized (this) {
			updateThreads--;
		}
		super.endDataRefresh();
	}

	/**
	 * Runs on the Swing thread through invokeLater and moves the server requests onto a new
	 * thread.
	 */
	@Override
	public void run() {

		new Thread(systemMapUpdater).start();
	}

	/**
	 * Single shared instance whose run is synchronized on itself, so updater threads started close
	 * together execute one after another.
	 */
	private class SystemMapUpdater implements Runnable {

		@Override
		public synchronized void run() {

			try {

				boolean doSetup = false;

				// Only assignment changes made after this point are reapplied onto the data this
				// run loads.
				updatedAssignments.clear();

				// Get latest Galactic Data
				if (galacticMap) {
					// In the galactic view the galaxy is fetched first; success marks the galaxy
					// as loaded, which lets setupGalacticMap stop rebuilding star system units.
					Response response = sendRequest(new RequestGalacticMap());
					if (ClientMainPanel.checkResponse(response, "",
							"Galactic Map Fail")) {
						doSetup = true;
						ClientMainPanel.setGalaxyLoaded(true);
					}
				}

				// System data is fetched in the system view, or once after another system was
				// chosen on the galactic view; success also rebuilds the title messages.
				if (!galacticMap || systemChange) {
					Response response = sendRequest(new RequestSystemMap());
					if (ClientMainPanel.checkResponse(response, "",
							"System Map Fail")) {
						systemChange = false;
						doSetup = true;
						buildTitleMessages();
					}
				}

				// Colony build data is reloaded only for a new colony or when upkeep is due, and
				// the facilities panel is then flagged to refresh too.
				if (getPlayer().hasNewColony() || getActiveData().doUpkeep()) {
					Response response = sendRequest(new RequestColBuildTech());
					if (ClientMainPanel.checkResponse(response, "",
							"Colony data load failed")) {
						ClientMainPanel.getFacilitiesGamePanel()
								.setDataRefreshRequired(true);
						doSetup = true;
					}
				}

				// Nothing is rebuilt when every request failed.
				if (doSetup) {
					if (galacticMap) {
						setupGalacticMap();
					} else {
						setupSystemMap();
					}
				}
			} finally {
				// Runs even when a request throws, so the pending count always drops.
				endDataRefresh();
			}
		}

	}

	public void mousePressed(MouseEvent event) {
		super.mousePressed(event);
	}

	public void mouseDragged(MouseEvent event) {
		super.mouseDragged(event);

		// Dragging the map cancels any automatic scroll.
		if (moveScreen) {
			setScrollSelection(new ArrayList<>(0));
		}
	}

	/**
	 * The list is refilled rather than replaced, because other methods lock on this same instance.
	 */
	private void setScrollSelection(List<Mapable> selection) {
		synchronized (scrollSelection) {
			scrollSelection.clear();
			scrollSelection.addAll(selection);
		}
	}

	/**
	 * Handles left clicks only. The hovered unit decides the action: battles open the battle view,
	 * star systems switch system, double clicks centre or navigate, the docked origin clears
	 * assignments, valid targets get an assignment, and anything else is selected. A click on
	 * empty space clears the selection and highlights.
	 */
	public void mouseClicked(MouseEvent event) {
		super.mouseClicked(event);

		if (event.getButton() == MouseEvent.BUTTON1) {
			if (mouseOverDisplayUnit != null) {
				if (mouseOverDisplayUnit.getUnit() instanceof ViewBattle) {
					ClientMainPanel.navigateWatchBattle((ViewBattle) mouseOverDisplayUnit
							.getUnit());
				} else if (mouseOverDisplayUnit.getUnit() instanceof StarSystem) {
					// A star system unit is taken to hold a StarSystemFull here.
					StarSystemFull s = (StarSystemFull) mouseOverDisplayUnit
							.getUnit();
					// Switching system drops the queued messages and fetches the new system's
					// data; systemChange makes the galactic refresh request it.
					if (!s.equals(ClientMainPanel.getStarSystem())) {
						systemChange = true;
						ClientMainPanel.setStarSystem(s);
						centreScreen(s.getPoint(0));
						currentMessage = null;
						messages.clear();
						startDataRefresh();
					}

					// Double clicking a star system, even the current one, also swaps to the
					// system view.
					if (event.getClickCount() == 2) {
						toggleMap();
					}
				} else if (event.getClickCount() == 2) {

					if (mouseOverDisplayUnit.getUnit() instanceof Mapable) {
						centreScreen((Mapable) mouseOverDisplayUnit.getUnit());
					}

					if (mouseOverDisplayUnit.getUnit() instanceof Star) {
						toggleMap();
					} else if (mouseOverDisplayUnit.getUnit() instanceof Colony) {
						ClientMainPanel
								.navigateViewColony((Colony) mouseOverDisplayUnit
										.getUnit());
					}
				} else if (isClearingAssignments(mouseOverDisplayUnit
						.getUnit())) {
					// Clearing also resets the fleet's target before the empty list is sent.
					selectedFleet.getAssignments().clear();
					selectedFleet.initialiseTarget();
					updateAssignments();
				} else if (isTargeting(mouseOverDisplayUnit.getUnit())) {

					targetClicked((TargetableWithStarSystem) mouseOverDisplayUnit.getUnit());

				} else {

					if (selectedPaintable != null) {
						selectedPaintable.setSelected(false);
					}

					mouseOverDisplayUnit.setSelected(true);
					selectedPaintable = mouseOverDisplayUnit;

					if (mouseOverDisplayUnit.getUnit() instanceof Fleet) {
						fleetClicked(event.getClickCount(),
								(Fleet) mouseOverDisplayUnit.getUnit());
						SMClient.soundPlayer.playSound("sounds/beep3.wav",
								1.0f);
					} else if (mouseOverDisplayUnit.getUnit() instanceof Location) {
						locationClicked(event,
								(Location) mouseOverDisplayUnit.getUnit());
						SMClient.soundPlayer.playSound("sounds/beep3.wav",
								1.0f);
					} else if (mouseOverDisplayUnit.getUnit() instanceof Salvage) {
						salvageClicked(event, (Salvage) mouseOverDisplayUnit
								.getUnit());
						SMClient.soundPlayer.playSound("sounds/beep3.wav",
								1.0f);
					}
				}
			} else { // Get rid of info panels

				// selectedFleet is cleared before setAssignmentType, so no role change is sent for
				// the fleet being deselected.
				selectedFleet = null;
				assignmentBoxCurrent = null;
				setAssignmentType(null);
				setInfoPanel(null);

				getPaintableComponents().values().stream()
						.filter(p -> p instanceof DisplayUnitInterface)
						.forEach(d -> ((DisplayUnitInterface) d).setHighlight(false));

				setScrollSelection(new ArrayList<>(0));
			}
		}
	}

	/**
	 * True only when the selected fleet belongs to this player.
	 */
	private boolean isPlayerSelectedFleet() {
		return selectedFleet != null
				&& getPlayer().equals(selectedFleet.getPlayer());
	}

	/**
	 * A click targets when the player's own fleet is selected and the fleet is not empty or the
	 * target is a location. The unit must also be targetable and not the docked origin, and it
	 * must not be a fleet unless the mode is joining or refuelling or that fleet belongs to
	 * another player. For example, clicking one of the player's own fleets in attacking mode
	 * selects it instead.
	 */
	private boolean isTargeting(Object target) {
		if (isPlayerSelectedFleet()
				&& (!selectedFleet.isEmpty() || target instanceof Location)
				&& target instanceof TargetableWithStarSystem
				&& !isClearingAssignments(target)
				&& (!(target instanceof Fleet)
				|| userAssignmentType == AssignmentType.COMBINING
				|| userAssignmentType == AssignmentType.REFUELING || !getPlayer()
				.equals(((Fleet) target).getPlayer()))) {
			return true;
		}

		return false;
	}

	/**
	 * The docked origin clears assignments, except while appending to a non-empty list or in
	 * garrison or blockading mode, where it may be targeted instead.
	 */
	private boolean isClearingAssignments(Object o) {
		if (isPlayerSelectedFleet()
				&& selectedFleet.getDocked()
				&& selectedFleet.getOrigin().equals(o)
				&& (!appendAssignments || selectedFleet.getAssignments()
				.isEmpty())
				&& userAssignmentType != AssignmentType.GARRISON
				&& userAssignmentType != AssignmentType.BLOCKADING) {
			return true;
		}

		return false;
	}

	/**
	 * isTargeting admits an empty fleet only for a location target, which makes the cast for
	 * moveEmptyFleet hold; a rejected target shows the validation message with a beep.
	 */
	private void targetClicked(TargetableWithStarSystem target) {
		acknowledgeLocation(target);
		Fleet.ValidatedTarget vt = selectedFleet.validateTargetWithDefault(getActiveData().getLocationsInSystem(), userAssignmentType, target, true, appendAssignments);
		if (vt.getMessage() == null) {
			if (selectedFleet.isEmpty()) {
				moveEmptyFleet((Location) target);
			} else {
				addAssignment(vt.getAssType(), target);
			}
		} else {
			ClientMainPanel.showErrorMessage(vt.getMessage());
			SMClient.soundPlayer.beep1();
		}
	}

	/**
	 * The local fleet is moved at once and the map rebuilt, without waiting for the server's
	 * reply.
	 */
	private void moveEmptyFleet(Location location) {
		selectedFleet.setOrigin(location);
		selectedFleet.setStarSystem(location.getStarSystem());
		selectedFleet.getPosition(0).setPoint(location.getPoint(0));
		sendRequestNoWait(new RequestFleetEmptyMove(selectedFleet, location));
		setupSystemMap();
	}

	/**
	 * Replacing the list also recalculates the cargo a docked fleet loads at its trading origin
	 * when trading or colonising. After adding, speed, fuel and target are recalculated when the
	 * new last assignment starts from the fleet's current origin.
	 */
	private void addAssignment(AssignmentType assignmentType, TargetableWithStarSystem target) {

		if (!appendAssignments) {
			selectedFleet.getAssignments().clear();

			if (selectedFleet.getDocked()
					&& selectedFleet.getOrigin() instanceof TradingLocation
					&& (assignmentType == AssignmentType.TRADING || assignmentType == AssignmentType.COLONISING)) {
				Colony originColony = getPlayer().getColony(selectedFleet.getOrigin());
				Colony destColony = getPlayer().getColony((TradingLocation) target);
				boolean colonise = assignmentType == AssignmentType.COLONISING;
				((TradingLocation) selectedFleet.getOrigin()).calcTradeCargo(
						originColony, (TradingLocation) target, destColony,
						selectedFleet.getCargos(), selectedFleet
								.getSpareCapacity(), -1L, colonise, false, selectedFleet
								.getTraderLevel(), selectedFleet
								.getFuelCostPerCargoMass((TradingLocation) target));
				// The cargo gauge is updated only when the info panel shows this fleet.
				if (fleetInfoPanel != null && fleetInfoPanel.getInfoUnit().equals(selectedFleet)) {
					fleetInfoPanel.getCargoGauge().incValue(selectedFleet.getCargo());
				}
			}
		}

		selectedFleet.addAssignment(assignmentType, target);

		if (selectedFleet.getAssignments().get(selectedFleet.getAssignments().size() - 1)
				.getOrigin().equals(selectedFleet.getOrigin())) {
			if (selectedFleet.calculateSpeedAndValidateFuel()) {
				ClientMainPanel.showInfoMessage(selectedFleet.getFleetSpeedMessage());
			}
			selectedFleet.initialiseTarget();
		}

		updateAssignments();
	}

	/**
	 * Selecting the list row below fires the selection listener, which calls back here with the
	 * same fleet and returns at the duplicate check.
	 */
	private void fleetClicked(int clickCount, Fleet fleet) {
		// Ignore duplicate fleet click
		if (fleet.equals(selectedFleet)) {
			return;
		}

		selectedFleet = fleet;
		fleetList.setSelectedValue(selectedFleet, true);

		initialseFleetInfoPanels();
	}

	/**
	 * For the player's own fleet, its role becomes the assignment type, which also highlights
	 * targets, and the menu, current assignment box and cargo panel are shown; other fleets get
	 * only the info panel.
	 */
	private void initialseFleetInfoPanels() {
		fleetInfoPanel.setInfoUnit(selectedFleet);

		if (isPlayerSelectedFleet()) {

			setAssignmentType(selectedFleet.getRole());

			if (!selectedFleet.getAssignments().isEmpty()) {
				synchronized (scrollSelection) {
					scrollSelection.clear();
				}
			}

			standardFleetMenu.setButtonsEnabled(selectedFleet);

			// Without a current assignment, the menu shows travelling for a fleet under way and
			// nothing for a docked one.
			Assignment a = selectedFleet.getCurrentAssignment();
			if (a != null) {
				assignmentBoxCurrent = new AssignmentBox(selectedFleet, a.getType(), a.getOrigin(), a.getTarget(), this, false);
				standardFleetMenu.setCurrentAssignmentType(a.getType());
			} else {
				standardFleetMenu.setCurrentAssignmentType(selectedFleet.getDocked() ? null : AssignmentType.TRAVELLING);
			}

			SMPanel resourcePanel = null;
			// The resource panel appears only when the fleet carries cargo.
			if (!selectedFleet.getCargos().isEmpty()) {
				resourcePanel = new SMPanel();
				resourcePanel.add(new FleetResourcePanel(selectedFleet));
			}

			setInfoPanel(fleetInfoPanel, standardFleetMenu, null, resourcePanel);
		} else {
			setInfoPanel(fleetInfoPanel);
		}
	}

	/**
	 * Trading locations show a colony or planet panel plus their resources, and asteroid fields
	 * show a mining panel; other locations leave the panels unchanged. Any fleet selection is
	 * dropped.
	 */
	private void locationClicked(MouseEvent event, Location location) {
		acknowledgeLocation(location);
		selectedFleet = null;

		if (location instanceof TradingLocation) {
			TradingLocation tloc = (TradingLocation) location;

			InfoPanel<?> subjectPanel;
			if (getPlayer().getColony(tloc) != null) {
				subjectPanel = new InfoPanelColony(tloc);
			} else {
				subjectPanel = new InfoPanelPlanet(tloc);
			}

			SMPanel resourcePanel = new SMPanel();
			resourcePanel.add(new LocationResourcePanel(tloc));

			setInfoPanel(subjectPanel, resourcePanel, null, null);
		} else if (location instanceof AsteroidField) {
			setInfoPanel(new InfoPanelMine(
					(AsteroidField) location));
		}
	}

	/**
	 * Sends an acknowledgement only for a location whose acknowledge value for this player is
	 * non-zero; other units are ignored.
	 */
	private void acknowledgeLocation(Object unit) {
		if (unit instanceof Location
				&& getPlayer().getPlayerLocation((Location) unit).getAcknowledge() != 0) {
			sendRequestNoWait(new RequestAcknowledgeLocation(((Location) unit).getId()));
		}
	}

	private void salvageClicked(MouseEvent event, Salvage salvage) {
		setInfoPanel(new InfoPanelSalvage(salvage));
		selectedFleet = null;
	}

	@Override
	public String getHelpTitle() {
		return "System Map Help";
	}

	/**
	 * Help text laid out in columns with tabs.
	 */
	@Override
	public String getHelp() {
		return "Fleet Colour\t\t\t\tIndicator\n"
				+ "Blue\tYour Fleet\t\t\tD\tDocked Fleet\n"
				+ "Green\tAlly Fleet\t\t\tG\tGarrison Fleet\n"
				+ "Yellow\tNon-Ally Fleet\t\tB\tBlockading Fleet\n"
				+ "Orange\tHigh Bounty Fleet\n"
				+ "Red\tFleet Targeting Your Fleets\n"
				+ "Purple Ring\tFleet Range\n"
				+ "\nFleet Assignment Keys\t\t\tOther Controls\n"
				+ "M\tMining\t\t\tLeft Mouse\t\tSelect Unit / Drag Map\n"
				+ "S\tSalvage\t\t\tMouse Wheel\tZoom\n"
				+ "T\tTrade\t\t\tKey +/-\t\tZoom\n"
				+ "V\tTravel\t\t\tSpacebar\t\tRecentre\n"
				+ "J\tJoin\n" + "A\tAttack\n" + "B\tBlockade\t\t\tF1\tHelp\n"
				+ "G\tGarrison\t\t\tF2\tTutorial On/Off\n"
				+ "C\tColonise\t\t\tF3\tNext Tutorial\n"
				+ "X\tChange Base\t\tF5\tRefresh\n"
				+ "CTRL\tMultiple Target Selection\t\tF11\tFull Screen\n";
	}

	/**
	 * Places the help box with a 20 pixel top inset and a 180 pixel right inset.
	 */
	@Override
	protected GridBagConstraints getHelpGridBagConstraints() {
		GridBagConstraints c = super.getHelpGridBagConstraints();
		c.insets.top = 20;
		c.insets.right = 180;

		return c;
	}

	/**
	 * Seeds a new paintable map from an old one. Unexpired durable graphics carry over as the same
	 * objects. Matchable units are marked unmatched and cloned, so the setup methods can mark
	 * those still backed by data and drop the rest. Anything else, and any unit that cannot be
	 * cloned, is left out.
	 */
	private void buildTempPaintList(LinkedHashMap<Object, Paintable> tempList, LinkedHashMap<Object, Paintable> mapComponents) {
		for (Paintable p : mapComponents.values()) {

			if (p instanceof GraphicsDurable && !((GraphicsDurable) p).hasExpired()) {
				tempList.put(p.getKey(), p);
				continue;
			}

			if (p instanceof GraphicsMatchable) {
				// If Unit Matched is not true it will be removed
				// Only tested units will remain
				((GraphicsMatchable) p).setUnitMatched(false);

				try {
					Paintable p2 = (Paintable) ((GraphicsMatchable) p).clone();
					tempList.put(p2.getKey(), p2);
				} catch (CloneNotSupportedException e) {
				}
			}
		}
	}

	/**
	 * Returns the unit for a location, reusing the one keyed by it in tempList and otherwise
	 * building a new one and adding it; a reused unit gets the fresh location object and is marked
	 * matched.
	 */
	private DisplayUnitInterface findLocationPaintable(final LinkedHashMap<Object, Paintable> tempList, final Location location) {
		DisplayUnitInterface displayUnit = null;

		Paintable p = tempList.get(location);
		// A placeholder for an unknown location is discarded once the location is known, so the
		// proper unit type is built.
		if (p instanceof LocationUnknownUnit
				&& !(location instanceof LocationUnknown)) {
			p = null;
		}

		if (p == null) {
			if (location instanceof Planet) {
				displayUnit = new PlanetUnit(
						(Planet) location);
			} else if (location instanceof Starbase) {
				displayUnit = new StarbaseUnit(
						(Starbase) location);
			} else if (location instanceof ControlPoint) {
				displayUnit = new ControlPointUnit(
						(ControlPoint) location);
			} else if (location instanceof AsteroidField af) {
				displayUnit = new AsteroidFieldUnit(
						af, af.isSurveyed(getPlayer()));
			} else if (location instanceof Battlefield) {
				displayUnit = new BattleFieldUnit(
						(Battlefield) location);
			} else if (location instanceof LocationUnknown) {

				displayUnit = new LocationUnknownUnit(
						(LocationUnknown) location);

			} else if (location instanceof Star) {
				displayUnit = new StarUnit((Star) location);
			} else if (location instanceof GasGiant) {
				displayUnit = new GasGiantUnit((GasGiant) location);
			} else {
				// An unhandled location type is logged and yields null, which the caller skips.
				Game.errorMsg("No location unit found for " + location);
			}

			if (displayUnit != null) {
				tempList.put(displayUnit.getKey(),
						displayUnit);
			}
		} else {

			if (p instanceof GraphicsMatchable) {
				((GraphicsMatchable) p).setUnit(location);
				((GraphicsMatchable) p).setUnitMatched(true);
			}

			// A reused asteroid unit's mineral colour is refreshed once the field is surveyed.
			if (p instanceof AsteroidFieldUnit) {
				AsteroidField af = (AsteroidField) location;
				if (af.isSurveyed(getPlayer())) {
					AsteroidFieldUnit afu = ((AsteroidFieldUnit) p);
					afu.checkMineralColor();
				}
			}

			displayUnit = (DisplayUnitInterface) p;
		}

		return displayUnit;
	}

	/**
	 * In the base system the map centres on the planet the base's parent location is, or on the
	 * base itself when that parent is not a planet; in any other system it centres on the star.
	 */
	private Mapable calcMapCentre(final ActiveData activeData, final boolean baseSystem) {
		if (baseSystem) {
			if (activeData.getPlayer().getBaseLocation().getParentLocation() instanceof Planet) {
				return activeData.getPlayer().getBaseLocation().getParentLocation();
			} else {
				return activeData.getPlayer().getBaseLocation();
			}
		} else {
			return activeData.getStarSystem().getStar();
		}
	}

	/*
	 * Sets up system map components
	 */
	private synchronized void setupSystemMap() {
		// Synchronized on this, like the hand-off read in paintComponent; it runs on the updater
		// thread, and also directly on the Swing thread after an empty fleet move, a view toggle
		// or a new colony.
		ActiveData activeData = getActiveData();

		// For example, a last turn of 10 and a loaded turn of 12 is not sequential, so every
		// fleet's old unit is discarded below and rebuilt.
		boolean isSequentialTurn = (activeData.getTurn() - currentTurn) <= 1;
		currentTurn = activeData.getTurn();

		// Only dataUpdate is set on this path; the unbuilt map, the fleet list and the zoom keep
		// their earlier values.
		if (ClientMainPanel.getStarSystem().getIdInt() != activeData.getStarSystem().getIdInt()) {
			// Data not yet loaded for the selected system: show its star only
			mapCentre = ClientMainPanel.getStarSystem().getStar();
			mapRadius = 200000;
			dataUpdate = new LinkedHashMap<>();
			Star s = ClientMainPanel.getStarSystem().getStar();
			StarUnit su = new StarUnit(s);
			dataUpdate.put(su.getKey(), su);

			return;
		}

		// The shown paintables are copied without the unbuilt locations, which are carried in
		// their own map.
		LinkedHashMap<Object, Paintable> sourceList = new LinkedHashMap<>();
		sourceList.putAll(getPaintableComponents());
		unbuiltLocations.forEach((k, v) -> sourceList.remove(k));

		if (!isSequentialTurn) {
			activeData.getFleets().forEach(f -> sourceList.remove(f));
		}

		// Shown units and unbuilt locations are seeded into separate maps so they can be published
		// apart.
		LinkedHashMap<Object, Paintable> tempList = new LinkedHashMap<>();
		buildTempPaintList(tempList, sourceList);

		LinkedHashMap<Object, Paintable> tempListUnbuiltLoc = new LinkedHashMap<>();
		buildTempPaintList(tempListUnbuiltLoc, unbuiltLocations);

		// The base system is the shown system when it contains the player's base location.
		boolean baseSystem = activeData.getPlayer().getBaseLocation() != null
				&& activeData.getStarSystem().getLocations()
				.containsKey(activeData.getPlayer().getBaseLocation().getId());
		mapCentre = calcMapCentre(activeData, baseSystem);

		// mapRadius becomes the distance from the star to the farthest displayed location.
		// baseRadius becomes 1.2 times the distance from the centre to its farthest displayed
		// child, so a moon 5000 from its planet gives 6000.
		mapRadius = 0;
		baseRadius = 0;

		// Set Locations
		for (Location l : activeData.getLocationsInSystem().values()) {
			// Player has discovered location
			if (l.isDisplayedOnMap(activeData.getPlayer())) {
				DisplayUnitInterface d = findLocationPaintable(tempList, l);

				if (d != null && l != null) {
					long distance = l.getPoint()
							.getDistance(activeData.getStarSystem().getStar().getPoint());
					if (distance > mapRadius) {
						mapRadius = distance;
					}

					if (baseSystem && l.getParentLocation().equals(mapCentre)) {
						distance = (long) (1.2 * l.getPoint().getDistance(
								mapCentre.getPoint()));
						if (distance > baseRadius) {
							baseRadius = distance;
						}
					}
				}
			} else if (l instanceof ControlPoint) {
				// Control points the player does not see still get units in the unbuilt map, which
				// colonising mode shows.
				findLocationPaintable(tempListUnbuiltLoc, l);
			}
		}

		if (mapRadius == 0) {
			mapRadius = defaultMapRadius;
		}

		// Set Colonies
		ColonyImageUnit colonyUnit;
		// Each colony in this system reuses or creates a colony image unit keyed by the colony.
		for (Colony c : getPlayer().getColonies()) {
			if (c.getLocation().getStarSystem().equals(activeData.getStarSystem())) {
				colonyUnit = (ColonyImageUnit) tempList.get(c);
				if (colonyUnit == null) {
					colonyUnit = new ColonyImageUnit(c);
					tempList.put(colonyUnit.getKey(), colonyUnit);
				} else {
					colonyUnit.setUnitMatched(true);
					colonyUnit.setUnit(c);
				}

				// The starbase unit under a colony with an active stargate is marked as having a
				// colony.
				if (c.getLocation() instanceof Starbase
						&& ((Starbase) c.getLocation()).isStargateActive()) {
					((StarbaseUnit) findDisplayUnit(tempList, c.getLocation()))
							.setHasColony(true);
				}
			}
		}

		// Set Salvage
		SalvageFieldUnit salvageUnit;
		// Salvage units are keyed by the salvage object and refreshed or created the same way.
		for (Salvage s : activeData.getSalvageInSystem()) {
			salvageUnit = (SalvageFieldUnit) tempList.get(s);
			if (salvageUnit != null) {
				salvageUnit.setUnit(s);
				salvageUnit.setUnitMatched(true);
			} else {
				tempList.put(s, new SalvageFieldUnit(s));
			}
		}

		// Set Fleets
		List<Fleet> tempFleetList = new LinkedList<>();
		for (Fleet fleet : activeData.getFleets()) {

			// Important to update fleets so accessible information is replaced
			for (Paintable p : tempList.values()) {
				// Each fleet is compared with every unit in tempList, so the work grows with
				// fleets times units.
				if (!(p instanceof GraphicsMatchable)) {
					continue;
				}

				// Match in-system fleets to FleetDisplay and out-of-system fleets to HyperspaceEntryPoint
				if (((GraphicsMatchable) p).getUnit().equals(fleet)
						&& !(p instanceof FleetHyperspaceDisplay)) {

					// A unit is kept only if its type fits where the fleet is: a FleetDisplay
					// while the fleet is in the shown system, a HyperspaceEntryPoint while it is
					// elsewhere; galactic FleetHyperspaceDisplay units are never matched here.
					if ((fleet.getStarSystem().equals(getActiveData().getStarSystem())
							&& !(p instanceof HyperspaceEntryPoint))
							|| (!fleet.getStarSystem().equals(getActiveData().getStarSystem())
							&& !(p instanceof FleetDisplay))) {
						((GraphicsMatchable) p).setUnit(fleet);
						((GraphicsMatchable) p).setUnitMatched(true);
					}
				}
			}

			// A fleet with no unit gets one of the fitting type under its own key.
			if (!tempList.containsKey(fleet)) {
				if (fleet.getStarSystem().equals(getActiveData().getStarSystem())) {
					tempList.put(fleet, new FleetDisplay(fleet));
				} else {
					tempList.put(fleet, new HyperspaceEntryPoint(fleet, getActiveData().getStarSystem()));
				}
			}

			tempFleetList.add(fleet);
		}

		// Units that nothing matched in this pass, such as those of fleets now gone, are dropped
		// from both maps.
		removeUnmatchedDisplayUnits(tempListUnbuiltLoc.values());
		removeUnmatchedDisplayUnits(tempList.values());

		// Reset last clicked message
		MessageTitleUnit currentTitleMessage = getCurrentTitleMessage();
		// The title message on screen is kept if it is still in the new list and given the fresh
		// unit; for a mission whose percentage changed, its last line is rewritten. Otherwise it
		// is removed.
		boolean found = false;
		if (currentTitleMessage != null) {

			for (MessageTitleUnit titleMessage : titleMessages) {
				if (currentTitleMessage.equals(titleMessage)) {
					if (titleMessage.getUnit() instanceof Mission
							&& ((Mission) titleMessage.getUnit()).getPctComplete() != ((Mission) currentTitleMessage.getUnit()).getPctComplete()) {
						currentTitleMessage.resetLineFromEnd(0, ((Mission) titleMessage.getUnit()).getPctCompDesc());
					}
					currentTitleMessage.setUnit(titleMessage.getUnit());
					found = true;
					break;
				}
			}

			if (!found) {
				tempList.remove("TitleMessage");
			}
		}

		if (newTitleMessages && !found) {
			// Before any messages are built the list is empty and nothing is set. Otherwise index 0
			// may be the trailing null, which setTitleMessage ignores.
			setTitleMessage(tempList, titleMessages.isEmpty() ? null : titleMessages.get(0));
			newTitleMessages = false;
		}

		// The sorted list and both maps are published while this lock is held, so paintComponent
		// reads a matching pair.
		Collections.sort(tempFleetList, fleetListCompartor);
		newFleetList = tempFleetList;
		dataUpdateUnbuiltLoc = tempListUnbuiltLoc;
		dataUpdate = tempList;

		initialiseRatio();
	}

	/**
	 * Places units relative to the unit they sit at, on every paint: docked fleets stack below
	 * their origin, fleets controlling a trading location line up above it, and colonies sit at
	 * their location, or beside a starbase with an active stargate.
	 */
	private void setPositionAdjustments() {

		// With a ratio of 0.01 the system view step is 10 pixels, and the galactic one is 0.1,
		// truncated to 0.
		if (galacticMap) {
			dockedFleetAdjustment = (int) (hyperFleetAdjustmentMultiplier * ratio);
			if (dockedFleetAdjustment > hyperFleetAdjustmentMax) {
				dockedFleetAdjustment = hyperFleetAdjustmentMax;
			}
		} else {
			dockedFleetAdjustment = (int) (dockedFleetAdjustmentMultiplier * ratio);
			if (dockedFleetAdjustment > dockedFleetAdjustmentMax) {
				dockedFleetAdjustment = dockedFleetAdjustmentMax;
			}
		}

		// Set Docked FleetDisplay Positions
		TempCounter dockedFleetCounter = new TempCounter();
		for (Fleet fleet : getActiveData().getFleets()) {

			DisplayUnitInterface displayUnit = findDisplayUnit(fleet);
			if (displayUnit != null) {

				// The counter numbers the fleets per origin, so each further fleet at the same
				// origin sits one step lower: half the origin's height plus the step times that
				// fleet's count.
				if (!galacticMap && fleet.getDocked()) {
					dockedFleetCounter.addCountItem(fleet.getOrigin());

					DisplayUnitInterface originUnit = findDisplayUnit(fleet.getOrigin());

					if (displayUnit instanceof FleetDisplay) {
						if (originUnit != null) {
							((FleetDisplay) displayUnit).setTopAdjust((originUnit.getVisualHeight() / 2)
									+ (int) (dockedFleetAdjustment * dockedFleetCounter.getCount(fleet.getOrigin())));
						}
					}

				} else if (galacticMap && !fleet.isInHyperspace()
						&& fleet.isAbleToHyperspace()
						&& fleet.getPlayer().equals(getPlayer())) {
					// On the galactic view, the player's fleets that can enter hyperspace but are
					// not in it stack the same way under their star system.
					dockedFleetCounter.addCountItem(fleet.getStarSystem());

					DisplayUnitInterface originUnit = findDisplayUnit(fleet.getStarSystem());

					if (displayUnit instanceof FleetDisplay) {
						if (originUnit != null) {
							((FleetDisplay) displayUnit)
									.setTopAdjust((originUnit.getVisualHeight() / 2)
											+ (int) (dockedFleetAdjustment * dockedFleetCounter
											.getCount(fleet.getStarSystem())));
						}
					}

				} else if (displayUnit instanceof FleetDisplay) {
					((FleetDisplay) displayUnit).setTopAdjust(0);
				}

				// Left offsets are reset here and set again below only for controlling fleets.
				if (displayUnit instanceof FleetDisplay) {
					((FleetDisplay) displayUnit).setLeftAdjust(0);
				}
			}
		}

		// Set Controller FleetDisplay Positions
		for (Location temp : getActiveData().getLocationsInSystem().values()) {
			if (temp instanceof TradingLocation) {
				TradingLocation location = (TradingLocation) temp;

				DisplayUnitInterface originUnit = findDisplayUnit(location);

				// Numbers only the controlling fleets that have a FleetDisplay.
				int c = 0;
				for (Iterator<IDable> it = location.getControllers().iterator(); it.hasNext(); ) {
					IDable o = it.next();
					if (o instanceof Fleet) {
						Fleet fleet = (Fleet) o;
						DisplayUnitInterface displayUnit = findDisplayUnit(fleet);
						if (displayUnit instanceof FleetDisplay fd) {
							// Controllers sit one step above the top half of the location unit.
							fd.setTopAdjust(-dockedFleetAdjustment - originUnit.getHeight() / 2);
							// Spreads the controllers around the centre one step apart: with three
							// controllers and a step of 20 the offsets are -20, 0 and 20; with two
							// they start as -20 and 0 and are shifted by half a step to -10 and
							// 10.
							int leftAdjust = dockedFleetAdjustment * (c - (location.getControllerFleets() / 2));
							if ((location.getControllerFleets() & 1) == 0) { // even or odd
								leftAdjust += dockedFleetAdjustment / 2;
							}
							fd.setLeftAdjust(leftAdjust);
							c++;
						}
					}
				}
			}
		}

		for (Colony colony : getPlayer().getColonies()) {
			DisplayUnitInterface displayUnit = findDisplayUnit(colony);
			if (displayUnit instanceof ColonyImageUnitAbs colonyDisplay) {

				DisplayUnitInterface originUnit;
				if (galacticMap) {
					originUnit = findDisplayUnit(colonyDisplay.getUnit().getLocation().getStarSystem());
				} else {
					originUnit = findDisplayUnit(colonyDisplay.getUnit().getLocation());
				}

				if (originUnit != null) {
					colonyDisplay.setTopAdjust(originUnit);

					// A colony at a starbase with an active stargate moves left of the starbase by
					// half of both widths plus one step.
					if (colony.getLocation() instanceof Starbase
							&& ((Starbase) colony.getLocation()).isStargateActive()) {
						colonyDisplay.setLeftAdjust(-(originUnit.getWidth() / 2) - (colonyDisplay.getWidth() / 2)
								- dockedFleetAdjustment);
					}
				}
			}
		}
	}

	/**
	 * Builds the galactic paintables: star system units, the player's hyperspace-capable fleets
	 * and one colony unit per star system. It then drops stale units and publishes the result,
	 * like setupSystemMap.
	 */
	private synchronized void setupGalacticMap() {
		LinkedHashMap<Object, Paintable> tempList = new LinkedHashMap<>();
		buildTempPaintList(tempList, getPaintableComponents());

		// Star system units are rebuilt on each pass until the galaxy has loaded; after that this
		// block is skipped.
		if (!galacticLocationsSetup) {
			// Reset before finding the distance to the nearest other system
			mapRadius = 0;
			StarSystem currentSystem = ClientMainPanel.getStarSystem();

			StarSystemUnit starUnit;
			long d;
			for (StarSystem system : getActiveData().getStarSystems().values()) {
				if (system.equals(StarSystem.HYPERSPACE)) {
					continue;
				}

				starUnit = new StarSystemUnit(system);
				tempList.put(starUnit.getKey(), starUnit);

				if (!system.equals(currentSystem)) {
					d = system.getPoint(0).getDistance(currentSystem.getPoint(0));

					// mapRadius becomes the distance to the nearest other system; with systems 300
					// and 500 away it is 300.
					if (d < mapRadius || mapRadius == 0) {
						mapRadius = d;
					}
				}
			}

			// No other system found
			if (mapRadius == 0) {
				mapRadius = 100;
			}

			if (ClientMainPanel.isGalaxyLoaded()) {
				galacticLocationsSetup = true;
			}
		}

		// Set Fleets
		List<Fleet> tempFleetList = new LinkedList<>();
		for (Fleet fleet : getActiveData().getFleets()) {

			// Only the player's own fleets that can enter hyperspace, or are in it, appear.
			if (fleet.getPlayer().equals(getPlayer())
					&& (fleet.isAbleToHyperspace() || fleet.isInHyperspace())) {
				boolean foundFleet = false;
				for (Iterator<Paintable> it = tempList.values().iterator(); it.hasNext(); ) {
					Paintable p = it.next();
					if (p instanceof DisplayUnitInterface
							&& p instanceof GraphicsMatchable) {
						DisplayUnitInterface displayUnit = (DisplayUnitInterface) p;

						// The search stops at the first unit for this fleet; if that unit is not a
						// FleetHyperspaceDisplay, the put below replaces it under the fleet's key.
						if (displayUnit.getUnit().equals(fleet)) {
							if (p instanceof FleetHyperspaceDisplay) {
								foundFleet = true;
								displayUnit.setUnit(fleet);
								((GraphicsMatchable) p).setUnitMatched(true);
							}
							break;
						}
					}
				}

				if (!foundFleet) {
					tempList.put(fleet, new FleetHyperspaceDisplay(fleet));
				}

				tempFleetList.add(fleet);
			}
		}

		// Set Colonies
		Set<StarSystem> marked = new HashSet<>();
		ColonyGalacticImageUnit colonyUnit;
		for (Colony colony : getPlayer().getColonies()) {
			// marked keeps one colony unit per star system, for the first colony met in the
			// player's list.
			if (marked.add(colony.getLocation().getStarSystem())) {
				colonyUnit = (ColonyGalacticImageUnit) tempList.get(colony);
				if (colonyUnit == null) {
					colonyUnit = new ColonyGalacticImageUnit(colony);

					tempList.put(colonyUnit.getKey(), colonyUnit);
				} else {
					colonyUnit.setUnitMatched(true);
					colonyUnit.setUnit(colony);
				}
			}
		}

		// Remove Stale Paintables
		removeUnmatchedDisplayUnits(tempList.values());

		Collections.sort(tempFleetList, fleetListCompartor);
		newFleetList = tempFleetList;
		// The galactic view has no unbuilt locations.
		dataUpdateUnbuiltLoc = new LinkedHashMap<>();
		dataUpdate = tempList;
	}

	/**
	 * Sets the first zoom once the panel has a height, fitting the base area, or else the whole
	 * system, into half the height: a height of 800 and a mapRadius of 50000 give a ratio of
	 * 0.008. Later calls only recompute switchRatio.
	 */
	private void initialiseRatio() {
		if (!ratioInitialized && getHeight() > 0) {
			if (mapRadius == 0) {
				ratio = 0;
			} else {
				calcSwitchRatio();

				if (baseRadius > 0) {
					ratio = (double) (getHeight() / 2) / baseRadius;
				} else {
					ratio = (double) (getHeight() / 2) / mapRadius;
				}
			}

			ratioInitialized = true;
			centreScreen(mapCentre);
			Game.debugMsg("Ratio Initialised, centre " + mapCentre + " "
					+ (int) (10000 * ratio) + " H:" + getHeight());
		} else {
			calcSwitchRatio();
		}
	}

	/**
	 * In the galactic view the switch comes when the nearest system lies half a panel width away,
	 * so a width of 1000 and a radius of 300 give about 1.67. In the system view it is the star's
	 * minimum size over three map radii, so 6000 over 150000 gives 0.04.
	 */
	private void calcSwitchRatio() {
		switchRatio = galacticMap ? (double) (getWidth() / 2) / mapRadius
				: ClientMainPanel.getStarSystem().getStar().getSizeMin() / (mapRadius * 3.0);
	}

	private MessageTitleUnit getCurrentTitleMessage() {
		return (MessageTitleUnit) getPaintableComponents().get(
				"TitleMessage");
	}

	public void nextTitleMessage() {
		incrementTitleMessage(1);
	}

	public void prevTitleMessage() {
		incrementTitleMessage(-1);
	}

	/**
	 * Steps through titleMessages and wraps at either end; with no current message, a forward step
	 * starts at the first entry and a backward step at the last. With four entries and the current
	 * one at index 3, a forward step gives 4, which wraps to 0. Landing on the trailing null shows
	 * nothing.
	 */
	private void incrementTitleMessage(int inc) {
		int i;

		if (titleMessages.isEmpty()) {
			return;
		}

		if (getCurrentTitleMessage() != null) {
			DisplayUnitInterface highlightDisplayUnit = (DisplayUnitInterface) getPaintableComponents()
					.get(getCurrentTitleMessage().getHighlightUnit());
			if (highlightDisplayUnit != null) {
				highlightDisplayUnit.setHighlight(false);
			}

			// indexOf gives -1 for a message no longer in the list, so a forward step restarts at
			// 0.
			i = titleMessages.indexOf(getCurrentTitleMessage());
			getPaintableComponents().remove("TitleMessage");
		} else if (inc > 0) {
			i = -1;
		} else {
			i = titleMessages.size() - 1;
		}

		i += inc;

		if (i < 0) {
			i = titleMessages.size() - 1;
		} else if (i >= titleMessages.size()) {
			i = 0;
		}

		setTitleMessage(titleMessages.get(i));
	}

	/**
	 * Control enters append mode and refreshes the preview, F7 steps the title message and F8
	 * opens or closes the fleet list; letter keys set the assignment type only while the player's
	 * own fleet is selected.
	 */
	public void keyPressed(KeyEvent event) {

		try {
			super.keyPressed(event);

			if (event.getKeyCode() == KeyEvent.VK_CONTROL) {
				appendAssignments = true;
				setTargetInfoPanel();
			} else if (event.getKeyCode() == KeyEvent.VK_F7) {
				SMClient.soundPlayer.playSound("sounds/click.wav",
						1.0f);

				nextTitleMessage();
			} else if (event.getKeyCode() == KeyEvent.VK_F8) {
				SMClient.soundPlayer.click();

				// An OpenPanel list is toggled in place; otherwise a list panel is added or
				// removed and the layout rebuilt.
				if (listPanel instanceof OpenPanel) {
					((OpenPanel) listPanel).toggleOpen();
				} else {
					if (listPanel == null) {
						setListPanel(new ListPanel(fleetList));
					} else {
						setListPanel(null);
					}

					revalidate();
					repaint();
				}
			} else if (isPlayerSelectedFleet()) {
				if (event.getKeyCode() == KeyEvent.VK_M) {
					setAssignmentType(AssignmentType.MINING);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_A) {
					setAssignmentType(AssignmentType.ATTACKING);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_G) {
					setAssignmentType(AssignmentType.GARRISON);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_B) {
					setAssignmentType(AssignmentType.BLOCKADING);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_T) {
					setAssignmentType(AssignmentType.TRADING);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_V) {
					setAssignmentType(AssignmentType.TRAVELLING);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_J) {
					setAssignmentType(AssignmentType.COMBINING);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_S) {
					setAssignmentType(AssignmentType.SALVAGING);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_R) {
					setAssignmentType(AssignmentType.REFUELING);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_E) {
					// E toggles the fleet's emergency fuel request instead of setting a type.
					refuelRequestToggle();
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_C) {
					setAssignmentType(AssignmentType.COLONISING);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				} else if (event.getKeyCode() == KeyEvent.VK_X) {
					setAssignmentType(AssignmentType.CHANGING_BASE);
					SMClient.soundPlayer.playSound("sounds/click.wav",
							1.0f);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void keyReleased(KeyEvent event) {

		try {
			super.keyReleased(event);

			// Releasing Control leaves append mode and rebuilds the preview to match.
			if (event.getKeyCode() == KeyEvent.VK_CONTROL) {
				appendAssignments = false;
				setTargetInfoPanel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records the selected fleet as locally changed and sends its last assignment, as an append or
	 * as a new list, without waiting for the reply.
	 */
	private void updateAssignments() {

		SMClient.soundPlayer.playSound("sounds/beep4.wav",
				1.0f);

		// A HashSet keeps an existing equal element on add, so the old entry is removed first to
		// store this fleet object with its current assignments.
		updatedAssignments.remove(selectedFleet);
		updatedAssignments.add(selectedFleet);

		// null when the list was cleared, in which case the request carries no assignment.
		Assignment a = selectedFleet.getAssignments().isEmpty() ? null : selectedFleet.getAssignments().get(selectedFleet.getAssignments().size() - 1);
		// The request is flagged as suggested when the fleet's suggested type validates for the
		// last assignment's target.
		boolean suggested = false;
		if (a != null && selectedFleet.getSuggestion() != null
				&& selectedFleet.validateTarget(getActiveData().getLocationsInSystem(), selectedFleet.getSuggestion(),
				a.getTarget(), false, appendAssignments).getMessage() == null) {
			suggested = true;
		}

		RequestAssignmentAbs request = appendAssignments ? ClientMainPanel
				.initialiseSMRequest(new RequestAssignmentAppend(selectedFleet.getId(),
						a, suggested)) : ClientMainPanel
				.initialiseSMRequest(new RequestAssignmentCreate(selectedFleet.getId(),
						a, suggested));

		sendRequestNoWaitWithRollback(request);

		standardFleetMenu.setCurrentAssignmentType(a != null ? a.getType() : null);

		this.revalidate();
	}

	/**
	 * Any zoom cancels the auto scroll; zooming in past switchRatio on the galactic view swaps to
	 * the system view.
	 */
	protected void zoomIn() {
		super.zoomIn();
		setScrollSelection(new ArrayList<>(0));

		if (galacticMap && ratio > switchRatio) {
			toggleMap();
		}
	}

	/**
	 * Zooming out below switchRatio in the system view swaps to the galactic view.
	 */
	protected void zoomOut() {
		super.zoomOut();
		setScrollSelection(new ArrayList<>(0));

		if (!galacticMap && ratio < switchRatio) {
			toggleMap();
		}
	}

	/**
	 * Swaps views: all paintables are cleared, the other view is built from scratch, the zoom is
	 * set to switchRatio so the new view starts at the threshold, and a refresh is queued to load
	 * its data.
	 */
	private void toggleMap() {
		getPaintableComponents().clear();

		if (galacticMap) {
			// Clearing galacticLocationsSetup makes the next galactic view rebuild its star system
			// units, since the cleared map holds none.
			galacticLocationsSetup = false;
			galacticMap = false;
			setupSystemMap();
		} else {
			galacticMap = true;
			setupGalacticMap();
		}

		calcSwitchRatio();
		ratio = switchRatio;

		// The galactic view centres on the current system; the system view uses the default
		// centre.
		if (galacticMap) {
			centreScreen(ClientMainPanel.getStarSystem().getPoint(0));
		} else {
			centreScreen();
		}

		startDataRefresh();
	}

	/**
	 * Zoom cap: twice switchRatio on the galactic view, 0.25 in the system view.
	 */
	@Override
	protected double getRatioMax() {
		if (galacticMap) {
			return switchRatio * 2;
		} else {
			return 0.25;
		}
	}

	public boolean isAnimated() {
		return true;
	}

	/**
	 * Cancelling sends a copy of the fleet without assignments at once; requesting asks for
	 * confirmation first and sends the full fleet only on OK.
	 */
	private void refuelRequestToggle() {
		if (selectedFleet.getUserFields().isRefuelRequested()) {
			ClientMainPanel.showInfoMessage("Cancelling emergency fuel request.");
			selectedFleet.getUserFields().setRefuelRequested(false);
			sendRequestNoWait(new RequestFleetUpdate(selectedFleet
					.createDummyNoAssignments(), false));
		} else {
			final GamePanel gamePanel = this;
			doDialogue(new DialoguePanelQuestion(
					"Request emergency fuel! Are you sure?"),
					new DialogueListener() {

						public void dialogueOK(DialoguePanel dialoguePanel) {
							ClientMainPanel.showInfoMessage("Emergency Fuel Requested.");
							selectedFleet.getUserFields().setRefuelRequested(true);
							gamePanel
									.sendRequestNoWait(new RequestFleetUpdate(
											selectedFleet, false));
						}

						public void dialogueClosed(DialoguePanel dialoguePanel) {
							closeDialogue();
						}
					});
		}
	}

	public void setTitleMessage(MessageTitleUnit titleMessage) {
		setTitleMessage(getPaintableComponents(), titleMessage);
	}

	/**
	 * A null message, such as the trailing list entry, is ignored and leaves the map unchanged.
	 */
	private void setTitleMessage(LinkedHashMap<Object, Paintable> paintableList, MessageTitleUnit titleMessage) {
		if (titleMessage != null) {
			paintableList.put(titleMessage.getKey(), titleMessage);
		}
	}

	/**
	 * Asks the server for a colony at the location and rebuilds the map when the reply is
	 * processed; a failed reply is reported.
	 */
	private void createNewColony(final TradingLocation location) {
		SMClient.soundPlayer.playSound("sounds/beep4.wav",
				1.0f);
		RequestCreateNewColony request = ClientMainPanel
				.initialiseSMRequest(new RequestCreateNewColony(location.getId()));

		ResponseListener listener = new ResponseListener() {
			public void process(Response response) {
				setupSystemMap();
			}

			public void rollback(Response response) {
				ClientMainPanel.failedResponse(response);
			}
		};

		sendRequestNoWait(request, listener);
	}

	/**
	 * Panels placed around the map by setPanels; listPanel holds the fleet list while it is open.
	 */
	private SMPanel listPanel = null;

	private InfoPanel<?> subjectPanel;
	private SMPanel menuPanel;
	private SMPanel resourcePanel;
	/**
	 * Horizontal weights of the info column and the list column; the map takes what remains.
	 */
	private static final double infoPanelWeightX = 0.2;
	private static final double listPanelWeightX = 0.12;

	private void setInfoPanel(final InfoPanel<?> infoPanel, final SMPanel menuPanel, final InfoPanel<?> targetPanel, final SMPanel resPanel) {
		this.subjectPanel = infoPanel;
		this.menuPanel = menuPanel;
		this.resourcePanel = resPanel;

		setPanels();
	}

	private void setInfoPanel(final InfoPanel<?> infoPanel) {
		setInfoPanel(infoPanel, null, null, null);
	}

	private void setListPanel(final SMPanel listPanel) {
		this.listPanel = listPanel;

		setPanels();
	}

	/**
	 * Rebuilds the whole layout: the map section in column 0 spanning four rows, then the info
	 * column with subject, menu, resource and filler rows, then the list column.
	 */
	private void setPanels() {

		removeAll();

		// Counts the map plus each side panel; above 1, the info column is shown.
		int column1Count = 1;

		if (subjectPanel != null) {
			column1Count++;
		}
		if (menuPanel != null) {
			column1Count++;
		}
		if (resourcePanel != null) {
			column1Count++;
		}

		// With nothing beside the map, all children stay removed.
		if (column1Count == 1 && listPanel == null) {
			// Nothing to set
			return;
		}

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.FIRST_LINE_END;
		c.insets = ClientReferenceData.INSET2;
		c.fill = GridBagConstraints.NONE;

		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.gridheight = 4;
		// The map's weight is what the other columns leave: with both shown it is 1 - 0.2 - 0.12 =
		// 0.68.
		c.weightx = 1.0;
		if (column1Count > 1) {
			c.weightx -= infoPanelWeightX;
		}
		if (listPanel != null) {
			c.weightx -= listPanelWeightX;
		}
		c.weighty = 1.0;

		// Add map and dialogue panel
		JPanel mapSection = new SMPanel();
		mapSection.setLayout(new GridBagLayout());
		// Any open dialogue is placed inside the map section.
		if (dialoguePanel != null) {
			mapSection.add(dialoguePanel);
		}
		add(mapSection, c);

		// Add Info Panels
		if (column1Count > 1) {
			// Each info row has weight 0.25; placeholders keep the rows in place when a panel is
			// missing.
			c.fill = GridBagConstraints.VERTICAL;
			c.weightx = infoPanelWeightX;
			c.weighty = 0.25;
			c.gridheight = 1;
			c.gridx++;
			c.gridy = 0;

			if (subjectPanel != null) {
				add(subjectPanel, c);
				subjectPanel.updateUI();
			} else {
				add(new InfoPanelPlaceHolder(), c);
			}
			c.gridy++;

			if (menuPanel != null) {
				add(menuPanel, c);
				menuPanel.updateUI();
			} else {
				add(new MenuPlaceHolder(), c);
			}
			c.gridy++;

			if (resourcePanel != null) {
				add(resourcePanel, c);
				resourcePanel.updateUI();
			} else {
				add(new MenuPlaceHolder(), c);
			}
			c.gridy++;
			// The filler row takes the spare height, so the info rows stay at the top.
			c.weighty = 1.0;
			add(new EmptyComponent(), c);
		}

		// Add List Panel
		if (listPanel != null) {
			c.fill = GridBagConstraints.BOTH;
			c.gridx++;
			c.gridy = 0;
			c.gridheight = 4;
			c.weightx = listPanelWeightX;
			c.weighty = 1.0;

			add(listPanel, c);
			listPanel.updateUI();
		}
	}

	/**
	 * Dialogues live inside the map section, so showing or closing one rebuilds the layout;
	 * removeDialogue has nothing to do because closeDialogue already does this.
	 */
	protected void addDialogue() {
		setPanels();
	}

	protected void removeDialogue() {
	}

	@Override
	public void closeDialogue() {
		super.closeDialogue();

		setPanels();
	}

	/**
	 * Highlights every unit that validates as a target for the selected own fleet. The scroll
	 * selection becomes the closest target, the fleet and, when that target is not a planet or
	 * star, the nearest planet or star. Without such a fleet, all highlights are cleared and a
	 * warning is shown.
	 */
	private void highlightAvailableTargets() {

		if (galacticMap) {
			return;
		}

		AssignmentType assignmentType = null;
		if (isPlayerSelectedFleet()) {
			// The suggested type is used only while the title message on screen is a suggestion
			// for this fleet; otherwise the fleet's role is used.
			if (selectedFleet.getSuggestion() != null
					&& getCurrentTitleMessage() instanceof MessageTitleUnitWithHighlight
					&& getCurrentTitleMessage().getUnit().equals(selectedFleet)
					&& ((MessageTitleUnitWithHighlight) getCurrentTitleMessage()).isSuggestion()) {
				assignmentType = selectedFleet.getSuggestion();
			} else {
				assignmentType = selectedFleet.getRole();
			}
		}

		boolean atLeastOnePlanetOrStar = false;
		Mapable closestTarget = null;
		long closestDistance = Long.MAX_VALUE;
		for (Paintable p : getPaintableComponents().values()) {
			if (p instanceof DisplayUnitInterface && !(p instanceof MessageUnit)) {
				DisplayUnitInterface du = (DisplayUnitInterface) p;
				du.setHighlight(false);

				if (du.getUnit() instanceof TargetableWithStarSystem) {
					// The origin of a docked fleet is never highlighted.
					if (assignmentType != null
							&& (!selectedFleet.getDocked() || !du.getUnit().equals(selectedFleet.getOrigin()))) {
						TargetableWithStarSystem target = (TargetableWithStarSystem) du.getUnit();

						if (target == null) {
							System.out.println(du.getClass().getSimpleName() + "; " + du);
						}
						if (target.getPoint() == null) {
							System.out.println(du.getClass().getSimpleName() + "; " + du);
						}
						String message = selectedFleet.validateTarget(getActiveData().getLocationsInSystem(),
								assignmentType, target, true, appendAssignments).getMessage();
						if (message == null) {
							du.setHighlight(true);

							long distance = selectedFleet.getPoint().getDistance(
									target.getPoint());
							if (distance < closestDistance) {
								closestTarget = target;
								closestDistance = distance;

								// Set only when a planet or star becomes the closest target so
								// far.
								if (du.getUnit() instanceof Planet
										|| du.getUnit() instanceof Star) {
									atLeastOnePlanetOrStar = true;
								}
							}
						}
					}
				}
			}
		}

		List<Mapable> newScrollSelection = new ArrayList<>();
		if (closestTarget == null) {
			showWarningMessage("No available targets");
		} else {
			newScrollSelection.add(closestTarget);
			newScrollSelection.add(selectedFleet);
			// The nearest planet or star is added so the selection also spans one.
			if (!atLeastOnePlanetOrStar) {
				long distance = Long.MAX_VALUE;
				Location nearest = null;
				for (Location l : getActiveData().getLocationsInSystem().values()) {
					if ((l instanceof Planet || l instanceof Star)) {
						final long d = selectedFleet.getPoint().getDistance(l.getPoint());
						if (d < distance) {
							distance = d;
							nearest = l;
						}
					}
				}
				newScrollSelection.add(nearest);
			}
		}

		setScrollSelection(newScrollSelection);
	}

	/**
	 * Each animation step also scrolls toward a snapshot of the scroll selection, allowing zoom
	 * out but not zoom in.
	 */
	@Override
	public synchronized void incAnimations() {
		super.incAnimations();

		List<Mapable> selection;
		// The selection is copied under its lock so scrolling works on a stable list while input
		// threads refill it.
		synchronized (scrollSelection) {
			selection = new ArrayList<>(scrollSelection);
		}

		if (!selection.isEmpty()) {
			scrollToSelection(selection, false, true);
		}
	}

	/**
	 * Moves the view one step toward fitting the selection. The ratio that fits the selection's
	 * radius around the current centre, enlarged by RADIUS_BUFFER, is approached in 5 percent
	 * steps where allowed, and the centre moves toward the selection's central point. Once no zoom
	 * step is needed, the selection is cleared and the view stays put.
	 */
	protected void scrollToSelection(List<Mapable> selection, boolean zoomIn, boolean zoomOut) {
		// Selections of fewer than two units are left in place and do nothing.
		if (selection.size() < 2) {
			return;
		}

		// A travelling fleet that is still on screen is not followed.
		if (selectedFleet != null) {
			DisplayUnitInterface fleetDisplay = (DisplayUnitInterface) getPaintableComponents().get(selectedFleet);
			if (fleetDisplay.isOnScreen() && selectedFleet.getRole() == AssignmentType.TRAVELLING) {
				return;
			}
		}

		double targetRatio = ratio;

		Point centre = calcCentre();
		long radius = MapToolbox.calcRadiusFromPoint(selection, centre);
		radius *= RADIUS_BUFFER;
		// For a height of 800 and a radius of 10000, the buffered radius is 13000 and the target
		// ratio about 0.031.
		targetRatio = (double) getHeight() / (radius * 2);

		// A change of more than 5 percent in a direction that is not allowed counts as reached,
		// which clears the selection below; a change within 5 percent is applied at once.
		if (targetRatio > ratio * AUTO_ZOOM_RATE) {
			if (zoomIn) {
				ratio *= AUTO_ZOOM_RATE;
			} else {
				targetRatio = ratio;
			}
		} else if (targetRatio < ratio / AUTO_ZOOM_RATE) {
			if (zoomOut) {
				ratio /= AUTO_ZOOM_RATE;
			} else {
				targetRatio = ratio;
			}
		} else {
			ratio = targetRatio;
		}

		if (ratio == targetRatio) {
			synchronized (scrollSelection) {
				scrollSelection.clear();
			}
			return;
		}

		Point target = selection.size() == 1 ? selection.get(0).getPoint(0).getNewPoint(0, 0L) : MapToolbox
				.calcCentralPoint(selection);

		// Centre step in map units equal to one fiftieth of the panel height on screen: for a
		// height of 800 and a ratio of 0.01 it is 1600 units, or 16 pixels. It is never less than
		// 1.
		int autoCentreRate = (int) ((double) getHeight() / (50 * ratio));
		if (autoCentreRate < 1) {
			autoCentreRate = 1;
		}

		// Each axis moves one step toward the target, or snaps to it when it is closer than a
		// step.
		if (target.getX() > (centre.getX() + autoCentreRate)) {
			centre.incX(autoCentreRate);
		} else if (target.getX() < (centre.getX() - autoCentreRate)) {
			centre.incX(-autoCentreRate);
		} else if (target.getX() != centre.getX()) {
			centre.setX(target.getX());
		}

		if (target.getY() > (centre.getY() + autoCentreRate)) {
			centre.incY(autoCentreRate);
		} else if (target.getY() < (centre.getY() - autoCentreRate)) {
			centre.incY(-autoCentreRate);
		} else if (target.getY() != centre.getY()) {
			centre.setY(target.getY());
		}

		centreScreen(centre);
	}

	/**
	 * Gathers title messages for the player's fleets, the system's locations, the player's
	 * colonies, battles and missions, sorts them and appends the trailing null.
	 */
	private void buildTitleMessages() {
		List<MessageTitleUnit> newList = new ArrayList<>();

		MessageTitleUnitFactory muf = new MessageTitleUnitFactory();

		for (Fleet fleet : getPlayer().getFleets().values()) {
			MessageTitleUnit mtu = muf.generateMessageTitleUnit(getActiveData(), fleet, this);
			if (mtu != null) {
				newList.add(mtu);
			}
		}

		for (Location location : getActiveData().getLocationsInSystem().values()) {
			MessageTitleUnit mtu = muf.generateMessageTitleUnit(getActiveData(), location, this);
			if (mtu != null) {
				newList.add(mtu);
			}
		}

		for (Colony colony : getPlayer().getColonies()) {
			MessageTitleUnit mtu = muf.generateMessageTitleUnit(getActiveData(), colony, this);
			if (mtu != null) {
				newList.add(mtu);
			}
		}

		for (ViewBattle viewBattle : getActiveData().getViewBattles()) {
			MessageTitleUnit mtu = muf.generateMessageTitleUnit(getActiveData(), viewBattle, this);
			if (mtu != null) {
				newList.add(mtu);
			}
		}

		for (Mission m : getPlayer().getMissions()) {
			MessageTitleUnit mtu = muf.generateMessageTitleUnit(getActiveData(), m, this);
			if (mtu != null) {
				newList.add(mtu);
			}
		}

		// Sorting happens before the null is appended, because comparing against null would throw.
		Collections.sort(newList);

		newList.add(null);
		// The lists are compared as sets both ways, so a change of order alone does not flag new
		// messages.
		if (!titleMessages.containsAll(newList)
				|| !newList.containsAll(titleMessages)) {
			newTitleMessages = true;
		}
		titleMessages = newList;
	}

	/**
	 * When a message finishes typing, the unit it points to is highlighted with a sound unless it
	 * is already selected, and each of the message's mapables is passed to acknowledgeLocation,
	 * which ignores non-locations.
	 */
	@Override
	public void messageTypingComplete(MessageUnit mtu) {
		DisplayUnitInterface highlightDisplayUnit = (DisplayUnitInterface) getPaintableComponents().get(mtu.getHighlightUnit());
		if (highlightDisplayUnit != null && !highlightDisplayUnit.isSelected()) {
			highlightDisplayUnit.setHighlight(true);
			SMClient.soundPlayer.playSound("sounds/Message1.WAV", 0.3f);

			for (Mapable m : mtu.getMapables()) {
				acknowledgeLocation(m);
			}
		}
	}

}
