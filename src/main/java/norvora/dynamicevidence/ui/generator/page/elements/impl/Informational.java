/*
 * Produces an INFORMATIONAL element whose only child is the XML of a Connect built from the stored
 * property and name, with the source side switched on and the target side switched off.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Informational implements PageElement {

  public Informational(final String name, final String property) {

    this.name = name;
    this.property = property;
  }

  /**
   * Instance field initializers run before this constructor body, so the two defaults are already
   * set when they are copied here.
   */
  public Informational() {

    name = kDefaultName;
    property = kDefaultProperty;
  }

  @Override
  public Element getXML(final Document doc, final Properties properties,
    DynamicEvidencePage page) {

    final Element informational = doc.createElement("INFORMATIONAL");

    final Connect connect = new Connect(property, null, name, null);
    connect.setUseSource(true);
    connect.setUseTarget(false);

    informational.appendChild(connect.getXML(doc, properties, page));

    return informational;
  }

  private final String name;

  private final String property;

  public String kDefaultProperty = "result$warnings$dtls$msg";

  public String kDefaultName = "ACTION";

}
