/*
 * Stand-in for the platform's class norvora.core.sl.struct.CaseIDKey.
 */
package norvora.core.sl.struct;

/**
 * Details of the CaseIDKey.
 */
public final class CaseIDKey extends
  norvora.util.type.struct.Struct<CaseIDKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  private static final long serialVersionUID = 193848259L;

}
