/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package sm;

public class SMException extends RuntimeException
{
    private static final long serialVersionUID = -3532111744911455536L;
    public SMException(String string)
    {
        super(string);
    }
}
