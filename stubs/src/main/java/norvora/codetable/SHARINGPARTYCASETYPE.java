/*
 * Stand-in for the platform's class norvora.codetable.SHARINGPARTYCASETYPE.
 */
package norvora.codetable;

/**
 * Code table SharingPartyCaseType: the types of case that share evidence.
 */
public final class SHARINGPARTYCASETYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "SharingPartyCaseType";

  /**
   * Product Delivery.
   */
  public static final String PRODUCTDELIVERY = "SPCT1";

  /**
   * Integrated Case.
   */
  public static final String INTEGRATEDCASE = "SPCT2";

  /**
   * Participant Data Case.
   */
  public static final String PARTICIPANTDATACASE = "SPCT3";

  private SHARINGPARTYCASETYPE() {
  }
}
