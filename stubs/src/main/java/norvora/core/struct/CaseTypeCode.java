/*
 * Stand-in for the platform's class norvora.core.struct.CaseTypeCode.
 */
package norvora.core.struct;

/**
 * Details of the CaseTypeCode.
 */
public final class CaseTypeCode extends
  norvora.util.type.struct.Struct<CaseTypeCode> {

  /**
   * The case type code.
   */
  public String caseTypeCode = "";

  private static final long serialVersionUID = -1670638965L;

}
