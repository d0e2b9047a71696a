/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceCaseKey.
 */
package norvora.core.sl.struct;

/**
 * Details of the EvidenceCaseKey.
 */
public final class EvidenceCaseKey extends
  norvora.util.type.struct.Struct<EvidenceCaseKey> {

  /**
   * The case ID key.
   */
  public CaseIDKey caseIDKey = new CaseIDKey();

  /**
   * The evidence key.
   */
  public EvidenceKey evidenceKey = new EvidenceKey();

  private static final long serialVersionUID = -1280762280L;

}
