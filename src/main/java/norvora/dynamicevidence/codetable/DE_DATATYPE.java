package norvora.dynamicevidence.codetable;

/**
 * The codes of the code table of the data types of the dynamic evidence
 * attributes.
 */
public final class DE_DATATYPE {

  /**
   * The name of the code table.
   */
  public static final String TABLENAME = "DE_DataType";

  /**
   * Text.
   */
  public static final String DE_STRING = "DE_STRING";

  /**
   * Whole number.
   */
  public static final String DE_INTEGER = "DE_INTEGER";

  /**
   * Decimal number.
   */
  public static final String DE_REAL = "DE_REAL";

  /**
   * Money amount.
   */
  public static final String DE_MONEY = "DE_MONEY";

  /**
   * Date.
   */
  public static final String DE_DATE = "DE_DATE";

  /**
   * Date and time.
   */
  public static final String DE_TIME = "DE_TIME";

  /**
   * Yes or no.
   */
  public static final String DE_BOOL = "DE_BOOL";

  /**
   * Code table item.
   */
  public static final String DE_CODE = "DE_CODE";

  /**
   * Address.
   */
  public static final String DE_ADDRESS = "DE_ADDRESS";

  /**
   * Related case participant.
   */
  public static final String DE_RELATEDCP = "DE_RELATEDCP";

  /**
   * Related employment.
   */
  public static final String DE_RELATEDEMP = "DE_RELATEDEMP";

  private DE_DATATYPE() {
  }
}
