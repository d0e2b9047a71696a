/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.CaseParticipantRole_eoCaseIDStatusKey.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the CaseParticipantRole_eoCaseIDStatusKey.
 */
public final class CaseParticipantRole_eoCaseIDStatusKey extends
  norvora.util.type.struct.Struct<CaseParticipantRole_eoCaseIDStatusKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = -2099673612L;

}
