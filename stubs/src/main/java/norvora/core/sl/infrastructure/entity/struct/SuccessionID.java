/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.SuccessionID.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the SuccessionID.
 */
public final class SuccessionID extends
  norvora.util.type.struct.Struct<SuccessionID> {

  /**
   * The succession ID.
   */
  public long successionID = 0;

  private static final long serialVersionUID = 2020268670L;

}
