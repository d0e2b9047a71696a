/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvdInstanceObjDtls.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvdInstanceObjDtls.
 */
public final class EvdInstanceObjDtls extends
  norvora.util.type.struct.Struct<EvdInstanceObjDtls> {

  /**
   * The evidence ID.
   */
  public long evidenceID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = -823864742L;

}
