/*
 * Holds the code table name read from the codetableName attribute of a CodetableOptions XML
 * element, and can build itself from an XML string through the shared XML binding helper.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CodetableOptions")
public class CodetableOptionsImpl implements CodetableOptions {

  private String codetableName;

  /**
   * @return the codetableName
   */
  @Override
  @XmlAttribute(name = "codetableName")
  public String getCodetableName() {

    // Null until set or bound from XML.
    return codetableName;
  }

  /**
   * @param codetableName
   * the codetableName to set
   */
  public void setCodetableName(
    final String codetableName) {

    this.codetableName = codetableName;
  }

  /**
   * Only this class is passed to the binder, and the result is cast to it.
   */
  public static CodetableOptionsImpl unmarshal(
    String xml)
    throws AppException {

    return (CodetableOptionsImpl) XMLBinding.unmarshal(
      new StringReader(xml), new Class[] {CodetableOptionsImpl.class});
  }

}
