/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the EIFieldsForListDisplayDtls.
 */
public final class EIFieldsForListDisplayDtls extends
  norvora.util.type.struct.Struct<EIFieldsForListDisplayDtls> {

  /**
   * The participant details.
   */
  public String participantDetails = "";

  /**
   * The summary.
   */
  public String summary = "";

  private static final long serialVersionUID = -875506841L;

}
