/*
 * Stand-in for the platform's class norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl.
 */
package norvora.util.ctm.bom.businessobjectidentifier;

/**
 * Makes business object types, keys and identifiers.
 */
public final class BusinessObjectIdentifierFactoryImpl implements
  BusinessObjectIdentifierFactory {

  private static final BusinessObjectIdentifierFactoryImpl kInstance =
    new BusinessObjectIdentifierFactoryImpl();

  private BusinessObjectIdentifierFactoryImpl() {
  }

  /**
   * @return the factory.
   */
  public static BusinessObjectIdentifierFactoryImpl get() {
    return kInstance;
  }

  @Override
  public BusinessObjectType createBusinessObjectType(final String type) {
    return new BusinessObjectType(type, type);
  }

  @Override
  public BusinessObjectType createBusinessObjectType(final String type,
    final String displayName) {
    return new BusinessObjectType(type, displayName);
  }

  @Override
  public BusinessObjectKey createBusinessObjectKey(final String key) {
    return new BusinessObjectKey(key);
  }

  @Override
  public BusinessObjectIdentifier createBusinessObjectIdentifier(
    final BusinessObjectType type, final BusinessObjectKey key) {
    return new BusinessObjectIdentifier(type, key);
  }

  @Override
  public BusinessObjectIdentifier createBusinessObjectIdentifier(
    final String type, final String key) {
    return new BusinessObjectIdentifier(new BusinessObjectType(type, type),
      new BusinessObjectKey(key));
  }
}
