/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.CaseParticipantRole_eoCaseIDKey.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the CaseParticipantRole_eoCaseIDKey.
 */
public final class CaseParticipantRole_eoCaseIDKey extends
  norvora.util.type.struct.Struct<CaseParticipantRole_eoCaseIDKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  private static final long serialVersionUID = 1273588977L;

}
