/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the CaseIDAndEvidenceTypeKey.
 */
public final class CaseIDAndEvidenceTypeKey extends
  norvora.util.type.struct.Struct<CaseIDAndEvidenceTypeKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = 1763311250L;

}
