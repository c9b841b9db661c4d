/*
 * Requests whose reply carries no payload, since SMResponseNoDataReturn builds and applies
 * nothing.
 */
package sm.message;

public abstract class SMRequestNoDataReturn extends SMRequest<SMResponseNoDataReturn> {
    private static final long serialVersionUID = 4165265559877612403L;

    protected SMResponseNoDataReturn generateResponse(){
		return new SMResponseNoDataReturn();
	}
}
