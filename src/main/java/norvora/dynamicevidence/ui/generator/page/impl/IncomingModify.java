/*
 * Generates the modify page for incoming evidence by reusing the ModifyPage build sequence and
 * replacing the page name, the action controls and the server interface. Its Save control submits
 * to the advanced evidence search exit point so that the controller can resolve the next page.
 * That control passes only caseID, where the parent also passes evidenceID, evidenceType,
 * effectiveDate and token.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ActionControl;
import norvora.dynamicevidence.ui.generator.page.util.impl.DEServerInterface;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is responsible for generating the modify page for incoming
 * evidence.
 */
public class IncomingModify extends ModifyPage {

  /**
   * Patterns Exit Point constant
   */
  private final String kAfterIncomingEvidenceActionResolve = "AdvancedEvidenceSearch_afterActionResolve";

  public IncomingModify(EvidenceTypeVersionDef evidenceTypeVersionDef,
    String locale) {
    super(evidenceTypeVersionDef, locale);
  }

  @Override
  public String getPageName() {

    return getStrategy().getIncomingModifyPageName();

  }

  /**
   * Overrides the no-argument hook that ModifyPage.constructPage calls. Save is therefore always
   * labelled Save, with no Finish variant, and Cancel gets no alignment setting.
   */
  @Override
  protected void addSaveAndCancelButtons() {

    /* Save button and action. */
    final LocalizableText saveLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("ActionControl.Label.Save");

    final ActionControl saveButton = new ActionControl(saveLabel,
      "SaveButton");
    saveButton.setActionType("SUBMIT");
    /* So that controller can resolve next page. */
    saveButton.setLink(kAfterIncomingEvidenceActionResolve);
    saveButton.addPageParameter("caseID", "caseID");
    addLink(saveButton);

    /* Cancel button. */
    final LocalizableText cancelLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("ActionControl.Label.Cancel");

    final ActionControl cancelButton = new ActionControl(cancelLabel,
      "CancelButton");

    addLink(cancelButton);
  }

  /**
   * Pattern service interfaces are still rendered first, and the incoming-modify interface takes
   * the place of the parent's renderModify interface.
   */
  @Override
  void renderServerInterface(Document doc, Element page) {
    renderPatternServiceInterfaces(doc, page);

    DEServerInterface.renderIncomingModify(doc, page);

  }
}
