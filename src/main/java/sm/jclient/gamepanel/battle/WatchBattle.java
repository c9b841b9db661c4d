/*
 * Replays a recorded battle inside a map panel, one frame per timer tick. A battle is handed in
 * with setViewBattle, and activate then calls checkNewBattle, which runs run() on a new thread.
 * run() loads the battle from a gzipped local cache file or from the server, fits the zoom around
 * the ships and starts the 40 ms timer. Each tick (actionPerformed) or user slider move calls
 * setFrame, which rebuilds the paintable map from surviving display units, the frame's units and
 * the frame's events, and switches looped background sounds on or off. The selectedShip, offsetX
 * and offsetY fields keep the view following a clicked ship.
 */
package sm.jclient.gamepanel.battle;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.sound.sampled.Clip;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import sm.Game;
import sm.MapToolbox;
import sm.Mapable;
import sm.Point;
import sm.battle.BattleEvent;
import sm.battle.Beam;
import sm.battle.CollisionEvent;
import sm.battle.Frame;
import sm.battle.UnitFrame;
import sm.battle.ViewAsteroid;
import sm.battle.ViewBattle;
import sm.battle.ViewExplosion;
import sm.battle.ViewMessage;
import sm.battle.ViewMissile;
import sm.battle.ViewObstacle;
import sm.battle.ViewPlayer;
import sm.battle.ViewShip;
import sm.battle.ViewShipMessage;
import sm.battle.ViewUnitMain;
import sm.battle.Wormhole;
import sm.beamType.ConeType;
import sm.client.ClientMainPanel;
import sm.client.RequestProgressMonitor;
import sm.client.sound.ExplosionSounds;
import sm.client.window.AsteroidInBattle;
import sm.client.window.BackgroundSoundUnit;
import sm.client.window.BeamUnit;
import sm.client.window.ConeUnit;
import sm.client.window.DebrisDisplay;
import sm.client.window.Debrisable;
import sm.client.window.DisplayUnitBattle;
import sm.client.window.DisplayUnitInterface;
import sm.client.window.ExplosionCreator;
import sm.client.window.GraphicsDurable;
import sm.client.window.GraphicsMatchable;
import sm.client.window.LineDraw2DUnit;
import sm.client.window.ObstacleUnit;
import sm.client.window.Paintable;
import sm.client.window.PaintableComparator;
import sm.client.window.ProjectileDisplay;
import sm.client.window.ShipInBattle;
import sm.client.window.SpinnableUnit;
import sm.client.window.WormholeUnit;
import sm.client.window.message.MessageFadeUnit;
import sm.jclient.Button;
import sm.jclient.ButtonImageSquareTiny;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.Slider;
import sm.jclient.gamepanel.GameMap;
import sm.message.RequestBattle;
import sm.message.ResponseBattle;
import sm.utilities.Compressor;

/**
 * Acts as its own timer listener, so each timer tick lands in actionPerformed.
 */
public class WatchBattle extends GameMap implements ActionListener{

	private static final long serialVersionUID = 8866192567732954619L;
	/**
	 * Enlarges the radius that encloses the ships so they do not touch the edge; a radius of 1000
	 * becomes 1300, so on a 650 pixel tall panel the ratio is 650 / 2600 = 0.25.
	 */
	private static final float RADIUS_BUFFER = 1.3f; //adjusts the zoom when battle first appears
	/**
	 * Used only when several ships are selected: each tick moves the ratio 2% toward the target
	 * instead of jumping to it.
	 */
	private static final double AUTO_ZOOM_RATE = 1.02d; //The rate of auto zoom when selecting a ship
	/**
	 * Shared comparator that fixes the drawing order before paintables go into the ordered map.
	 */
	private static final PaintableComparator paintableComparator = new PaintableComparator();
	
