/*
 * Defines a fixed set of attribute categories, each tied to a localisable display label that is
 * turned into text only when requested.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.util.exception.LocalisableString;
import norvora.util.transaction.TransactionInfo;

public enum AttributeCategory {

  /**
   * Each constant wraps the message entry whose name ends with the constant's own name, so a new
   * category needs a matching message entry.
   */
  DATA_ATTRIBUTE(
    new LocalisableString(DYNAMICEVIDENCEADMINISTRATION.INF_ATTRIBUTE_CATEGORY_DATA_ATTRIBUTE)),
  RELATED_CP_ATTRIBUTE(
    new LocalisableString(DYNAMICEVIDENCEADMINISTRATION.INF_ATTRIBUTE_CATEGORY_RELATED_CP_ATTRIBUTE)),
  ADDRESS_ATTRIBUTE(
    new LocalisableString(DYNAMICEVIDENCEADMINISTRATION.INF_ATTRIBUTE_CATEGORY_ADDRESS_ATTRIBUTE)),
  CALCULATED_ATTRIBUTE(
    new LocalisableString(DYNAMICEVIDENCEADMINISTRATION.INF_ATTRIBUTE_CATEGORY_CALCULATED_ATTRIBUTE)),
  COMMENTS_ATTRIBUTE(
    new LocalisableString(DYNAMICEVIDENCEADMINISTRATION.INF_ATTRIBUTE_CATEGORY_COMMENTS_ATTRIBUTE)),
  EMPLOYMENT_ATTRIBUTE(
   new LocalisableString(DYNAMICEVIDENCEADMINISTRATION.INF_ATTRIBUTE_CATEGORY_EMPLOYMENT_ATTRIBUTE)),
  STARTDATE_ATTRIBUTE(
    new LocalisableString(DYNAMICEVIDENCEADMINISTRATION.INF_ATTRIBUTE_CATEGORY_STARTDATE_ATTRIBUTE)),
  ENDDATE_ATTRIBUTE(
    new LocalisableString(DYNAMICEVIDENCEADMINISTRATION.INF_ATTRIBUTE_CATEGORY_ENDDATE_ATTRIBUTE));
  
  /**
   * Holds the unresolved message rather than text, so the label language is not fixed when the
   * enum is loaded.
   */
  private LocalisableString displayCategoryName;

  private AttributeCategory(LocalisableString displyaCategoryName) {
    this.displayCategoryName = displyaCategoryName;
  }

  /**
   * Resolves the message against the locale from TransactionInfo on every call instead of caching
   * the text, so the result follows the locale in effect at call time.
   */
  public String getDisplayCategoryName() {
    return displayCategoryName
      .getMessage(TransactionInfo.getProgramLocale());
  }
}
