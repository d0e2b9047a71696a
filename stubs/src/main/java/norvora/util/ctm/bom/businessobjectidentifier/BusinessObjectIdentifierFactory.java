/*
 * Stand-in for the platform's interface norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory.
 */
package norvora.util.ctm.bom.businessobjectidentifier;

/**
 * Makes business object types, keys and identifiers.
 */
public interface BusinessObjectIdentifierFactory {

  /**
   * @param type the type's name, which it is also shown by.
   * @return the type.
   */
  BusinessObjectType createBusinessObjectType(String type);

  /**
   * @param type the type's name.
   * @param displayName the name it is shown by.
   * @return the type.
   */
  BusinessObjectType createBusinessObjectType(String type,
    String displayName);

  /**
   * @param key the key's text.
   * @return the key.
   */
  BusinessObjectKey createBusinessObjectKey(String key);

  /**
   * @param type the object's type.
   * @param key the object's key.
   * @return the identifier.
   */
  BusinessObjectIdentifier createBusinessObjectIdentifier(
    BusinessObjectType type, BusinessObjectKey key);

  /**
   * @param type the name of the object's type.
   * @param key the text of the object's key.
   * @return the identifier.
   */
  BusinessObjectIdentifier createBusinessObjectIdentifier(String type,
    String key);
}