	/**
	 * Replaced by the fully loaded battle in run and set to null by deActivate.
	 */
	private ViewBattle viewBattle;
	/**
	 * Advanced by timer ticks and set directly by user slider moves.
	 */
	private int currentFrameIndex;
	/**
	 * Raised by setViewBattle and consumed by checkNewBattle, so each new battle starts exactly
	 * one load.
	 */
	private boolean battleChanged = false;
	/**
	 * Swing timer firing every 40 ms, about 25 frames a second; it is started only once a battle
	 * with frames is loaded.
	 */
	private Timer timer = new Timer(40, this);

	//GUI
	private Slider slider = new Slider();
	/**
	 * True while the code itself moves the slider, so the change listener ignores those events
	 * instead of treating them as user seeks.
	 */
	private boolean sliderValueSetting = false;
	private Button btnPause = new ButtonImageSquareTiny("images/icons/btnPause.png");
	private Button btnPlay= new ButtonImageSquareTiny("images/icons/btnPlay.png");
	/**
	 * When set, each tick scrolls the view to this ship.
	 */
	private Mapable selectedShip = null; //Mapables will be ships
	private Point centre;
	/**
	 * Map-unit offsets that are added to the tracked ship's position, so a drag made while
	 * tracking keeps the view displaced from the ship.
	 */
	private int offsetX = 0;
	private int offsetY = 0;

	public Label lblBattleTitle = new Label();
	
	/**
	 * Set when loading is cancelled or fails; run then returns without touching the view or
	 * calling endDataRefresh.
	 */
	private boolean userCancelled = false;
	private BattleReportPanel reportPanel;
	
	//Instructions
	private int instruction = 1;
	/**
	 * Records that the user paused with P, so a slider seek does not restart playback.
	 */
	private boolean paused = false;
	private Compressor compressor = new Compressor();
	
	private static final String battleNotLoaded = "Battle could not be downloaded from the server";
	
	/**Constructor
	 */
	public WatchBattle(){
		
		// One constraints object is reused for every component, so each later block overrides only
		// the fields it needs.
		GridBagConstraints c = new GridBagConstraints();
		
		//Battle report panel
		this.reportPanel = new BattleReportPanel();
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.weightx = 1d;
		c.weighty = 1d;
		c.gridx = 0;
		c.gridy = 0;
		this.add(this.reportPanel, c);
		// Hidden until F7 or F8 fills it.
		this.reportPanel.setVisible(false);
		
		//Add slider
		this.slider.setValue(0);
		c.anchor = GridBagConstraints.SOUTH;
		c.weightx = 0.5d;
		c.weighty = 0.99d;
		c.gridx = 0;
		c.gridy = 0;
		// An empty panel that takes almost all the vertical weight fills the space and pushes the
		// slider and title to the bottom.
		this.add(new SMPanel(), c);
		c.gridx = 0;
		c.gridy++;
		c.weighty = 0.005d;
		c.fill = GridBagConstraints.HORIZONTAL;
		this.add(this.slider, c);
		c.gridx = 0;
		c.gridy++;
		c.fill = GridBagConstraints.NONE;
		this.add(this.lblBattleTitle, c);
		// Stays disabled until run has a battle with frames.
		this.slider.setEnabled(false);
		
		this.setupListeners();
	}

