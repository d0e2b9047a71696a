/*
 * Configures a wizard navigation button and then renders it through ActionControl. For NEXT and
 * PREV it adds a default label if none is set, keeps the modal open, and turns off the save link.
 * It also passes the case, date, type, description and evidence ID page parameters on. NEXT
 * submits the form, while FINISH adds nothing of its own.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * UI model button for a wizard step.
 * 
 * The next button submits the form and passes on the wizardStateID, which
 * is the key for the information gathered across the wizard steps; the
 * back button passes the wizardStateID on from the page.
 * 
 */
public class WizardButton extends ActionControl {

  public enum WizardButtonType {
    NEXT, PREV, FINISH
  };

  WizardButtonType type;

  public WizardButton(String pageId, WizardButtonType type) {

    super(new Link(pageId));
    this.type = type;
  }

  @Override
  public Element getXML(Document doc, Properties properties,
    DynamicEvidencePage page) {
    // The button is configured here so that the rendering in super.getXML already sees the label,
    // action type and page parameters.
    getActionControlElement(doc, properties);
    return super.getXML(doc, properties, page);
  }

  public ActionControl getActionControlElement(Document doc,
    Properties properties) {

    if (type.equals(WizardButtonType.NEXT)) {
      // A label set by the caller is kept; otherwise the localized Next text is used.
      if (label == null) {
        setLabel(DynEvdStaticPropertiesAccessor
          .getPropertyAsLocalizableText("ActionControl.Label.Next"));
      }
      link.setDismissModal(false);
      link.setSaveLink(false);
      setActionType("SUBMIT");
      // On NEXT, wizardStateID comes from the submitted evidence bean in the ACTION phase, so the
      // state gathered on this step moves forward.
      addPageParameter("evidence$wizardStateID", "wizardStateID",
        "ACTION", "PAGE");

      addPageParameter("caseID", "caseID", "PAGE", "PAGE");
      addPageParameter("effectiveDate", "effectiveDate", "PAGE", "PAGE");
      addPageParameter("evidenceType", "evidenceType", "PAGE", "PAGE");
      addPageParameter("contextDescription", "contextDescription", "PAGE",
        "PAGE");
      addPageParameter("evidenceID", "evidenceID", "PAGE", "PAGE");

    } else if (type.equals(WizardButtonType.PREV)) {
      // A label set by the caller is kept; otherwise the localized Back text is used.
      if (label == null) {
        setLabel(DynEvdStaticPropertiesAccessor
          .getPropertyAsLocalizableText("ActionControl.Label.Back"));
      }
      link.setDismissModal(false);
      link.setSaveLink(false);
      // Going back does not submit anything, so wizardStateID is copied straight from the current
      // page's parameter.
      addPageParameter("wizardStateID", "wizardStateID", "PAGE", "PAGE");
      addPageParameter("caseID", "caseID", "PAGE", "PAGE");
      addPageParameter("effectiveDate", "effectiveDate", "PAGE", "PAGE");
      addPageParameter("evidenceType", "evidenceType", "PAGE", "PAGE");
      addPageParameter("contextDescription", "contextDescription", "PAGE", "PAGE");
      addPageParameter("evidenceID", "evidenceID", "PAGE", "PAGE");
  

    } else if (type.equals(WizardButtonType.FINISH)) {
      
    }

    // This runs for every button type, including FINISH, and only when an action ID is non-empty.
    if (actionID != null && !actionID.isEmpty()) {
      setActionID(actionID);
    }
    return this;
  }

  public WizardButtonType getType() {
    return type;
  }
}
