/*
 * Converts address evidence between its DOM form and AddressEvidenceDetails, in both directions.
 * getAddressData collects every address element under a data item and keys each value by the name
 * of its parent element. It then stores the result on the data details. getAddressXML writes the
 * reverse shape: an addresses element under root holding one element per attribute name. Each of
 * those wraps a single address element marked with the DYNAMIC_ADDRESS_DATA domain, which is the
 * nesting the reader expects.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.dynamicevidence.sl.impl.AddressPattern;
import norvora.dynamicevidence.sl.struct.impl.AddressEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.ui.generator.page.elements.impl.RelatedCPWidget;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Iterator;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataWrapperAddress {

  /**
   * Builds the name-then-address nesting so that, when the XML is read back, the address element's
   * parent name recovers the attribute name.
   */
  private static void setAddressAttribute(final Document document,
    final Element element, final String name, final String value) {

    final Element valEle = document.createElement(name);
    final Element addressEle = document.createElement(RelatedCPWidget.kAddress);
    addressEle.setAttribute("DOMAIN", "DYNAMIC_ADDRESS_DATA");
    addressEle.setTextContent(value);
    valEle.appendChild(addressEle);
    element.appendChild(valEle);
  }

  public static void getAddressData(final GenericSLDataDetails data,
    final Element dataItem) {
    final NodeList addressAttrs = dataItem
      .getElementsByTagName(RelatedCPWidget.kAddress);
    final AddressEvidenceDetails addressDetails = new AddressEvidenceDetails();

    for (int i = 0; i < addressAttrs.getLength(); i++) {
      if (addressAttrs.item(i).getNodeType() == Node.ELEMENT_NODE) {

        // The key comes from the enclosing element rather than from the address element itself, so
        // the same tag can carry many named addresses. A repeated parent name passes the same key
        // to addAddressDetails again.
        final String attrName = addressAttrs.item(i).getParentNode()
          .getNodeName();

        final String value = DataWrapperXMLUtils
          .getTextContent((Element) addressAttrs.item(i));

        addressDetails.addAddressDetails(attrName, value);

      }
    }

    data.setAddressDetails(addressDetails);

  }

  /**
   * Creates the address representation in XML format.
   *
   * @param document Document representing XML structure of the type of evidence to be converted.
   * @param root element the addresses element is appended to
   * @param addressData address details, may be null
   * @return Element the addresses element
   * @throws AppException
   * @throws InformationalException
   */
  public static Element getAddressXML(final Document document,
    final Element root, final AddressEvidenceDetails addressData)
    throws AppException, InformationalException {
    // The addresses element is appended before any check, so a null addressData still leaves an
    // empty addresses element under root.
    final Element addrElement = document.createElement("addresses");
    root.appendChild(addrElement);

    if (addressData != null) {
      final Set<String> addressSet = addressData.getAddressAttributeNames();

      final Iterator<String> addresses = addressSet.iterator();

      while (addresses.hasNext()) {
        final String addressKey = addresses.next();

        String addrDtls = addressData.getAddressDetails(addressKey);
        // Only the exact empty string triggers the fallback; a null detail is passed on unchanged.
        if ("".equals(addrDtls)) {
          // Fall back to the default address without the unavailable marker
          addrDtls = AddressPattern.getDefaultAddress();
          addrDtls = addrDtls.replaceAll("Address Unavailable", "");
        }
        setAddressAttribute(document, addrElement, addressKey, addrDtls);
      }
    }

    return addrElement;
  }
}
