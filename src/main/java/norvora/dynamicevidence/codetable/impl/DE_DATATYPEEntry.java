package norvora.dynamicevidence.codetable.impl;

import java.util.HashMap;
import java.util.Map;

import norvora.dynamicevidence.codetable.DE_DATATYPE;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table of the data types of the dynamic evidence
 * attributes.
 */
public final class DE_DATATYPEEntry extends CodeTableEntry {

  private static final long serialVersionUID = -1127433581L;

  /**
   * Text.
   */
  public static final DE_DATATYPEEntry DE_STRING =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_STRING);

  /**
   * Whole number.
   */
  public static final DE_DATATYPEEntry DE_INTEGER =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_INTEGER);

  /**
   * Decimal number.
   */
  public static final DE_DATATYPEEntry DE_REAL =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_REAL);

  /**
   * Money amount.
   */
  public static final DE_DATATYPEEntry DE_MONEY =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_MONEY);

  /**
   * Date.
   */
  public static final DE_DATATYPEEntry DE_DATE =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_DATE);

  /**
   * Date and time.
   */
  public static final DE_DATATYPEEntry DE_TIME =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_TIME);

  /**
   * Yes or no.
   */
  public static final DE_DATATYPEEntry DE_BOOL =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_BOOL);

  /**
   * Code table item.
   */
  public static final DE_DATATYPEEntry DE_CODE =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_CODE);

  /**
   * Address.
   */
  public static final DE_DATATYPEEntry DE_ADDRESS =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_ADDRESS);

  /**
   * Related case participant.
   */
  public static final DE_DATATYPEEntry DE_RELATEDCP =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_RELATEDCP);

  /**
   * Related employment.
   */
  public static final DE_DATATYPEEntry DE_RELATEDEMP =
    new DE_DATATYPEEntry(DE_DATATYPE.DE_RELATEDEMP);

  private static final Map<String, DE_DATATYPEEntry> kEntries =
    new HashMap<>();

  static {
    for (final DE_DATATYPEEntry entry : new DE_DATATYPEEntry[] {DE_STRING,
      DE_INTEGER, DE_REAL, DE_MONEY, DE_DATE, DE_TIME, DE_BOOL, DE_CODE,
      DE_ADDRESS, DE_RELATEDCP, DE_RELATEDEMP }) {
      kEntries.put(entry.getCode(), entry);
    }
  }

  private DE_DATATYPEEntry(final String code) {

    super(DE_DATATYPE.TABLENAME, code);
  }

  /**
   * Returns the entry with the code given.
   *
   * @param code the item's code.
   * @return the entry of the code table with that code, or a new entry for a
   * code added to the code table at run time.
   */
  public static DE_DATATYPEEntry get(final String code) {

    final DE_DATATYPEEntry entry = kEntries.get(code);

    return entry != null ? entry : new DE_DATATYPEEntry(code);
  }
}
