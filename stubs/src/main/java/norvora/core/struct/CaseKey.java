/*
 * Stand-in for the platform's class norvora.core.struct.CaseKey.
 */
package norvora.core.struct;

/**
 * Details of the CaseKey.
 */
public final class CaseKey extends
  norvora.util.type.struct.Struct<CaseKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  private static final long serialVersionUID = -172021162L;

}
