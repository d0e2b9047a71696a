/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.ActiveEvdInstanceDtls.
 */
package norvora.core.facade.infrastructure.struct;

/**
 * Details of the ActiveEvdInstanceDtls.
 */
public final class ActiveEvdInstanceDtls extends
  norvora.util.type.struct.Struct<ActiveEvdInstanceDtls> {

  /**
   * The evidence ID.
   */
  public long evidenceID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The succession ID.
   */
  public long successionID = 0;

  private static final long serialVersionUID = 483791402L;

}
