/*
 * Stand-in for the platform's class norvora.core.sl.struct.ListMultiParticipantKey.
 */
package norvora.core.sl.struct;

import norvora.util.type.Date;

/**
 * Details of the ListMultiParticipantKey.
 */
public final class ListMultiParticipantKey extends
  norvora.util.type.struct.Struct<ListMultiParticipantKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The received date.
   */
  public Date receivedDate = Date.kZeroDate;

  private static final long serialVersionUID = -915117172L;

}
