/*
 * Stand-in for the platform's class norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier.
 */
package norvora.util.ctm.bom.businessobjectidentifier;

import java.io.Serializable;
import java.util.Objects;

/**
 * Names a business object: its type and its key.
 */
public final class BusinessObjectIdentifier implements Serializable {

  private static final long serialVersionUID = 1L;

  private final BusinessObjectType type;

  private final BusinessObjectKey key;

  /**
   * Creates the identifier.
   *
   * @param type the object's type.
   * @param key the object's key.
   */
  BusinessObjectIdentifier(final BusinessObjectType type,
    final BusinessObjectKey key) {

    this.type = type;
    this.key = key;
  }

  /**
   * @return the object's type.
   */
  public BusinessObjectType getBusinessObjectType() {
    return type;
  }

  /**
   * @return the object's key.
   */
  public BusinessObjectKey getBusinessObjectKey() {
    return key;
  }

  @Override
  public boolean equals(final Object other) {

    return other instanceof BusinessObjectIdentifier
      && ((BusinessObjectIdentifier) other).type.equals(type)
      && ((BusinessObjectIdentifier) other).key.equals(key);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, key);
  }

  @Override
  public String toString() {
    return type + ":" + key;
  }
}
