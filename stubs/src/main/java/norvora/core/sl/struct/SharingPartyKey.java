/*
 * Stand-in for the platform's class norvora.core.sl.struct.SharingPartyKey.
 */
package norvora.core.sl.struct;

/**
 * Details of the SharingPartyKey.
 */
public final class SharingPartyKey extends
  norvora.util.type.struct.Struct<SharingPartyKey> {

  /**
   * The sharing party case type.
   */
  public String sharingPartyCaseType = "";

  /**
   * The sharing party ID.
   */
  public long sharingPartyID = 0;

  private static final long serialVersionUID = 778720541L;

}
