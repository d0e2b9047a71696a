/*
 * Stand-in for the platform's class norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectKey.
 */
package norvora.util.ctm.bom.businessobjectidentifier;

import java.io.Serializable;

/**
 * The key of a business object among those of its type, such as the
 * identifier of its main record.
 */
public final class BusinessObjectKey implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String key;

  /**
   * Creates the key.
   *
   * @param key the key's text.
   */
  BusinessObjectKey(final String key) {
    this.key = key;
  }

  /**
   * @return the key's text.
   */
  public String get() {
    return key;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof BusinessObjectKey
      && ((BusinessObjectKey) other).key.equals(key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  /**
   * @return the key's text.
   */
  @Override
  public String toString() {
    return key;
  }
}
