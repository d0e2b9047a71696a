/*
 * Writes one SERVER_INTERFACE element carrying the interface's name, class and operation. PHASE
 * and ACTION_ID_PROPERTY are added only when they hold non-empty text, and callers supply the
 * phase through the four-argument constructor.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ServerInterface implements PageElement {

  protected String name;

  protected String interfaceClass;

  protected String operation;

  protected String phase;

  private String actionIDProperty;

  /**
   * This constructor leaves phase null, so the rendered element has no PHASE attribute.
   */
  public ServerInterface(String name, String cls, String operation) {
    this.name = name;
    this.interfaceClass = cls;
    this.operation = operation;
  }

  public ServerInterface(String name, String cls, String operation, String phase) {
    this.name = name;
    this.interfaceClass = cls;
    this.operation = operation;
    this.phase = phase;
  }

  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {
    Element serverInterface = doc.createElement("SERVER_INTERFACE");

    // Both a null phase and an empty phase leave the attribute out.
    if (phase != null && !"".equals(phase)) {
      serverInterface.setAttribute("PHASE", phase);
    }

    serverInterface.setAttribute("CLASS", this.interfaceClass);
    serverInterface.setAttribute("OPERATION", this.operation);
    serverInterface.setAttribute("NAME", this.name);

    // The action ID property is written only after setActionIDProperty has been given non-empty
    // text.
    if ( actionIDProperty != null && !actionIDProperty.isEmpty() ) {
      serverInterface.setAttribute("ACTION_ID_PROPERTY", this.actionIDProperty);
    }
    
    return serverInterface;

  }

  public void setActionIDProperty(String actionIDProperty) {
    this.actionIDProperty = actionIDProperty;
  }

}
