/*
 * Exposes a name and whether field-level security is enabled.
 */
package norvora.dynamicevidence.definition.impl;

public interface IFieldLevelSecurity {
  public boolean isFieldLevelSecurityEnabled();
  public String getName();
}
