/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ProductEvidenceDashboardKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ProductEvidenceDashboardKey.
 */
public final class ProductEvidenceDashboardKey extends
  norvora.util.type.struct.Struct<ProductEvidenceDashboardKey> {

  /**
   * The active status.
   */
  public String activeStatus = "";

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The in edit status.
   */
  public String inEditStatus = "";

  /**
   * The participant ID.
   */
  public long participantID = 0;

  /**
   * The product ID.
   */
  public long productID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = 854121112L;

}
