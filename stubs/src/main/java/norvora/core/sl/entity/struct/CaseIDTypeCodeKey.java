/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.CaseIDTypeCodeKey.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the CaseIDTypeCodeKey.
 */
public final class CaseIDTypeCodeKey extends
  norvora.util.type.struct.Struct<CaseIDTypeCodeKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The type code.
   */
  public String typeCode = "";

  private static final long serialVersionUID = -145972791L;

}
