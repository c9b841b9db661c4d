/*
 * Shows one battle report at a time: either a per-weapon table or the current player's text
 * summary. Asking for the report type already on display hides the panel through reset instead of
 * rebuilding it. reportType records which report is shown, so each setter rebuilds its content
 * from the ViewBattle only when switching type or after a reset.
 */
package sm.jclient.gamepanel.battle;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sm.battle.ViewBattle;
import sm.battle.ViewFleet;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.Label;
import sm.jclient.MultiLineLabel;
import sm.jclient.TitledPanel;

public class BattleReportPanel extends TitledPanel
{
	private static final long serialVersionUID = 1569012253394943648L;
	private static final int NONE = 0;
	private static final int SUMMARY = 1;
	private static final int WEAPON = 2;
	private int reportType;

	public BattleReportPanel()
	{
		super();
	}

	public int getReportType()
	{
		return reportType;
	}

	public void setWeaponReport(ViewBattle battle)
	{
		if (reportType != WEAPON)
		{
			reportType = WEAPON;
			// Keys are merged from the shots, hits and damage maps, so a weapon appears even when
			// some maps lack it; the keys are then sorted by their text.
			Set<Object> keySet = new HashSet<Object>();
			keySet.addAll(battle.getWeaponShots().getReportItems().keySet());
			keySet.addAll(battle.getWeaponHits().getReportItems().keySet());
			keySet.addAll(battle.getWeaponDamage().getReportItems().keySet());
			List<String> keys = new ArrayList<String>(keySet.size());
			for (Object o : keySet)
			{
				keys.add(o.toString());
			}
			Collections.sort(keys);
			this.setTitle("Weapon Report");
			this.removeAll();

			this.setLayout(new GridBagLayout());
			GridBagConstraints c = new GridBagConstraints();
			c.anchor = GridBagConstraints.FIRST_LINE_START;
			c.insets = ClientReferenceData.INSET2;
			// Every row, header included, gets an equal share of vertical weight; with three
			// weapons, each of the four rows gets 0.25.
			c.weighty = 1.0/(keys.size()+1);
			c.gridy = 0;
			c.weightx = 0.7;
			c.gridx = 0;
			this.add(new Label(true), c);
			c.weightx = 0.1;
			c.gridx = 1;
			this.add(new Label("Shots", true), c);
			c.gridx = 2;
			this.add(new Label("Hits", true), c);
			c.gridx = 3;
			this.add(new Label("Damage", true), c);

			for (String key : keys)
			{
				c.gridy++;
				Long shots = battle.getWeaponShots().getReportItems().get(key);
				Long hits = battle.getWeaponHits().getReportItems().get(key);
				if (shots == null)
					shots = new Long(0);
				if (hits == null)
					hits = new Long(0);
				// Hits become a whole-number percentage of shots: 3 hits from 8 shots gives 300/8
				// = 37%. Hits with zero shots show 100%, and zero hits stay 0%.
				if (hits > 0)
				{
					hits = shots == 0 ? 100 : (hits*100)/shots;
				}
				c.weightx = 0.7;
				c.gridx = 0;
				this.add(new Label(key, true), c);
				c.weightx = 0.1;
				c.gridx = 1;
				this.add(new Label(shots+"", true), c);
				c.gridx = 2;
				this.add(new Label(hits+"%", true), c);
				c.gridx = 3;
				// A weapon missing from the damage map shows 0.
				this.add(new Label(""+(battle.getWeaponDamage().getReportItems().get(key) == null ? 0 : battle.getWeaponDamage().getReportItems().get(key)), true), c);
			}
			setVisible(true);
		}
		else
		{
			reset();
		}
	}

	public void setSummary(ViewBattle battle)
	{
		if (reportType != SUMMARY)
		{
			reportType = SUMMARY;
			this.removeAll();
			this.setLayout(new FlowLayout());
			this.setTitle("Battle Summary");
			MultiLineLabel reportText = new MultiLineLabel();
			reportText.setFont(ClientReferenceData.DEFAULT_FONT);
			reportText.setPreferredSize(new Dimension(600, 400));
			this.add(reportText);
			for (Iterator it = battle.getFleets().iterator(); it.hasNext();)
			{
				ViewFleet fleet = (ViewFleet)it.next();
				// Shows the report of the first fleet owned by the logged-in player; if no fleet
				// matches, the label stays empty.
				if (fleet.getViewPlayer().getPlayer().equals(ClientMainPanel.getPlayer()))
				{
					reportText.setText(fleet.getBattleReport().getText());
					break;
				}
			}
			setVisible(true);
		}
		else
		{
			reset();
		}
	}

	/**
	 * Hides the panel and clears reportType, so the next call to either setter builds its report.
	 */
	void reset()
	{
		setVisible(false);
		reportType = NONE;
	}
}
