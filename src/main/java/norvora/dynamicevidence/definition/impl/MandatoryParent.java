/*
 * Adds a name, a description and a filter attribute name and value to the evidence code contract.
 */
package norvora.dynamicevidence.definition.impl;

public interface MandatoryParent extends EvidenceCodeType {
  public String getName();
  public String getDescription();
  public String getFilterAttributeName();
  public String getFilterAttributeValue();
}
