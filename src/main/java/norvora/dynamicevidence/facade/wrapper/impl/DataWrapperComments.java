/*
 * Appends a comments element to root and, when the evidence data has a comments attribute, writes
 * its value into that element through the data wrapper; otherwise the element stays empty but is
 * still returned.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataWrapperComments {


  public static Element getCommentsXML(final Document document,
    final Element root, final DynamicEvidenceDataDetails dataDtls,
    final DynamicEvidenceDataWrapperIntf dynamicEvidenceDataWrapper) {
    // add comments to the xml
    final Element commentsElement = document.createElement("comments");
    root.appendChild(commentsElement);


    if (dataDtls.getAttribute("comments") != null) {
      dynamicEvidenceDataWrapper.setAttribute(document, commentsElement,
        "comments", dataDtls.getAttribute("comments").getValue());
    }

    return commentsElement;
  }

}
