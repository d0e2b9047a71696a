/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardDetails.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceDashboardDetails.
 */
public final class EvidenceDashboardDetails extends
  norvora.util.type.struct.Struct<EvidenceDashboardDetails> {

  /**
   * The category.
   */
  public String category = "";

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The sort order.
   */
  public long sortOrder = 0;

  /**
   * The in edit count.
   */
  public long inEditCount = 0;

  /**
   * The is recorded.
   */
  public boolean isRecorded = false;

  /**
   * The read only.
   */
  public boolean readOnly = false;

  /**
   * The children list.
   */
  public String childrenList = "";

  /**
   * The parent list.
   */
  public String parentList = "";

  /**
   * The selected parent list.
   */
  public String selectedParentList = "";

  private static final long serialVersionUID = -731931877L;

}
