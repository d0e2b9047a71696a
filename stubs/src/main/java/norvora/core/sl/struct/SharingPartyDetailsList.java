/*
 * Stand-in for the platform's class norvora.core.sl.struct.SharingPartyDetailsList.
 */
package norvora.core.sl.struct;

import norvora.util.type.ValueList;

/**
 * Details of the SharingPartyDetailsList.
 */
public final class SharingPartyDetailsList extends
  norvora.util.type.struct.Struct<SharingPartyDetailsList> {

  /**
   * The list details.
   */
  public final ValueList<SharingPartyDetails> listDetails =
    new ValueList<>(SharingPartyDetails.class);

  private static final long serialVersionUID = 1087235932L;

}
