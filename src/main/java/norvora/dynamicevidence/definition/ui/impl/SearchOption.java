package norvora.dynamicevidence.definition.ui.impl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps to the option values within the ui domain definition.
 */
@XmlType(name = "SearchOption")
@XmlEnum
public enum SearchOption {

  PERSON,
  EMPLOYER,
  PRODUCTPROVIDER,
  SERVICESUPPLIER,
  MULTIPLESEARCH;

  /**
   * Converts the string value into its {@link SearchOption} equivalent.
   *
   * @param stringValue The string value.
   *
   * @return <code>SearchOption</code> equivalent.
   */
  public static SearchOption getEnumValue(final String stringValue) {

    // MULTIPLESEARCH is the fallback. Matching is exact and case-sensitive, so null, "person" or
    // any other unlisted text all map to it.
    SearchOption result = SearchOption.MULTIPLESEARCH;
    if ("Person".equals(stringValue)) {

      result = SearchOption.PERSON;

    } else if ("Employer".equals(stringValue)) {

      result = SearchOption.EMPLOYER;

    } else if ("Product Provider".equals(stringValue)) {

      result = SearchOption.PRODUCTPROVIDER;

    } else if ("Service Supplier".equals(stringValue)) {

      result = SearchOption.SERVICESUPPLIER;

    }

    return result;

  }

}
