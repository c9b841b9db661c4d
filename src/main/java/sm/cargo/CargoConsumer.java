package sm.cargo;

/**
 * A CargoHolder that can potentially consume cargo
 * 
 *
 */
public interface CargoConsumer extends CargoHolder {
	/** 
	 * The number of citizens who require the special cargo
	 * 
	 * @return
	 */
	int getPopulation();
}
