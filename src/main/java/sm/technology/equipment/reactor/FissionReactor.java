/*
 * Reactor that overrides only cost, id, name, description and image. Every bonus is therefore 0,
 * fuel cost is 1, mass and detection are 50, and firepower follows the Reactor formula.
 */
package sm.technology.equipment.reactor;

import sm.DataManager;

public class FissionReactor extends Reactor	{
	public int getCost() { return 40; }
	public int getId() {	return 202;	}
	public String getName()	{	return "Nuclear Reactor";	}
	public String getDescription()	{
		String text = "Nuclear fission reactors derive power by splitting atoms and ";
		text += "harnessing the energy released in the process.";
		text = DataManager.addLineToText(text, super.getDescription());
		return text;
	}
	public String getImageFilename(){
		return super.getImageFilename()+"NuclearReactor.jpg";
	}
}
