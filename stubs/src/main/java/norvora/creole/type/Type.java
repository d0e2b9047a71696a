/*
 * Stand-in for the platform's interface norvora.creole.type.Type.
 */
package norvora.creole.type;

/**
 * The type of the values of a rule attribute: a Java class or a rule class.
 */
public interface Type {

  /**
   * @return the name of the type.
   */
  String name();
}
