/*
 * Stand-in for the platform's class norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType.
 */
package norvora.util.ctm.bom.businessobjectidentifier;

import java.io.Serializable;

/**
 * The type of a business object, such as "Dynamic Evidence Type", with the
 * name it is shown by.
 */
public final class BusinessObjectType implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String type;

  private final String displayName;

  /**
   * Creates the type.
   *
   * @param type the type's name.
   * @param displayName the name it is shown by.
   */
  BusinessObjectType(final String type, final String displayName) {

    this.type = type;
    this.displayName = displayName;
  }

  /**
   * @return the type's name.
   */
  public String getTypeName() {
    return type;
  }

  /**
   * @return the type's name.
   */
  public String get() {
    return type;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof BusinessObjectType
      && ((BusinessObjectType) other).type.equals(type);
  }

  @Override
  public int hashCode() {
    return type.hashCode();
  }

  @Override
  public String toString() {
    return type;
  }
}
