/*
 * Adds just a name and a description to the evidence code contract.
 */
package norvora.dynamicevidence.definition.impl;

public interface OptionalParent extends EvidenceCodeType {

  public String getName();
  public String getDescription();
  
}
