/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ParentTypeAndStatusesKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ParentTypeAndStatusesKey.
 */
public final class ParentTypeAndStatusesKey extends
  norvora.util.type.struct.Struct<ParentTypeAndStatusesKey> {

  /**
   * The parent ID.
   */
  public long parentID = 0;

  /**
   * The parent type.
   */
  public String parentType = "";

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

  private static final long serialVersionUID = 411829009L;

}
