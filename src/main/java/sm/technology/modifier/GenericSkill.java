package sm.technology.modifier;

/**
 * Shared settings for skill modifiers: modifier value 1, a bonus of 1 to double power and a max
 * bonus of 9.
 */
public abstract class GenericSkill extends TechnologyModifier {

  @Override
  public int getModifier() {
    return 1;
  }

  @Override
  public double getBonusRequiredToDoublePower() {
    return 1d;
  }

  @Override
  public int getMaxBonus() {
  	return 9;
  }
}
