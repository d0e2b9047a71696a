/*
 * Stand-in for the platform's class norvora.core.struct.CaseHeaderReadmultiKey1.
 */
package norvora.core.struct;

/**
 * Details of the CaseHeaderReadmultiKey1.
 */
public final class CaseHeaderReadmultiKey1 extends
  norvora.util.type.struct.Struct<CaseHeaderReadmultiKey1> {

  /**
   * The integrated case ID.
   */
  public long integratedCaseID = 0;

  private static final long serialVersionUID = 413574248L;

}
