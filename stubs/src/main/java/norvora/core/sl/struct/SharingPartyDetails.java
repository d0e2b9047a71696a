/*
 * Stand-in for the platform's class norvora.core.sl.struct.SharingPartyDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the SharingPartyDetails.
 */
public final class SharingPartyDetails extends
  norvora.util.type.struct.Struct<SharingPartyDetails> {

  /**
   * The case type description.
   */
  public String caseTypeDescription = "";

  /**
   * The party name.
   */
  public String partyName = "";

  /**
   * The sharing party case type.
   */
  public String sharingPartyCaseType = "";

  /**
   * The sharing party ID.
   */
  public long sharingPartyID = 0;

  private static final long serialVersionUID = 1619321435L;

}
