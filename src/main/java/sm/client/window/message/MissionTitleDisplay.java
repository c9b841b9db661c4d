/*
 * Mission title message whose lines are the mission name, each reward's description and, when
 * present, the completion description; reward and completion lines each add 5 extra ticks of
 * display time.
 */
package sm.client.window.message;

import sm.Targetable;
import sm.mission.Mission;
import sm.mission.MissionReward;

public class MissionTitleDisplay extends MessageTitleUnitWithHighlight
{
  public MissionTitleDisplay(Mission mission, MessageUnitListener listener,
    Targetable target)
  {
    super(listener, mission, MessageTitleType.MISSION, target);
    String s = mission.getName();
    addNewLine(s);
    for (MissionReward reward : mission.getRewards())
    {
      s = reward.getDescription();
      addNewLine(s, 5);
    }
    
    s = mission.getPctCompDesc();
    if (s != null)
      addNewLine(s, 5);
  }
  
  @Override
  public Mission getUnit()
  {
    return (Mission) super.getUnit();
  }
}
