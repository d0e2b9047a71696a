/*
 * Stand-in for the platform's class norvora.codetable.CASETYPECODE.
 */
package norvora.codetable;

/**
 * Code table CaseTypeCode: the types of case.
 */
public final class CASETYPECODE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "CaseTypeCode";

  /**
   * Integrated Case.
   */
  public static final String INTEGRATEDCASE = "CT5";

  /**
   * Service Plan.
   */
  public static final String SERVICEPLAN = "CT8";

  /**
   * Participant Data Case.
   */
  public static final String PARTICIPANTDATACASE = "CT26";

  private CASETYPECODE() {
  }
}
