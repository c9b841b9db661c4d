/*
 * Optional multipurpose slot whose initialise grants ten equipment ids. They include every id of
 * FedPoweredSlot and ImpPoweredSlot, plus CloakSlot's 518; ThargMother adds three of these slots.
 */
package sm.technology.hull.slot;

import sm.refdata.ReferenceData;

public class PoweredSlot extends Slot
{
	@Override
	protected void initialise()
	{
		this.required = false;
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(518));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(503));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(507));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(516));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(520));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(152));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(521));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(512));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(522));
		getValidEquipment().add(ReferenceData.EQUIPMENTS.get(290));
	}
}
