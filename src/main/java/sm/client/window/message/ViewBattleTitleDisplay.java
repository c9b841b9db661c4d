/*
 * Title message for watching a battle, typing one line made of "Watch" and the display name of the
 * unit the parent constructor stores.
 */
package sm.client.window.message;

import sm.battle.ViewBattle;

public class ViewBattleTitleDisplay extends MessageTitleUnit
{
  public ViewBattleTitleDisplay(ViewBattle viewBattle, MessageUnitListener listener)
  {
    super(viewBattle, MessageTitleType.WATCH_BATTLE, listener);
    addNewLine("Watch " + unit.getDisplayName());
  }
  
  @Override
  public ViewBattle getUnit()
  {
    return (ViewBattle) super.getUnit();
  }
}
