package norvora.dynamicevidence.definition.impl;

/**
 * Representation of a calculated attribute.
 *
 *
 */
public interface CalculatedAttribute extends Attribute,
  IFieldLevelSecurity{

  /**
   * Gets the name of the calculated attribute.
   * @return The name.
   */
  @Override
  String getName();

  /**
   * Determine if field level security is enabled for this attribute
   * @return True, if field level security is enabled on the attribute
   */
  @Override
  boolean isFieldLevelSecurityEnabled();
}
