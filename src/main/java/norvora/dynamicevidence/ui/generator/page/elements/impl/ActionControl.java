package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An ActionControl can represent one of many types of elements
 * in the page dmx, such as buttons and link controls.
 */
public class ActionControl implements PageElement {

  /**
   * Null when built from a label and image; addPageParameter and setDismissModal call into it, so
   * setLink must come first in that case.
   */
  Link link;
  private String image; //Image attribute of ActionControl
  private String actionType; // type attribute of Action Control
  private String defaultVal; // default attribute of Action Control
  private boolean dismissModal; // attribute for dismissModal
  private String alignment; // Alignment attribute of Action Control
  protected LocalizableText label; // Label of the Action Control
  protected String actionID;

  /**
   * The label is copied from the link only here; a later setLabel or setImage replaces it, and
   * setLink does not.
   */
  public ActionControl(Link link, String image) {
    this.image = image;
    this.link = link;
    this.label = link.getLabel();
  }

  public ActionControl(LocalizableText label, String image) {
    this.image = image;
    this.label = label;
  }

  public ActionControl(Link link) {
    this.link = link;
    this.label = link.getLabel();
  }

  /**
   * Set the image and its label for the action control.
   * @param label
   * @param image
   */
  public void setImage(LocalizableText label, String image) {

    this.image = image;
    this.label = label;

  }

  /**
   * Set the actionType for the actionControl element.
   * 
   * @param actionType
   */
  public void setActionType(String actionType) {
    this.actionType = actionType;

  }

  /**
   * Sets the defaultValue for the ActionControl.
   * @param defaultVal
   */
  public void setDefault(String defaultVal) {
    this.defaultVal = defaultVal;
  }

  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {

    Element actionControl = doc.createElement(Constants.ActionControl);
    // Without a label, fall back to the static Save label
    if (label != null) {
      // The label ID becomes the attribute, and the localized text is stored under the same key in
      // the shared properties.
      actionControl.setAttribute(Constants.Label, label.getID());
      props.put(label.getID(), label
        .getValue(page.getEvidenceTypeVersion(), page.getLocale()));
    } else {
      actionControl.setAttribute(Constants.Label, "ActionControl.Label.Save");
      props.put("ActionControl.Label.Save", DynEvdStaticPropertiesAccessor
        .getProperty("ActionControl.Label.Save", page.getLocale()));
    }
    /* Adding IMAGE to Action control */
    if (image != null && image.length() > 0) {

      // Empty strings are treated like null here and below, so the attribute is left out.
      actionControl.setAttribute(Constants.Image, image);
    }
    /* Setting action Control TYPE attribute*/
    if (actionType != null && actionType.length() > 0) {
      actionControl.setAttribute("TYPE", actionType);
    }

    if (link != null) {
      // The link, with its connects, is the only child element; every other value is written as an
      // attribute.
      actionControl.appendChild(link.getXML(doc, props, page));
    }

    if (defaultVal != null && defaultVal.length() > 0) {
      actionControl.setAttribute("DEFAULT", defaultVal);
    }
    // Alignment attribute
    if (alignment != null && alignment.length() > 0) {
      actionControl.setAttribute(Constants.Alignment, alignment);
    }
    // Action ID attribute
    if (actionID != null && !actionID.isEmpty()) {
      actionControl.setAttribute("ACTION_ID", actionID);
    }
    return actionControl;

  }

  public void setLabel(LocalizableText label) {

    this.label = label;
  }

  public void setLink(String string) {

    // Replaces any existing link and its connects; the label is not refreshed from the new link.
    link = new Link(string);
  }

  /**
   * Add connect element to the action control.
   * 
   * @param sourceProp
   * @param targetProp
   */
  public void addPageParameter(String sourceProp, String targetProp) {

    Connect connect = new Connect(sourceProp, targetProp);
    link.addConnect(connect);
  }

  /**
   * Add connect element to the action control, counting for different names.
   * 
   * @param sourceProp
   * @param targetProp
   * @param sName
   * @param tName
   */
  public void addPageParameter(String sourceProp, String targetProp,
    String sName, String tName) {

    // sName and tName replace the default Constants.Page name on the source and target side
    // respectively.
    Connect connect = new Connect(sourceProp, targetProp, sName, tName);
    link.addConnect(connect);
  }

  /**
   * Sets the dismiss property of the action control's link.
   * @param dismiss
   */
  public void setDismissModal(boolean dismiss) {

    // Stored on the link, so a link must already exist.
    link.setDismissModal(dismiss);
  }

  /**
   * Sets the Alignment of action control Element.
   * @param alignment
   */
  public void setAlignment(String alignment) {

    this.alignment = alignment;
  }

  public void setActionID(String actionID) {

    this.actionID = actionID;

  }

  /**
   * Add connect element to the action control, counting for different names.
   * 
   * @param sourceProp
   * @param targetProp
   * @param sName
   * @param tName
   * @param srcExtendedPath
   */
  public void addPageParameter(String sourceProp, String targetProp,
    String sName, String tName, String srcExtendedPath) {

    Connect connect = new Connect(sourceProp, targetProp, sName, tName);
    // The extended path goes on the source side only.
    connect.setSrcExtendedPath(srcExtendedPath);
    link.addConnect(connect);
  }

}
