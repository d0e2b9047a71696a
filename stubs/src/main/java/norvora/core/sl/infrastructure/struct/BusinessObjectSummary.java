/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.BusinessObjectSummary.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the BusinessObjectSummary.
 */
public final class BusinessObjectSummary extends
  norvora.util.type.struct.Struct<BusinessObjectSummary> {

  /**
   * The succession ID.
   */
  public long successionID = 0;

  private static final long serialVersionUID = 1038894901L;

}
