/*
 * Stand-in for the platform's class norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactoryImpl.
 */
package norvora.util.ctm.bom.businessobjectinformation;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;

/**
 * Makes business object information and home page parameters.
 */
public final class BusinessObjectInformationFactoryImpl {

  private static final BusinessObjectInformationFactoryImpl kInstance =
    new BusinessObjectInformationFactoryImpl();

  private BusinessObjectInformationFactoryImpl() {
  }

  /**
   * @return the factory.
   */
  public static BusinessObjectInformationFactoryImpl get() {
    return kInstance;
  }

  /**
   * @param name the object's name.
   * @param identifier the object's identifier.
   * @return the information.
   */
  public BusinessObjectInformation createBusinessObjectInformation(
    final String name, final BusinessObjectIdentifier identifier) {
    return new BusinessObjectInformation(name, identifier);
  }

  /**
   * @param name the parameter's name.
   * @param value its value.
   * @return the parameter.
   */
  public HomePageParameter createHomePageParameter(final String name,
    final String value) {
    return new HomePageParameter(name, value);
  }
}
