/*
 * Reads a classpath resource as text and places it at the start of a page element, between
 * processing instructions that turn output escaping off and back on, so that a transformer writes
 * the included markup as-is instead of escaping it. Before inserting, it copies a fixed set of
 * localized static labels into the caller's properties.
 */
package norvora.dynamicevidence.ui.generator.page.util.impl;

import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * This class is responsible for retrieving the page header with necessary taglibs and
 * inserting it at the start of a page.
 *
 */
public final class PageHeaderUtil {

  /**
   * The labels are added to props before the resource is read, so if the stream conversion throws
   * an IOException, props is still filled while the page gets no include nodes.
   */
  public void addIncludes(String includeName, Document doc, Element page,
    Properties props, String locale) {
    final InputStream inputStream =
      this.getClass().getClassLoader().getResourceAsStream(includeName);
    // Add the static label properties to props
    addProps(props, locale);

    try {
      final Text includeNode = doc.createTextNode(StreamUtility
        .convertStreamToString(inputStream));
      // The page's original first child is captured once, before anything is inserted, so it
      // serves as the fixed anchor for all three insertions below.
      Node firstChild = page.getFirstChild();
      // If there are no child nodes, put includes at very first.
      if (firstChild == null) {
        // With no children, appending in order gives the sequence: escape-off instruction, include
        // text, escape-on instruction.
        page.appendChild(
          doc.createProcessingInstruction(
            "javax.xml.transform.disable-output-escaping", ""));
        page.appendChild(includeNode);
        page.appendChild(
          doc.createProcessingInstruction(
            "javax.xml.transform.enable-output-escaping", ""));
      } else {
        // Each insertBefore targets the same original first child, so the three new nodes end up
        // in the order they are inserted, all ahead of the page's existing content.
        page.insertBefore(doc.createProcessingInstruction(
          "javax.xml.transform.disable-output-escaping", ""), firstChild);
        page.insertBefore(includeNode, firstChild);
        page.insertBefore(doc.createProcessingInstruction(
          "javax.xml.transform.enable-output-escaping", ""), firstChild);
      }
    } catch (IOException e) {
    }
  }

  private void addProps(Properties props, String locale) {
    props.put("Field.Label.EffectiveDate",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Label.EffectiveDate", locale));
    props.put("Field.Prompt.EffectiveDate",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Prompt.EffectiveDate", locale));
    props.put("Field.Label.ChangeReason",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Label.ChangeReason", locale));
    props.put("Field.Label.ReceivedDate",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Label.ReceivedDate", locale));
    props.put("Field.Label.StatusCode",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Label.StatusCode", locale));
    props.put("Field.Label.ApprovalRequestedInd",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Label.ApprovalRequestedInd", locale));
    props.put("Field.Label.UpdatedBy",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Label.UpdatedBy", locale));
    // The container key is filled from the field key's text, so both keys carry the same localized
    // label.
    props.put("Container.Label.UpdatedBy",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Label.UpdatedBy", locale));
    props.put("Field.Label.UpdatedOn",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Label.UpdatedOn", locale));
    props.put("Field.Label.ApprovalStatus",
      DynEvdStaticPropertiesAccessor
        .getProperty("Field.Label.ApprovalStatus", locale));
  }
}
