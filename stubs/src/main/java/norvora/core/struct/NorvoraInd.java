/*
 * Stand-in for the platform's class norvora.core.struct.NorvoraInd.
 */
package norvora.core.struct;

/**
 * Details of the NorvoraInd.
 */
public final class NorvoraInd extends
  norvora.util.type.struct.Struct<NorvoraInd> {

  /**
   * The status ind.
   */
  public boolean statusInd = false;

  private static final long serialVersionUID = 299833818L;

}
