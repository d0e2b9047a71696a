package norvora.dynamicevidence.definition.impl;

/**
 * An attribute that carries a value, adding a default value, calculators, a domain name and
 * field-level security to the base Attribute contract.
 */
public interface DataAttribute extends Attribute, IFieldLevelSecurity {

  /**
   * Specifies the default value for an Attribute
   * @return The default value
   */
  public String getDefaultValue();

  /**
   * Gets whether Attribute is volatile
   * @return Flag whether an Attribute is volatile or not
   */
  @Override
  public boolean isVolatile();

  /**
   * If the oncreate calculator returns true, save Attribute to the database
   * @return The Attribute on create calculator
   */
  public CalculatedAttribute getOnCreateCalculator();

  /**
   * Default value calculator for the attribute
   * @return The attribute default value calculator
   */
  public CalculatedAttribute getDefaultValueCalculator();

  /**
   * Name of the domain that the Attribute Belongs to
   * @return The name of the domain
   */
  public String getDomainName();
}
