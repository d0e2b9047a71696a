/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceTypeDef.
 */
package norvora.evidence.impl;

/**
 * An evidence type definition as the data mapping editor names it.
 */
public interface EvidenceTypeDef {

  /**
   * Gives the identifier of the evidence type definition.
   *
   * @return the identifier.
   */
  long getEvidenceTypeDefID();
}
