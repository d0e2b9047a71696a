/*
 * Stand-in for the platform's class norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation.
 */
package norvora.util.ctm.bom.businessobjectinformation;

import java.io.Serializable;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;

/**
 * What is shown of a business object: its name and identifier.
 */
public final class BusinessObjectInformation implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String name;

  private final BusinessObjectIdentifier identifier;

  /**
   * Creates the information.
   *
   * @param name the object's name.
   * @param identifier the object's identifier.
   */
  BusinessObjectInformation(final String name,
    final BusinessObjectIdentifier identifier) {

    this.name = name;
    this.identifier = identifier;
  }

  /**
   * @return the object's name.
   */
  public String getName() {
    return name;
  }

  /**
   * @return the object's identifier.
   */
  public BusinessObjectIdentifier getBusinessObjectIdentifier() {
    return identifier;
  }

  @Override
  public String toString() {
    return name + " (" + identifier + ")";
  }
}
