/*
 * Stand-in for the platform's class norvora.core.struct.CaseHeaderDtls.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the CaseHeaderDtls.
 */
public final class CaseHeaderDtls extends
  norvora.util.type.struct.Struct<CaseHeaderDtls> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The case type code.
   */
  public String caseTypeCode = "";

  /**
   * The integrated case ID.
   */
  public long integratedCaseID = 0;

  /**
   * The integrated case type.
   */
  public String integratedCaseType = "";

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  /**
   * The start date.
   */
  public Date startDate = Date.kZeroDate;

  private static final long serialVersionUID = -16743659L;

}
