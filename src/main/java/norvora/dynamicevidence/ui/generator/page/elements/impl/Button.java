/*
 * Generates an in-page action control whose link opens the list page of the target evidence type
 * for the source evidence type. getXML builds the control and picks its style by comparing the two
 * types. It registers a label key and its text in the supplied properties, then appends a link
 * carrying four page-to-page connect parameters. Both evidence types must be set, since the style
 * choice, the label and the page ID all dereference them.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A Button renders an in-page link action control that opens the
 * list page of the target evidence type for the source evidence type.
 */
public class Button implements PageElement {

  private EvidenceTypeVersionDef sourceET;
  private EvidenceTypeVersionDef targetET;

  public Button() {

  }

  public Button(EvidenceTypeVersionDef sourceEvidenceType,
    EvidenceTypeVersionDef targetEvidenceType) {

    this.sourceET = sourceEvidenceType;
    this.targetET = targetEvidenceType;
  }

  @Override
  public Element getXML(Document doc, Properties properties,
    DynamicEvidencePage page) {

    Element button = getActionControlElement(doc, properties);
    return button;
  }

  private Element getActionControlElement(Document doc, Properties properties) {

    Element actionControl = doc.createElement(Constants.ActionControl);

    // Equal types mark the control as the current in-page link; any other pair gets the plain
    // in-page link style.
    if (sourceET.equals(targetET)) {
      actionControl.setAttribute(Constants.Style,
        Constants.InPageCurrentLink);
    } else {
      actionControl.setAttribute(Constants.Style, Constants.InPageLink);
    }
    actionControl.setAttribute(Constants.Label, generateLabelName(properties));
    addLinkElement(doc, actionControl);
    return actionControl;
  }

  private void addLinkElement(Document doc, Element actionControl) {

    Element link = doc.createElement(Constants.Link);
    link.setAttribute(Constants.PageID, getPageID());
    addConnectElement(doc, link, "caseID");
    addConnectElement(doc, link, "evidenceID");
    addConnectElement(doc, link, "evidenceType");
    addConnectElement(doc, link, "contextDescription");

    actionControl.appendChild(link);

  }

  /**
   * Each connect passes the same property name from the current page to the opened page, so the
   * four calls forward caseID, evidenceID, evidenceType and contextDescription unchanged.
   */
  private void addConnectElement(Document doc, Element link, String property) {

    Element connect = doc.createElement(Constants.Connect);

    Element source = doc.createElement(Constants.Source);
    source.setAttribute(Constants.Property, property);
    source.setAttribute(Constants.Name, Constants.Page);
    connect.appendChild(source);

    Element target = doc.createElement(Constants.Target);
    target.setAttribute(Constants.Property, property);
    target.setAttribute(Constants.Name, Constants.Page);
    connect.appendChild(target);

    link.appendChild(connect);

  }

  private String getPageID() {

    // For example, a target name of Income and a source name of Person give
    // EVD_listIncomeEvidenceForPerson.
    String result = "EVD_list" + DynamicEvidencePage.getName(targetET)
      + "EvidenceFor" + DynamicEvidencePage.getName(sourceET);

    return result;
  }

  private String generateLabelName(Properties properties) {

    String targetName = targetET.getEvidenceTypeDef().getLogicalName();
    String labelName = LabelConstants.ButtonLabelPrefix
      + LabelConstants.delimiter + DynamicEvidencePage.getName(targetET);
    // The label value is the target type's logical name, stored under the same key that is written
    // to the label attribute.
    properties.put(labelName, targetName);
    return labelName;
  }

}
