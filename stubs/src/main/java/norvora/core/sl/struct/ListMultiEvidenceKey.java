/*
 * Stand-in for the platform's class norvora.core.sl.struct.ListMultiEvidenceKey.
 */
package norvora.core.sl.struct;

import norvora.util.type.Date;

/**
 * Details of the ListMultiEvidenceKey.
 */
public final class ListMultiEvidenceKey extends
  norvora.util.type.struct.Struct<ListMultiEvidenceKey> {

  /**
   * The effective from.
   */
  public Date effectiveFrom = Date.kZeroDate;

  /**
   * The evidence ID.
   */
  public long evidenceID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The received date.
   */
  public Date receivedDate = Date.kZeroDate;

  private static final long serialVersionUID = 1078072685L;

}
