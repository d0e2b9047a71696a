/*
 * Stand-in for the platform's class norvora.core.struct.CaseHeaderKey.
 */
package norvora.core.struct;

/**
 * Details of the CaseHeaderKey.
 */
public final class CaseHeaderKey extends
  norvora.util.type.struct.Struct<CaseHeaderKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  private static final long serialVersionUID = 903583050L;

}
