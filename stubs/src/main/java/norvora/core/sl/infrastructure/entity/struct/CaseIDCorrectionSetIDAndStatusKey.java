/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.CaseIDCorrectionSetIDAndStatusKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the CaseIDCorrectionSetIDAndStatusKey.
 */
public final class CaseIDCorrectionSetIDAndStatusKey extends
  norvora.util.type.struct.Struct<CaseIDCorrectionSetIDAndStatusKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The correction set ID.
   */
  public String correctionSetID = "";

  /**
   * The status code.
   */
  public String statusCode = "";

  private static final long serialVersionUID = 1178659464L;

}
