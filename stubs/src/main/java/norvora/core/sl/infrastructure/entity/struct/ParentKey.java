/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ParentKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ParentKey.
 */
public final class ParentKey extends
  norvora.util.type.struct.Struct<ParentKey> {

  /**
   * The parent ID.
   */
  public long parentID = 0;

  /**
   * The parent type.
   */
  public String parentType = "";

  private static final long serialVersionUID = 1262496457L;

}
