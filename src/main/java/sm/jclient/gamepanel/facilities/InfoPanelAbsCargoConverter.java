/*
 * Base panel for buildings that turn one cargo type into another. It adds input and output rate
 * rows and a yellow warning line to the building's stat panel, and fills them from the converter's
 * output on each setInformation call. When the panel is selected, each rate also shows how much
 * the next level adds.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.Color;
import java.awt.GridBagConstraints;

import javax.swing.JComponent;

import sm.Game;
import sm.building.AbstractCargoConverter;
import sm.building.ConverterOutput;
import sm.jclient.Label;

public abstract class InfoPanelAbsCargoConverter<T extends AbstractCargoConverter> extends InfoPanelBuilding<T> {

	private static final long serialVersionUID = 1L;
	protected JComponent inputIcon;
	protected JComponent outputIcon;
	private Label inputLabel;
	private Label outputLabel;
	private Label message;
	
	public InfoPanelAbsCargoConverter(T building, BuildingPanelListener listener) {

		super(building, listener);

	}
	
	/**
	 * The icons used in the input and output rows are the inputIcon and outputIcon fields as they
	 * stand when this runs.
	 */
	protected GridBagConstraints setupStatPanelPre(GridBagConstraints c) {
		
		inputLabel = new Label();
		addLabelStat(c, inputIcon, inputLabel);
		
		outputLabel = new Label();
		addLabelStat(c, outputIcon, outputLabel);
		
		message = new Label();
		message.setForeground(Color.YELLOW);
		// The warning line goes on a new row spanning both columns; gridwidth is set back to 1 so
		// rows added later are not stretched.
		c.gridy++;
		c.gridx = 0;
		c.weightx = 1;
		c.gridwidth = 2;
		statPanel.add(message, c);
		c.gridwidth = 1;
		
		return c;
		
	}
	
	public void setInformation(T refineryOrFactory) {
		
		ConverterOutput output = refineryOrFactory.getOutput();
		
		long inputRate = output.getInValue();
		StringBuilder inputText = new StringBuilder(Game.DEFAULT_FORMAT.format(inputRate));
		StringBuilder inputToolTip = new StringBuilder(refineryOrFactory.getInCargoType() + " Used Per Hour: ").append(Game.DEFAULT_FORMAT.format(inputRate));
		
		long outputRate = output.getOutValue();
		StringBuilder outputText = new StringBuilder(Game.DEFAULT_FORMAT.format(outputRate));
		StringBuilder outputToolTip = new StringBuilder(refineryOrFactory.getOutCargoType() + " Produced Per Hour: ").append(Game.DEFAULT_FORMAT.format(outputRate));
		
		// Only a selected panel shows the change at the next level; for example, an input of 40
		// now and 55 next reads "40 + 15".
		if (selected) {
			ConverterOutput outputNext = refineryOrFactory.getOutput(1);
			long inputRateNext = outputNext.getInValue();
			inputText.append(" + ").append(inputRateNext - inputRate);
			long outputRateNext = outputNext.getOutValue();
			outputText.append(" + ").append(outputRateNext - outputRate);
		}
		
		inputLabel.setText(inputText.toString());
		inputIcon.setToolTipText(inputToolTip.toString());
		inputLabel.setToolTipText(inputToolTip.toString());
		
		outputLabel.setText(outputText.toString());
		outputIcon.setToolTipText(outputToolTip.toString());
		outputLabel.setToolTipText(outputToolTip.toString());
		
		// The warning names the input cargo whenever the output reports it needs input resources,
		// and is blank otherwise.
		if (output.requiresInputResources())
			message.setText(refineryOrFactory.getInCargoType() + " Required");
		else
			message.setText("");
		
		// The base class fills its own fields after the converter rows are set.
		super.setInformation(refineryOrFactory);
		
	}
	
}
