package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This is a general implementation of an XML element in a page DMX that has,
 * as a subelement of the current element, a condition. It handles setting the
 * condition type by calling the setType method, coupled with the Type enum.
 * Example of the XML it may generate:
 * <CONDITION>
 *  <IS_TRUE PROPERTY="isDisplayedIntolerancesClusterPage" NAME="DATA"/>
 * </CONDITION>
 * The condition type in the example above is IS_TRUE, but that is not
 * limited to only that.
 */
public class Condition implements PageElement {

  /**
   * Each constant must be a valid XML element name, since it is used as one.
   */
  public enum Type {
    IS_TRUE,
    IS_FALSE
  }

  private final String propName;
  private final String opName;
  private Type type;

  public Condition (String prop, String opName) {
    this.propName = prop;
    this.opName = opName;
    // Defaults to IS_TRUE until setType is called.
    this.type = Type.IS_TRUE;
  }

  @Override
  public Element getXML(Document doc, Properties props, DynamicEvidencePage page) {

    Element condition = doc.createElement(Constants.Condition);

    // The enum constant's name becomes the tag, so renaming a constant changes the generated XML.
    Element typeElement = doc.createElement(type.name());
    typeElement.setAttribute(Constants.Property, propName);
    typeElement.setAttribute(Constants.Name, opName);
    condition.appendChild(typeElement);
    return condition;
  }

  public void setType(Type type) {
    this.type = type;
  }

}
