/*
 * Stand-in for the platform's class norvora.core.struct.IntegratedCaseTypeStruct.
 */
package norvora.core.struct;

/**
 * Details of the IntegratedCaseTypeStruct.
 */
public final class IntegratedCaseTypeStruct extends
  norvora.util.type.struct.Struct<IntegratedCaseTypeStruct> {

  /**
   * The integrated case type.
   */
  public String integratedCaseType = "";

  private static final long serialVersionUID = -668134805L;

}
