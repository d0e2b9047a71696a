/*
 * Stand-in for the platform's class norvora.core.struct.CaseCount.
 */
package norvora.core.struct;

/**
 * Details of the CaseCount.
 */
public final class CaseCount extends
  norvora.util.type.struct.Struct<CaseCount> {

  /**
   * The value.
   */
  public int value = 0;

  private static final long serialVersionUID = -1941801591L;

}
