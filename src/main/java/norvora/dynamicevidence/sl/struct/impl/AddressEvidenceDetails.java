package norvora.dynamicevidence.sl.struct.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This data structure contains address elements, and XPath location
 * of each.
 * 
 */
public class AddressEvidenceDetails {

  /**
   * <Key: Address Attribute Name, Value: Respective Address Details>
   */
  private final Map<String, String> addressAttributes = new HashMap<String, String>();



  public AddressEvidenceDetails() {
    super();
  }

  /**
   * Method to add Address elements and its XPath details to the HashMap.
   * 
   * @param attributeName
   * Name of the Address Element
   * @param addressDetais
   * Address details.
   */
  public void addAddressDetails(String attributeName, String addressDetais) {
    // Adding a name that is already stored replaces its earlier details.
    this.addressAttributes.put(attributeName, addressDetais);
  }

  /**
   * Gets the names of Address Elements as a Set.
   * 
   * @return Address Element Set
   */
  public Set<String> getAddressAttributeNames() {
    // Returns the live key set of the map, so removing a name from it also removes that address
    // element.
    return this.addressAttributes.keySet();
  }

  /**
   * To get the XPath value of the specified address attribute.
   * 
   * @param addressAttributeName
   * Name of the Address Attribute.
   * @return Address Element XPath, or an empty string if none is stored
   */
  public String getAddressDetails(final String addressAttributeName) {
    String addressDetails = addressAttributes.get(addressAttributeName);
    // A name that was never added and a name stored with null both give an empty string, so
    // callers need no null check.
    return addressDetails == null ? "" : addressDetails;
  }
}
