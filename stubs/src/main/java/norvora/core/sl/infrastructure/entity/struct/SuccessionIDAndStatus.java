/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatus.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the SuccessionIDAndStatus.
 */
public final class SuccessionIDAndStatus extends
  norvora.util.type.struct.Struct<SuccessionIDAndStatus> {

  /**
   * The status code.
   */
  public String statusCode = "";

  /**
   * The succession ID.
   */
  public long successionID = 0;

  private static final long serialVersionUID = 1058928264L;

}
