/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceAttributeDetails.
 */
package norvora.evidence.impl;

import norvora.codetable.impl.EVIDENCENATUREEntry;

/**
 * One attribute of an evidence record, as evidence sharing reads it: its
 * value and its domain.
 */
public class EvidenceAttributeDetails {

  private final Domain domain;

  private final Object value;

  /**
   * Creates the details of an attribute.
   *
   * @param name the attribute's name, its key in the attribute map.
   * @param type the Java type of the attribute's values.
   * @param value the attribute's value.
   * @param nature the nature of the evidence type.
   */
  public EvidenceAttributeDetails(final String name, final Class<?> type,
    final Object value, final EVIDENCENATUREEntry nature) {

    this.domain = new Domain(type);
    this.value = value;
  }

  /**
   * Gives the attribute's value.
   *
   * @return the value.
   */
  public Object getValue() {
    return value;
  }

  /**
   * Gives the attribute's domain.
   *
   * @return the domain.
   */
  public Domain getDomain() {
    return domain;
  }

  /**
   * The domain of an attribute: the Java type of its values.
   */
  public static final class Domain {

    private final Class<?> type;

    Domain(final Class<?> type) {
      this.type = type;
    }

    /**
     * Compares this domain with another: whether this one can hold the
     * values of the other.
     *
     * @param other the other domain.
     * @return 0 where the domains are the same, 1 where this one holds the
     * other's values and more, -1 where it cannot hold them.
     */
    public int compare(final Domain other) {

      if (type == null || other.type == null) {
        return type == other.type ? 0 : -1;
      }
      if (type.equals(other.type)) {
        return 0;
      }
      return type.isAssignableFrom(other.type) ? 1 : -1;
    }
  }
}
