/*
 * Stand-in for the platform's class norvora.core.struct.CaseHeaderDtlsStruct1.
 */
package norvora.core.struct;

/**
 * Details of the CaseHeaderDtlsStruct1.
 */
public final class CaseHeaderDtlsStruct1 extends
  norvora.util.type.struct.Struct<CaseHeaderDtlsStruct1> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  private static final long serialVersionUID = -473261347L;

}
