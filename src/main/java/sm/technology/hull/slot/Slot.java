/*
 * Base for hull slots. Each subclass fills the shared valid-equipment list and sets the required
 * flag in initialise, which the constructor calls before it stores the slot size. The slot's type
 * is then the class of its first valid equipment.
 */
package sm.technology.hull.slot;

import java.util.ArrayList;
import java.util.List;

import sm.technology.equipment.Equipment;

public abstract class Slot {

  private List<Equipment> validEquipment = new ArrayList<Equipment>();

  protected boolean required;
  private float slotSize;

  abstract protected void initialise();

  /**
   * With no argument the slot size is 1.
   */
  public Slot() {
    this(1);
  }

  public Slot(float slot) {
    // Runs before any subclass field initialisers or constructor body, so initialise may only use
    // state declared in this class.
    initialise();
    this.slotSize = slot;
  }

  public List<Equipment> getValidEquipment() {
    return validEquipment;
  }
  @Override
  public String toString() {
    return getClass().getSimpleName();
  }

  public boolean isRequired() {
    return required;
  }

  public float getSlotSize() {
    return slotSize;
  }

  public Class<? extends Equipment> getSlotType() {
  	// Returns null when initialise added no equipment; otherwise only the first entry decides the
  	// type.
  	return validEquipment.isEmpty() ? null : validEquipment.get(0).getClass();
  
  }

}
