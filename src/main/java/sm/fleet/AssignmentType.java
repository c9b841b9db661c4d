/*
 * Lists the kinds of fleet assignment, each fixing its display words, the kind of reference data
 * it targets, a set of behaviour flags and an optional picture path. Attack and scouting variants
 * map back to a base kind through getRole. valueOf(int) addresses constants by position, so their
 * order is part of that mapping.
 */
package sm.fleet;

import sm.refdata.ReferenceData;

public enum AssignmentType
{
  /**
   * Argument order: name, adjective, target type, then dockWhenLaden, dockSpeedCheck,
   * requiresFirepower, requiresOrigin, requiresCargo, persistent, blockade, picture file,
   * returnRequired.
   */
  STOP("Stop", "", ReferenceData.LOCATION, false, false, false, false, false, false, false, null, false),
  STAYING("Dock", "", ReferenceData.LOCATION, false, false, false, false, false, false, false, null, false),
  TRAVELLING("Travel", "", ReferenceData.LOCATION, false, false, false, true, false, false, false,
   "images/assignments/travelling.jpg", false),
  TRADING("Trade", "Trader", ReferenceData.LOCATION, false, false, false, true, true, false, false,
   "images/assignments/handshake.png", false),
  ATTACKING("Attack", "Battle", ReferenceData.FLEET, false, true, true, false, false, true, false,
   "images/assignments/attacking.png", true),
  /**
   * No adjective is given, so the eleven-argument constructor reuses the name "Garrison" for it.
   */
  GARRISON("Garrison", ReferenceData.LOCATION, false, true, true, false, false, false, false,
   "images/assignments/defending.png", false),
  GARRISON_ATTACK("Garrison", ReferenceData.FLEET, false, true, true, false, false, true, false,
   "images/assignments/defending.png", false),
  ORBITING("orbit", "", ReferenceData.ORBIT, false, false, false, false, false, false, false, null, true),
  COMBINING("Join", "", ReferenceData.FLEET, false, false, false, false, false, false, false, null, true),
  EXPLORING("Explore", "Explorer", ReferenceData.LOCATION, false, false, false, true, false, false, false,
   "images/assignments/exploring.png", true),
  /**
   * Same words as EXPLORING but targets a fleet; getRole maps it to EXPLORING.
   */
  SCOUTING("Explore", "Explorer", ReferenceData.FLEET, false, false, false, true, false, false, false,
   "images/assignments/exploring.png", true),
  MINING("Mine", "Miner", ReferenceData.LOCATION, true, true, true, false, false, false, false,
   "images/assignments/mining.png", true),
  SALVAGING("Salvage", ReferenceData.SALVAGE, true, false, false, false, false, false, false,
   "images/planets/art/spaceDebris.jpg", true),
  REFUELING("Refuel", "", ReferenceData.FLEET, false, false, false, false, false, false, false, null, true),
  COLONISING("Colonise", ReferenceData.LOCATION, false, false, false, true, true, true, false,
   "images/assignments/colonising.png", false),
  /**
   * Same flags as COLONISING, with adjective "Colonise" but no picture.
   */
  CHANGING_BASE("Change Base", "Colonise", ReferenceData.LOCATION, false, false, false, true, true, true, false, null, false),
  BLOCKADING("Blockade", "Battle", ReferenceData.LOCATION, false, false, true, false, false, false, true,
   "images/assignments/blockading.png", true),
  BLOCKADE_ATTACK("Blockade", "Battle", ReferenceData.FLEET, false, true, true, false, false, true, true,
   "images/assignments/attacking.png", true),
  BUY_SHIPS("Buy Ships", "", ReferenceData.LOCATION, false, false, false, true, false, false, false, 
    "images/assignments/travelling.jpg", false);

  private String name;
  private String adjective;
  /**
   * Holds one of the ReferenceData constants LOCATION, FLEET, ORBIT or SALVAGE used above.
   */
  private int targetType;
  // Does the fleet stay docked if it is laden
  private boolean dockWhenLaden;
  private boolean dockSpeedCheck;
  private boolean requiresFirepower;
  private boolean requiresOrigin;
  private boolean requiresCargo;
  private boolean persistent;
  private boolean blockade;
  private String pictureFilename;
  private boolean returnRequired;

  /**
   * Shorter form for constants whose adjective equals their name.
   */
  private AssignmentType(String name, int targetType, boolean dockWhenLaden, boolean dockSpeedCheck,
    boolean requiresFirepower, boolean requiresOrigin, boolean requiresCargo, boolean persistent,
    boolean blockade, String pictureFilename, boolean returnRequired)
  {
    this(name, name, targetType, dockWhenLaden, dockSpeedCheck, requiresFirepower,
      requiresOrigin, requiresCargo, persistent, blockade, pictureFilename, returnRequired);
  }

  private AssignmentType(String name, String adjective, int targetType, boolean dockWhenLaden, boolean dockSpeedCheck,
    boolean requiresFirepower, boolean requiresOrigin, boolean requiresCargo, boolean persistent,
    boolean blockade, String pictureFilename, boolean returnRequired)
  {
    this.name = name;
    this.adjective = adjective;
    this.targetType = targetType;
    this.dockWhenLaden = dockWhenLaden;
    this.dockSpeedCheck = dockSpeedCheck;
    this.requiresFirepower = requiresFirepower;
    this.requiresOrigin = requiresOrigin;
    this.requiresCargo = requiresCargo;
    this.persistent = persistent;
    this.blockade = blockade;
    this.pictureFilename = pictureFilename;
    this.returnRequired = returnRequired;
  }

  public String getName()
  {
    return name;
  }

  /**
   * Crude method that just adds 'd' or 'ed' to get the past tense.
   */
  public String getPastParticiple()
  {
    // For example "Mine" gives "Mined" and "Attack" gives "Attacked".
    return name + (name.endsWith("e") ? "d" : "ed");
  }
  
  public String getPresentParticiple()
  {
    // Uses the constant's identifier, not name: TRAVELLING gives "travelling" and BUY_SHIPS gives
    // "buy_ships".
    return name().toLowerCase();
  }
  
  public String getAdjective()
  {
    return adjective;
  }

  public int getTargetType()
  {
    return targetType;
  }
  
  /**
   * GARRISON_ATTACK, SCOUTING and BLOCKADE_ATTACK fold into GARRISON, EXPLORING and BLOCKADING;
   * every other constant is its own role.
   */
  public AssignmentType getRole()
  {
    switch (this)
    {
    case GARRISON_ATTACK:
      return GARRISON;
    case SCOUTING:
      return EXPLORING;
    case BLOCKADE_ATTACK:
      return BLOCKADING;
      default:
        return this;
    }
  }
  
  public boolean dockWhenLaden()
  {
    return dockWhenLaden;
  }

  public boolean dockSpeedCheck()
  {
    return dockSpeedCheck;
  }

  public boolean requiresFirepower()
  {
    return requiresFirepower;
  }

  public boolean requiresOrigin()
  {
    return requiresOrigin;
  }

  public boolean requiresCargo()
  {
    return requiresCargo;
  }

  public boolean isPersistent()
  {
    return persistent;
  }
  
  public boolean isBlockade()
  {
    return blockade;
  }
  
  public static AssignmentType valueOf(int id)
  {
    // Indexes declaration order, so 0 is STOP and 4 is ATTACKING; an id outside 0 to 18 throws
    // ArrayIndexOutOfBoundsException, and adding or reordering constants changes which id means
    // which type.
    return values()[id];
  }

  public String getPictureFilename()
  {
    return pictureFilename;
  }

  public boolean isReturnRequired()
  {
    return returnRequired;
  }
}
