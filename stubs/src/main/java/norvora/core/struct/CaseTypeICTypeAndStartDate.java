/*
 * Stand-in for the platform's class norvora.core.struct.CaseTypeICTypeAndStartDate.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Details of the CaseTypeICTypeAndStartDate.
 */
public final class CaseTypeICTypeAndStartDate extends
  norvora.util.type.struct.Struct<CaseTypeICTypeAndStartDate> {

  /**
   * The case type code.
   */
  public String caseTypeCode = "";

  /**
   * The integrated case type.
   */
  public String integratedCaseType = "";

  /**
   * The start date.
   */
  public Date startDate = Date.kZeroDate;

  private static final long serialVersionUID = -910155623L;

}
