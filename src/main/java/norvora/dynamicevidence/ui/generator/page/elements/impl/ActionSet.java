package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.ArrayList;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An ActionSet asset contains all of the button controls
 * defined in the abstract page DMX.
 */
public class ActionSet implements PageElement {

  java.util.List<ActionControl> actionControls = new ArrayList<>();

  /**
   * Add an {@link ActionControl} to this Action Set.
   */
  public void addControl(ActionControl control) {

    actionControls.add(control);
  }

  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {

    // Controls are written in the order they were added, and each one puts its label text into the
    // shared props.
    Element actionSet = doc.createElement(Constants.ActionSet);
    for (ActionControl control : actionControls) {
      actionSet.appendChild(control.getXML(doc, props, page));
    }
    return actionSet;
  }
}
