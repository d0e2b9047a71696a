/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EIListCaseEvidenceKey.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the EIListCaseEvidenceKey.
 */
public final class EIListCaseEvidenceKey extends
  norvora.util.type.struct.Struct<EIListCaseEvidenceKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = 1019864066L;

}
