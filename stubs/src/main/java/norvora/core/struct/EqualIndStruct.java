/*
 * Stand-in for the platform's class norvora.core.struct.EqualIndStruct.
 */
package norvora.core.struct;

/**
 * Details of the EqualIndStruct.
 */
public final class EqualIndStruct extends
  norvora.util.type.struct.Struct<EqualIndStruct> {

  /**
   * The equal ind.
   */
  public boolean equalInd = false;

  private static final long serialVersionUID = -2022756964L;

}
