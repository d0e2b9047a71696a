/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ChildTypeAndStatusesKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ChildTypeAndStatusesKey.
 */
public final class ChildTypeAndStatusesKey extends
  norvora.util.type.struct.Struct<ChildTypeAndStatusesKey> {

  /**
   * The child ID.
   */
  public long childID = 0;

  /**
   * The child type.
   */
  public String childType = "";

  /**
   * The status code1.
   */
  public String statusCode1 = "";

  /**
   * The status code2.
   */
  public String statusCode2 = "";

  /**
   * The status code3.
   */
  public String statusCode3 = "";

  private static final long serialVersionUID = -1122427228L;

}
