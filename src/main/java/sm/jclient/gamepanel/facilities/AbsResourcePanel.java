/*
 * Shows the trade goods held by a cargo holder as a column of gauges, grouped under one label per
 * cargo type. The constructor and refresh both filter and sort the holder's cargo;
 * setUpResourceGauges then puts the gauges in grid column 1 and the type labels in column 0, each
 * label spanning its type's rows. Gauges are cached by cargo key, so a rebuild reuses the same
 * gauge objects. Subclasses shape each gauge through setupGauge, which first runs inside this
 * constructor, so it may only rely on state set here, such as colonyOrLocation.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sm.cargo.Cargo;
import sm.cargo.CargoConsumer;
import sm.cargo.CargoHolder;
import sm.cargo.CargoKey;
import sm.cargo.CargoKeyValue;
import sm.cargo.CargoType;
import sm.cargo.TypeValueComparator;
import sm.client.ClientReferenceData;
import sm.jclient.Label;
import sm.jclient.TitledPanel;
import sm.jclient.gauge.ResourceGauge;
import sm.jclient.label.ComponentsLabel;
import sm.jclient.label.MaterialsLabel;
import sm.jclient.label.MineralsLabel;
import sm.jclient.label.TravellerLabel;

public abstract class AbsResourcePanel extends TitledPanel {

	private static final long serialVersionUID = 1L;

	private static final TypeValueComparator cargoTypeValueComparator = new TypeValueComparator();	
	
	protected CargoHolder colonyOrLocation;
	/**
	 * Keyed by cargo key, and entries are never removed, so a gauge for a good that disappears
	 * stays cached and is reused if that good returns.
	 */
	private Map<CargoKey, ResourceGauge> gauges = new HashMap<>();
	
	public AbsResourcePanel(final CargoHolder colonyOrLocation) {
		this(colonyOrLocation, "Trade Goods");
	}
		
	public AbsResourcePanel(final CargoHolder colonyOrLocation, final String title) {
		super(title);
		
		this.colonyOrLocation = colonyOrLocation;
		
		getTitleLabel().setPreferredSize(ClientReferenceData.getInfoPanelTitleDimensions());
		setLayout(new GridBagLayout());
		
		setUpResourceGauges(getCargos());
	}
	
	/**
	 * Keeps only cargo whose mass and value are both above zero, so cargo with mass 5 and value 0
	 * gets no gauge. The sorted order becomes the top-to-bottom row order of the gauges.
	 */
	private List<CargoKeyValue> getCargos() {
		final List<CargoKeyValue> cargos = new ArrayList<>(colonyOrLocation.getCargos().size());
		for (Map.Entry<CargoKey, ? extends Cargo> entry : colonyOrLocation.getCargos().entrySet()) {
			if (entry.getValue().getMass() > 0 && entry.getValue().getValue() > 0) {
				cargos.add(new CargoKeyValue(entry.getKey(), entry.getValue()));
			}
		}
		Collections.sort(cargos, cargoTypeValueComparator);
		return cargos;
	}
	
	private void setUpResourceGauges(final List<CargoKeyValue> cargos) {
		final GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 0, 0);
		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		
		// With nothing to show, one centred "<None>" label with weights of 1 takes the whole
		// panel.
		if (cargos.isEmpty()) {
			c.anchor = GridBagConstraints.CENTER;
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 1;
			c.weighty = 1;
			add(new Label("<None>", true), c);
			return;
		}
		
		c.anchor = GridBagConstraints.LINE_START;
		c.gridx = 1;
		// Starts at -1 because the loop increments gridy before each add, so the first gauge lands
		// in row 0.
		c.gridy = -1;
		c.weightx = 0.8;
		c.weighty = 0.01;
		
		final Map<CargoType, Integer> ctheights = new HashMap<>();
		
		for (CargoKeyValue ckv : cargos) {

			c.gridy++;
			
			// Reuses a cached gauge when one exists, but setupGauge still runs on it at every
			// rebuild.
			final ResourceGauge gauge = gauges.computeIfAbsent(ckv.getKey(), g -> new ResourceGauge(ckv));
			setupGauge(gauge);
			add(gauge, c);
			
			// Counts gauge rows per cargo type; two minerals and one material give MINERALS 2 and
			// MATERIALS 1.
			Integer h = ctheights.computeIfAbsent(ckv.getType(), i -> new Integer(0));
			ctheights.put(ckv.getType(), ++h);
		}
		
		c.insets = new Insets(0, 8, 4, 0);
		c.weightx = 0.2;
		c.gridx = 0;
		c.gridy = 0;
		
		// Labels go in the fixed order minerals, materials, components, transport, each spanning
		// its row count from where the previous one ended. With counts 2 and 1, the minerals label
		// covers rows 0–1 and the materials label covers row 2. The labels match the gauges only
		// if the sorted cargo list groups types in this same order. A type with a count of 0 gets
		// no label.
		c.gridheight = ctheights.computeIfAbsent(CargoType.MINERALS, i -> new Integer(0));
		if (c.gridheight > 0) {
			add(new MineralsLabel(), c);
			c.gridy += c.gridheight;
		}
		
		c.gridheight = ctheights.computeIfAbsent(CargoType.MATERIALS, i -> new Integer(0));
		if (c.gridheight > 0) {
			add(new MaterialsLabel(), c);
			c.gridy += c.gridheight;
		}
		
		c.gridheight = ctheights.computeIfAbsent(CargoType.COMPONENTS, i -> new Integer(0));
		if (c.gridheight > 0) {
			add(new ComponentsLabel(), c);
			c.gridy += c.gridheight;
		}
		
		c.gridheight = ctheights.computeIfAbsent(CargoType.TRANSPORT, i -> new Integer(0));
		if (c.gridheight > 0) {
			add(new TravellerLabel(), c);
			c.gridy += c.gridheight;
		}
	}
	
	protected abstract void setupGauge(final ResourceGauge gauge);
	
	/**
	 * Updates existing gauges in place and rebuilds the whole layout only when a listed cargo has
	 * no gauge yet, or a cached gauge's key no longer appears. gaugeKeys starts as every cached
	 * key, and each matched key is removed from it, so any leftover key marks a good that has
	 * gone. The max set here comes from getCargoMax and overwrites whatever setupGauge set.
	 */
	public void refresh(final CargoConsumer colonyOrLocation) {
		this.colonyOrLocation = colonyOrLocation;
		
		final List<CargoKeyValue> cargos = getCargos();
		boolean newGauges = false;
		
		final Set<CargoKey> gaugeKeys = new HashSet<>(gauges.keySet());
		
		for (CargoKeyValue ckv : cargos) {
			final ResourceGauge gauge = gauges.get(ckv.getKey());
			if (gauge != null) {
				gauge.setCargo(ckv);
				gauge.setRqd(colonyOrLocation.getCargoRequiredPerDay(gauge.getCargoKey(), null));
				gauge.setMax(colonyOrLocation.getCargoMax(gauge.getCargoKey()));
				gauge.incValue();
				gaugeKeys.remove(ckv.getKey());
			} else {
				newGauges = true;
			}
		}
		if (!gaugeKeys.isEmpty()) {
			newGauges = true;
		}
		
		if (newGauges) {
			// Clears gauges and labels from the panel; the cached gauge objects stay in the map
			// and are added again by setUpResourceGauges.
			this.removeAll();
			setUpResourceGauges(cargos);
		}
			
	}

}
