/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.CaseParticipantRoleDtlsList.
 */
package norvora.core.sl.entity.struct;

import norvora.util.type.ValueList;

/**
 * Details of the CaseParticipantRoleDtlsList.
 */
public final class CaseParticipantRoleDtlsList extends
  norvora.util.type.struct.Struct<CaseParticipantRoleDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<CaseParticipantRoleDtls> dtls =
    new ValueList<>(CaseParticipantRoleDtls.class);

  private static final long serialVersionUID = 1681941341L;

}
