/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ChildKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ChildKey.
 */
public final class ChildKey extends
  norvora.util.type.struct.Struct<ChildKey> {

  /**
   * The child ID.
   */
  public long childID = 0;

  /**
   * The child type.
   */
  public String childType = "";

  private static final long serialVersionUID = 397740770L;

}
