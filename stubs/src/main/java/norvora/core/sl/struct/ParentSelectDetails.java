/*
 * Stand-in for the platform's class norvora.core.sl.struct.ParentSelectDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the ParentSelectDetails.
 */
public final class ParentSelectDetails extends
  norvora.util.type.struct.Struct<ParentSelectDetails> {

  /**
   * The tabbed details.
   */
  public String tabbedDetails = "";

  private static final long serialVersionUID = 1565047474L;

}
