package norvora.dynamicevidence.facade.wrapper.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An interface for the data wrapper that lets deployments customise how
 * attributes are written to the data wrapper XML.
 *
 */
public interface DynamicEvidenceDataWrapperIntf {

  /**
   * Implementations receive the document and the target element, so they decide how names and
   * values appear in the XML.
   */
  public void setCprIdAttribute(Document document, Element element,
    String name, String cprId, String caseCprId);

  public void setAttribute(Document document, Element element, String name,
    String value);

}
