/*
 * Stand-in for the platform's class norvora.core.struct.EmptyIndStruct.
 */
package norvora.core.struct;

/**
 * Details of the EmptyIndStruct.
 */
public final class EmptyIndStruct extends
  norvora.util.type.struct.Struct<EmptyIndStruct> {

  /**
   * The empty ind.
   */
  public boolean emptyInd = false;

  private static final long serialVersionUID = 794257288L;

}
