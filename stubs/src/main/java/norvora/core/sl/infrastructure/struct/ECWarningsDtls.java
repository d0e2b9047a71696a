/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ECWarningsDtls.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ECWarningsDtls.
 */
public final class ECWarningsDtls extends
  norvora.util.type.struct.Struct<ECWarningsDtls> {

  /**
   * The msg.
   */
  public String msg = "";

  private static final long serialVersionUID = -780200776L;

}
