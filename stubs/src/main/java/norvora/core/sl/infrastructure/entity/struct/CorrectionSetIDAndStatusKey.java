/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.CorrectionSetIDAndStatusKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the CorrectionSetIDAndStatusKey.
 */
public final class CorrectionSetIDAndStatusKey extends
  norvora.util.type.struct.Struct<CorrectionSetIDAndStatusKey> {

  /**
   * The correction set ID.
   */
  public String correctionSetID = "";

  /**
   * The status code.
   */
  public String statusCode = "";

  private static final long serialVersionUID = 66338780L;

}
