/*
 * Stand-in for the platform's class norvora.core.bom.impl.BusinessObjectConst.
 */
package norvora.core.bom.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

/**
 * The business object types of the platform's own administration objects.
 */
public final class BusinessObjectConst {

  /** Administration integrated case. */
  public static final BusinessObjectType kAdminICBOType =
    BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType(
      "Integrated Case");

  /** Benefit product. */
  public static final BusinessObjectType kBenefitProductBOType =
    BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType(
      "Benefit Product");

  /** Liability product. */
  public static final BusinessObjectType kLiabilityProductBOType =
    BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType(
      "Liability Product");

  private BusinessObjectConst() {
  }
}
