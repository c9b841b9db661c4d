/*
 * Empty marker interface: implementing it adds no methods, only a testable type.
 */
package sm.technology.equipment.weapon;

public interface SubspaceFireable {

}
