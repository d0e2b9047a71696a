package norvora.dynamicevidence.sl.util.base;

/**
 * Facade for the utility services provided for evidence functionality.
 */
public abstract class EvidenceUtility implements
  norvora.dynamicevidence.sl.util.intf.EvidenceUtility {

  /**
   * Constructor for the evidence utility class.
   */
  public EvidenceUtility() {
  }

}
