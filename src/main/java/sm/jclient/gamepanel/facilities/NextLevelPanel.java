/*
 * An empty class with no fields or methods.
 */
package sm.jclient.gamepanel.facilities;

public class NextLevelPanel 
{
}
