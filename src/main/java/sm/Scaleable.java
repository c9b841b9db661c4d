/*
 * Mapable that also reports a size and a minimum size.
 */
package sm;

public interface Scaleable extends Mapable
{
    public int getSize();
    public int getSizeMin();
}
