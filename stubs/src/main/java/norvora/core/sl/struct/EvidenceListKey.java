/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceListKey.
 */
package norvora.core.sl.struct;

/**
 * Details of the EvidenceListKey.
 */
public final class EvidenceListKey extends
  norvora.util.type.struct.Struct<EvidenceListKey> {

  /**
   * The case ID key.
   */
  public final CaseIDKey caseIDKey = new CaseIDKey();

  private static final long serialVersionUID = 1092082726L;

}
