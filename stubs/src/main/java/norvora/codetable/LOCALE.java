/*
 * Stand-in for the platform's class norvora.codetable.LOCALE.
 */
package norvora.codetable;

/**
 * Code table Locale: the locales.
 */
public final class LOCALE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "Locale";

  /**
   * English.
   */
  public static final String ENGLISH = "en";

  private LOCALE() {
  }
}
