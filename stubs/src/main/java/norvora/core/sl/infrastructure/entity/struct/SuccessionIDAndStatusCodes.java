/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatusCodes.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the SuccessionIDAndStatusCodes.
 */
public final class SuccessionIDAndStatusCodes extends
  norvora.util.type.struct.Struct<SuccessionIDAndStatusCodes> {

  /**
   * The status code1.
   */
  public String statusCode1 = "";

  /**
   * The status code2.
   */
  public String statusCode2 = "";

  /**
   * The succession ID.
   */
  public long successionID = 0;

  private static final long serialVersionUID = 1255622270L;

}
