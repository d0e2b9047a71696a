/*
 * Stand-in for the platform's class norvora.core.struct.CaseHeaderReadmultiDetails1.
 */
package norvora.core.struct;

/**
 * Details of the CaseHeaderReadmultiDetails1.
 */
public final class CaseHeaderReadmultiDetails1 extends
  norvora.util.type.struct.Struct<CaseHeaderReadmultiDetails1> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The case type code.
   */
  public String caseTypeCode = "";

  private static final long serialVersionUID = -451667954L;

}
