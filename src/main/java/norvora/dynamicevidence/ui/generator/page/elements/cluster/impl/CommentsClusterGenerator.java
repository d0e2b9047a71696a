/*
 * Generates the comments cluster: a single tall, modifiable field laid out in one column with
 * labels hidden. The field is labelled with the cluster title and marked mandatory when the
 * comments attribute of the evidence type version is.
 */
package norvora.dynamicevidence.ui.generator.page.elements.cluster.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.ui.impl.CommentsCluster;
import norvora.dynamicevidence.definition.ui.impl.FieldCommon;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.elements.impl.PageElement;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CommentsClusterGenerator extends BasicClusterGenerator {
  private static int kCommentsFieldHeight = 4;
  
  /**
   * Its initializer runs only after the base constructor has already called setFields, so after
   * construction it reads false whatever setFields stored; the Field keeps the value it was given.
   */
  private boolean mandatory = false;

  public CommentsClusterGenerator(CommentsCluster clusterMetadata,
    DynamicEvidencePage page) {
    super(clusterMetadata, page);
    // Runs after setFields, and this setFields does no column reordering, so the single column
    // only affects the NUM_COLS attribute.
    setNumCols(1);
  }
  
  protected void setMandatory(boolean mandatory) {
    this.mandatory = mandatory;
  }

  @Override
  protected void setFieldHeight(Field field) {
    field.setHeight(kCommentsFieldHeight);
    field.setModifiable(true);
  }
  
  @Override
  public void setFields(List<FieldCommon> fieldsList) {
      List<PageElement> tmpElements = new ArrayList<PageElement>(fieldsList.size());

      // Only the first definition is used; an empty list throws IndexOutOfBoundsException.
      FieldCommon cur = fieldsList.get(0);
      
      Field field = new Field(cur, page);
   
      LocalizableText title = getTitle();

      Attribute attr = page.getEvidenceTypeVersion().getCommentsAttribute();
      
      if (attr != null && attr.isMandatory()) {
        setMandatory(attr.isMandatory());
        field.setMandatory(mandatory);
      }

      field.setLabel(title);

      // On create pages the field never uses its source; on other pages setUseSource is not called
      // at all.
      if (page.getPageType().equals(DynamicEvidencePage.PageType.CREATE)) {
        field.setUseSource(false);
      }

      setFieldHeight(field);

      tmpElements.add(field);

      elements.addAll(tmpElements);
  }

  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {
    Element cluster = super.getXML(doc, props, page);
    
    if (cluster != null) {
      // Overrides the base value written from showLabels, which is always true.
      cluster.setAttribute("SHOW_LABELS", "false");
    }

    return cluster;
  }
}
