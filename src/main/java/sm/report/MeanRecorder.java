package sm.report;

/**
 * Running mean of the values added.
 */
public class MeanRecorder {

	private long count;
	private double mean;

	public void addValue(long value) {
		count++;
		mean += (value - mean) / count;
	}

	public double getValue() {
		return mean;
	}
}