	public void setupListeners(){
		this.slider.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				Slider slider = (Slider)e.getSource();
				// Only user moves reach this branch, because setFrame raises sliderValueSetting
				// around its own setValue.
				if(!sliderValueSetting){
					//The slider value has been altered by the user - so change the battle frame
				    currentFrameIndex = slider.getValue();
					setFrame(currentFrameIndex);
					repaint();
				    // Resumes playback after a seek unless the user paused with P.
				    if (!paused){
					   timer.start();
				    }
				}
			}
		});
	}
	
	/**
	 * Compares by reference, so passing the object already shown does not trigger a reload.
	 */
	public void setViewBattle(ViewBattle newViewBattle){
		//Checks to see if the battle being watched has changed
		if (this.viewBattle != newViewBattle){
			this.battleChanged = true;
			this.viewBattle = newViewBattle;
			// Set the battlePlayer
			ClientMainPanel.setBattlePlayer(this.viewBattle.getRelativePlayer());
		}
	}
	
	/**
	 * Builds the cache path from the temporary directory, appending a separator if it is missing,
	 * plus "vbattle<id>.obj"; with directory "/tmp" and id 42 on a system using "/" this gives
	 * "/tmp/vbattle42.obj", and with no directory just the bare name.
	 */
	private String getBattleFilename(){
		String battleFile = this.getPlayer().getTemporaryDirectory();
		if (battleFile == null || battleFile.length() < 1){
			battleFile = "";
		}else if (!battleFile.substring(battleFile.length() - 1).equals(File.separator)){
			battleFile += File.separator;
		}
		battleFile += "vbattle" + this.viewBattle.getId() + ".obj";
		return battleFile;
	}
	
	@Override
	public void run(){
		this.userCancelled = false;
		this.slider.setEnabled(false);
		if (this.viewBattle != null){
			File file = new File(this.getBattleFilename());
			try{
				// The cached file is tried first; if reading yields no frames and was not
				// cancelled, the file is deleted and the battle is downloaded again.
				if (file.exists()){
					this.loadBattleFromLocalFile(file);
					if (!this.userCancelled && (this.viewBattle == null || this.viewBattle.getFrames().size() == 0)){
						file.delete();
						this.loadBattleFromServer(file);
					}
				}else{
					this.loadBattleFromServer(file);
				}
			}catch(AccessControlException e){
				this.loadBattleFromServer(file);
			}
			this.lblBattleTitle.setText("");
			if (this.userCancelled){
				return;
			}
			if (this.viewBattle != null && this.viewBattle.getFrames().size() > 0){
				this.lblBattleTitle.setText(this.viewBattle.getDisplayName());
				
				//Set the matched unit
				for(ViewPlayer viewPlayer: this.viewBattle.getPlayers()){
					if (viewPlayer.getId() == this.getPlayer().getId()){
						ClientMainPanel.getBattlePlayer().setMatchedUnit(viewPlayer);
						break;
					}
				}
				
				// Raised so the slider events from setMaximum are not read as seeks; setFrame(0)
				// lowers it again.
				this.sliderValueSetting = true;
				this.slider.setMaximum(this.viewBattle.getFrames().size() - 1);
			    this.slider.setEnabled(true);
			    if (this.timer.isRunning()){
				   this.timer.stop();
			    }
				// Cleared so the new battle does not try to follow a ship from the previous one.
				this.selectedShip = null;
				this.setFrame(0);
				currentFrameIndex = 0;
			    //Add message
				ViewMessage viewMessage = new ViewMessage(ClientMainPanel.getBattlePlayer().getId(), this.viewBattle.getName());
				MessageFadeUnit unit = new MessageFadeUnit(viewMessage);
				this.addPaintableComponent(unit);
				
				//Zoom to fit the whole battle in - as it first loads
				this.centre = MapToolbox.calcCentralPoint(this.viewBattle.getShips(), 0);//Only ships
				long radius = MapToolbox.calcRadiusFromPoint(this.viewBattle.getShips(), this.centre);
				radius = (long) (((float)radius) * RADIUS_BUFFER);
				this.ratio = ((double)this.getHeight()) / (radius * 2d);
				this.topLeftX = centre.getX() - radius;
				this.topLeftY = centre.getY() + radius;
				this.offsetX = 0;
				this.offsetY = 0;
				this.setVolume();
				this.repaint();
				this.paused = false;
				this.timer.start();
			}else{
				ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "No frames found for battle");
			}
		}
		// Reached on every path except cancellation, which returned earlier.
		this.endDataRefresh();
	}

	/**
	 * Requests the battle, passing its size to the connection manager, and on success swaps in the
	 * full battle and writes it to the cache file; a failure or an empty reply sets userCancelled
	 * so run stops after showing the error.
	 */
	private void loadBattleFromServer(File file){
		RequestBattle request = ClientMainPanel.initialiseSMRequest(new RequestBattle(this.viewBattle.getId()));
		ResponseBattle response = (ResponseBattle)ClientMainPanel.connectionManager.sendRequest(request, this.viewBattle.getBattleSize());
		if (ClientMainPanel.checkResponse(response, "Battle data loaded", "Battle data not loaded")){
			if (response.getBattle() != null){
				this.viewBattle = response.getBattle();
				//Save battle into a file - so we don't have to reload it
				try{
					this.compressor.zipToFile(file, this.viewBattle);
				}catch(AccessControlException e){
					//Just ignore - battle will be reloaded from the server in future
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				this.userCancelled = true;
				ClientMainPanel.showErrorMessage(WatchBattle.battleNotLoaded);
			}
		}else{
			this.userCancelled = true;
			ClientMainPanel.showErrorMessage(WatchBattle.battleNotLoaded);
		}
	}

	/**
	 * Reads a gzip-compressed serialized ViewBattle through a progress monitor; an empty file is
	 * skipped and leaves viewBattle as it was, so run's frame count check decides whether to
	 * download.
	 */
	private void loadBattleFromLocalFile(File file){
		if (file.length() > 0){
		    this.lblBattleTitle.setText("Loading Battle data from : " + file.getAbsolutePath());
		    try(RequestProgressMonitor requestProgressMonitor = new RequestProgressMonitor(new FileInputStream(file), (int)file.length())){
			    try(GZIPInputStream gzis = new GZIPInputStream(requestProgressMonitor)){
					try(ObjectInputStream ois = new ObjectInputStream(gzis);){
				        this.viewBattle = (ViewBattle)ois.readObject();
					}
			    }
		    } catch (InterruptedIOException e){
				this.userCancelled = true;
				ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "User cancelled download");
			} catch (Exception e) {
		    	Game.reportOnException(e, this);
			}
		}
	}

	@Override
	public void activate(){
		// Loading starts only if the battle changed since the last activation.
		super.activate();
		this.checkNewBattle();
	}

	@Override
	public void deActivate(){
		if (this.timer.isRunning()){
			this.timer.stop();
		}
		// With the battle cleared, any later setViewBattle, even with the same object, counts as a
		// change and reloads.
		this.viewBattle = null;
		//Sounds
		this.stopSounds();
		ClientMainPanel.resetBattlePlayer();
		super.deActivate();
	}

	public void checkNewBattle(){
		if (this.battleChanged){
			// Cleared before the thread starts, so a second activation cannot start a second load.
			this.battleChanged = false;
			this.reportPanel.reset();
			this.lblBattleTitle.setText("Loading Battle Data from Server ... Please wait ...");
			this.lblBattleTitle.updateUI();
			new Thread(this).start();
		}
	}

	/**
	 * Moves to the specified frame and resets all of the units and adds event units
	 * @param frameIndex
	 */
	private void setFrame(int frameIndex){
		try{
			// The set of sounds that should play is rebuilt each frame from the units on screen.
			backgroundSoundsOn.clear();
			//Update slider
			this.sliderValueSetting = true;
			this.slider.setValue(frameIndex);
			this.sliderValueSetting = false;
			
			//Set up the paintables
			List<DebrisDisplay> newDebris = new ArrayList<DebrisDisplay>();
			// Works on a copy of the current paintables; the result replaces the map at the end.
			LinkedList<Paintable> newPaintables = new LinkedList<Paintable>(this.getPaintableComponents().values());
			
			//End of turn ops
			for (Iterator<Paintable> it = newPaintables.iterator(); it.hasNext();){
				Paintable paintable = it.next();
				if (paintable instanceof SpinnableUnit){
					((SpinnableUnit) paintable).spin();
				}
				if (paintable instanceof Debrisable){
					if (paintable instanceof LineDraw2DUnit){
						if (((DisplayUnitInterface)paintable).getUnit() instanceof ViewUnitMain){
							ViewUnitMain unit = (ViewUnitMain)(((DisplayUnitInterface)paintable).getUnit());
							// Debris appears only when the index equals the time of death exactly,
							// so a seek past that frame creates none.
							if (unit.getTimeOfDeath() == frameIndex){
								newDebris.addAll(DebrisDisplay.createDebrisList((LineDraw2DUnit)paintable));
							}
						}
					}
				}
				if (paintable instanceof GraphicsMatchable){
					((GraphicsMatchable)paintable).setUnitMatched(false);//Reset all units to unmatched
				}else if (paintable instanceof GraphicsDurable){
					GraphicsDurable unit = (GraphicsDurable) paintable;
					if (unit.hasExpired()){
						it.remove();
					}
				}else{
					it.remove();
				}
			}
			// Added after the loop so the list is not changed while the iterator is walking it.
			newDebris.forEach(debris ->{
				newPaintables.add(debris);
			});
			//Add in the new units - possibly replacing old ones
			Frame frame = this.viewBattle.getFrames().get(frameIndex);
			//Units
			for(Iterator<UnitFrame> unitFrameIterator = frame.getUnitFrames().iterator(); unitFrameIterator.hasNext();){
				UnitFrame unitFrame = unitFrameIterator.next();
				unitFrame.getUnit().setCurrentFrame(unitFrame);
				DisplayUnitInterface displayUnit = findDisplayUnit(unitFrame.getUnit());
				if (displayUnit == null){
					//Create new unit
					if (unitFrame.getUnit() instanceof ViewShip){
						displayUnit = new ShipInBattle((ViewShip)unitFrame.getUnit());
					}else if (unitFrame.getUnit() instanceof ViewMissile){
						displayUnit = new ProjectileDisplay((ViewMissile)unitFrame.getUnit());
					}else if (unitFrame.getUnit() instanceof ViewAsteroid){
						displayUnit = new AsteroidInBattle((ViewAsteroid)unitFrame.getUnit());
					}else if (unitFrame.getUnit() instanceof ViewObstacle){
						displayUnit = new ObstacleUnit((ViewObstacle)unitFrame.getUnit());
					}else{
						// An unknown unit type aborts the whole frame; the catch below then stops
						// the timer.
						throw new RuntimeException("No display unit found for this unit-frame: " + unitFrame.getUnit().getDisplayName());
					}
					if (displayUnit != null){
						// Coordinates are set first, so screen placement is known before the sound
						// plays.
						this.setDisplayUnitCoordinates(displayUnit);
						displayUnit.playCreationSound();
						newPaintables.add((Paintable)displayUnit);
					}
				}else{
					// Re-marking existing units as matched lets them survive
					// removeUnmatchedDisplayUnits.
					if (displayUnit instanceof GraphicsMatchable){
						((GraphicsMatchable)displayUnit).setUnitMatched(true);
					}
				}
				if (displayUnit instanceof DisplayUnitBattle){
					((DisplayUnitBattle)displayUnit).setPosition(unitFrame.getPosition());
				}
				// Only on-screen units switch their loops on, but every clip seen is kept in the
				// full set so playSounds can later stop it.
				if (displayUnit.isOnScreen() && displayUnit instanceof BackgroundSoundUnit){
					this.backgroundSoundsOn.addAll(((BackgroundSoundUnit)displayUnit).getBackgroundSounds());
					this.backgroundSoundsAll.addAll(((BackgroundSoundUnit)displayUnit).getBackgroundSounds());
				}
			}
			this.playSounds();
			// Runs after every unit of this frame has been matched.
			this.removeUnmatchedDisplayUnits(newPaintables);
			//Events
			for(Iterator<BattleEvent> eventIterator = frame.getEvents().iterator(); eventIterator.hasNext();){
				BattleEvent event = eventIterator.next();
				if (event instanceof Beam){
					if (((Beam)event).getBeamType() instanceof ConeType){
						newPaintables.add(new ConeUnit((Beam)event));
					}else{
						newPaintables.add(BeamUnit.create((Beam)event));
					}
				}else if (event instanceof ViewExplosion){
					List<DisplayUnitInterface> list = ExplosionCreator.create((ViewExplosion)event);
					for (DisplayUnitInterface explosionUnit: list){
						this.setDisplayUnitCoordinates(explosionUnit);
						if (explosionUnit.isOnScreen()){
							explosionUnit.playCreationSound();//if it's on screen
						}
						newPaintables.add(explosionUnit);
					}
				}else if (event instanceof CollisionEvent){
					ExplosionSounds.playBang();
				}else if (event instanceof ViewMessage){
					ViewMessage message = (ViewMessage)event;
					// Messages with player id 0 go to every viewer; others only to the player they
					// name.
					if (message.getPlayerId() == 0 || message.getPlayerId() == this.getPlayer().getId()){
						// Checked inside the ViewMessage branch because a ship message is also a
						// ViewMessage.
						if (event instanceof ViewShipMessage){
							newPaintables.add(new MessageFadeUnit((ViewShipMessage)event));
						}else{
							newPaintables.add(new MessageFadeUnit(message));
						}
					}
				}else if (event instanceof Wormhole){
					newPaintables.add(WormholeUnit.create((Wormhole)event));
				}
			}
			// Every paintable, new ones included, advances its animation once per frame.
			newPaintables.forEach(p -> {
			    p.incAnimation();
			});
			// Sorting before filling the LinkedHashMap keeps the sorted order; a repeated key
			// replaces the value but keeps its first position.
			Collections.sort(newPaintables, WatchBattle.paintableComparator);
			LinkedHashMap<Object, Paintable> newPaintableMap = new LinkedHashMap<Object, Paintable>();
			newPaintables.forEach(p -> {
				newPaintableMap.put(p.getKey(), p);
			});
			this.setPaintableComponents(newPaintableMap);
		}catch (Exception e){
			e.printStackTrace();
			this.timer.stop();
		}
	}

	@Override
	public void mouseClicked(MouseEvent mouseEvent){
		super.mouseClicked(mouseEvent);
    	if (this.mouseOverDisplayUnit != null && this.mouseOverDisplayUnit.getUnit() != null && this.mouseOverDisplayUnit.getUnit() instanceof Mapable){
    		this.selectedShip = (Mapable)this.mouseOverDisplayUnit.getUnit();
    		this.offsetX = 0;
    		this.offsetY = 0;
    		if (!this.timer.isRunning()){
    			if (this.selectedShip != null){
    			    this.centreScreen(selectedShip);
    			}
    		}
    	}else{
    		this.selectedShip = null;
    	}
	}
	
	@Override
	public void actionPerformed(ActionEvent actionEvent){
    	// With 100 frames the last index is 99; the tick that reaches 100 stops the timer and the
    	// sounds.
    	currentFrameIndex++;
    	if (currentFrameIndex < this.viewBattle.getFrames().size()){
        	this.viewBattle.incTime();
    	    this.setFrame(currentFrameIndex);//Redraw screen
    	    if (selectedShip != null){
    	    	// A single entry makes scrollToSelection centre on the ship without changing the
    	    	// zoom.
    	    	List<Mapable> selection = new ArrayList<Mapable>(2);
    	    	selection.add(selectedShip);
    	    	this.scrollToSelection(selection);
    	    }
    	    this.repaint();
    	}else{
    	    this.timer.stop();
    	    this.stopSounds();
    	}
    }

	protected void scrollToSelection(List<Mapable> selection){
		long radius;
		Point p;
		
		// One entry is centred at its own position; several are centred on their middle point, and
		// the zoom creeps toward the fitting ratio, e.g. 0.10 becomes 0.102 on a tick when the
		// target is 0.2.
		if (selection.isEmpty()){
			return;
		}
		if (selection.size() == 1){
			//One selection
			p = selection.get(0).getPoint(0).getNewPoint(0d, 0l);
		}else{
			//Multiple selection
			//Auto zoom
			p = MapToolbox.calcCentralPoint(selection);
			radius = MapToolbox.calcRadiusFromPoint(selection, p);
			radius = (long) (((float)radius) * RADIUS_BUFFER);
			double targetRatio = ((double)this.getHeight()) / (radius * 2d);
			//Check current ratio to make it incrementally zoom
			if (targetRatio > this.ratio){
				this.ratio = this.ratio * WatchBattle.AUTO_ZOOM_RATE;
			}else if (targetRatio < this.ratio){
				this.ratio = this.ratio / WatchBattle.AUTO_ZOOM_RATE;
			}
		}
		//Offset the map
		p.incX(this.offsetX);
		p.incY(this.offsetY);
		this.centreScreen(p);
	}

	@Override
	public void doResize(){
		// Pins the slider 40 pixels above the bottom and the title into the last 20 pixels.
		this.slider.setBounds(0, this.getHeight() - 40, this.getWidth(), 20);
		this.lblBattleTitle.setBounds(0, this.getHeight() - 20, this.getWidth(), 20);
	}

	@Override
	public String getHelp(){
		return "P\t\tPause/Play" + "\n\n" +
			   "Click on a ship to track it through combat." + "\n\n" +
			   super.getHelp() +
			   "F7\tWeapon Report" + "\n" +
			   "F8\tBattle Summary" + "\n";
	}
	
    @Override
    public void keyPressed(KeyEvent keyEvent)
    {
		super.keyPressed(keyEvent);
        if (keyEvent.getKeyCode() == KeyEvent.VK_P){
        	// Becomes true exactly when this press pauses a running timer.
        	this.paused = this.timer.isRunning();
           if(this.timer.isRunning()){
             this.timer.stop();
           }else{
               this.timer.start();            
           }
        }else if (keyEvent.getKeyCode() == KeyEvent.VK_F7){
        	// F7 shows the weapon report and F8 the summary of the current battle.
        	this.reportPanel.setWeaponReport(this.viewBattle);
        }else if (keyEvent.getKeyCode() == KeyEvent.VK_F8){
        	this.reportPanel.setSummary(this.viewBattle);
        }
    }

    @Override
    protected double getRatioMax(){
     	// Upper limit on the zoom ratio for this map.
     	return 0.2d;
    }

  	@Override
    public boolean isAnimated(){
    	return false;
    }
	
  	@Override
	protected void mouseDraggedUpdate(int xDiff, int yDiff){
		int dx, dy;
		if (this.selectedShip != null){
			//We are tracking a ship
    		dx = (int) (((double)xDiff) / this.ratio);
    		dy = (int) (((double)yDiff) / this.ratio);
    		this.offsetX = this.offsetX + dx;
    		this.offsetY = this.offsetY - dy;
			this.centre.incX(dx);
			this.centre.incY(dy);
		}
		super.mouseDraggedUpdate(xDiff, yDiff);
	}

    //Looped background sounds
  	private Set<Clip> backgroundSoundsAll = new HashSet<Clip>();
  	private Set<Clip> backgroundSoundsOn = new HashSet<Clip>();
  	
  	/**
  	 * Wanted clips that are not running restart from the beginning and loop; every other running
  	 * clip is stopped; clips are never taken out of the full set.
  	 */
  	public void playSounds(){
    	for (Clip clip: this.backgroundSoundsAll){
    		if (this.backgroundSoundsOn.contains(clip)){
    			if (!clip.isRunning()){
    				clip.setFramePosition(0);
    				clip.loop(Clip.LOOP_CONTINUOUSLY);
    			}
    		}else{
    			if (clip.isRunning()){
    				clip.stop();
    			}
    		}
    	}
    }
    
    private void stopSounds(){
    	// Stops running clips but leaves both sets unchanged, so a later setFrame can start them
    	// again.
    	this.backgroundSoundsAll.stream().filter(c -> c.isRunning()).forEach(c ->c.stop());
    }
}
