package norvora.dynamicevidence.definition.impl;

/**
 * A child evidence type of a parent evidence. Its type code comes from EvidenceCodeType.
 */
public interface Child extends EvidenceCodeType{

  /**
   * Gets the indication if evidence child creation is enabled.
   * @return The indication if the child evidence creation is enabled.
   */
  boolean isCreateEnabled();

  /**
   * Gets the indication if child evidence Save and Add button is enabled.
   * If the button is enabled, it takes precedence over the default case
   * participant add button.
   * @return The indication if save and add button is enabled.
   */
  boolean isSaveAndAddEnabled();

  /**
   * The logical child evidence name.
   * @return The logical child evidence name.
   */
  String getLogicalName();
}
