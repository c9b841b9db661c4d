/*
 * Names the four formation choices for ships; the constants carry no data or behaviour.
 */
package sm;

public enum ShipFormation
{
	Wall,
	Skirmish,
	Delta,
	V
}
