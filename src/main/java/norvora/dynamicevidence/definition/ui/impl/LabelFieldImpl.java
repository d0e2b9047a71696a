/*
 * JAXB-bound data object for a LabelField element, a field that carries only a label and the three
 * page visibility flags. The label comes from a Label child element and the flags from attributes.
 * Every other FieldCommon accessor returns a fixed null or false, and showLabel is fixed at true.
 * It implements LabelField from the page elements package, and the three flag setters override
 * declarations there.
 */
package norvora.dynamicevidence.definition.ui.impl;

import norvora.dynamicevidence.ui.generator.page.elements.impl.LabelField;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LabelField")
public class LabelFieldImpl implements LabelField {

  private LocalizableText label;

  /**
   * Flags default to true, so a LabelField element without these attributes appears on all three
   * pages.
   */
  private boolean isOnCreatePage = true;

  private boolean isOnModifyPage = true;

  private boolean isOnViewPage = true;

  @Override
  public FieldCategory getFieldCategory() {

    return FieldCategory.LABEL_FIELD;
  }

  @Override
  public LocalizableText getAltText() {

    // Not applicable for this field type .
    return null;
  }

  @Override
  @XmlElement(name = "Label", type = LabelImpl.class)
  public LocalizableText getLabel() {

    return label;
  }

  public void setLabel(LocalizableText label) {

    this.label = label;
  }

  @Override
  public String getSource() {

    // Not applicable for this field type .
    return null;
  }

  @Override
  public String getTarget() {

    // Not applicable for this field type .
    return null;
  }

  @Override
  public boolean isModifiable() {

    // Not applicable for this field type .
    return false;
  }

  @Override
  public boolean useDefault() {

    // Not applicable for this field type .
    return false;
  }

  @Override
  public boolean useBlank() {

    // Not applicable for this field type .
    return false;
  }

  @Override
  public LocalizableText getHelp() {

    // Not applicable for this field type .
    return null;
  }

  /**
   * Overload taking LabelImpl directly; it writes the same label field as the LocalizableText
   * setter.
   */
  public void setLabel(LabelImpl label) {

    this.label = label;
  }

  @Override
  @XmlAttribute(name = "isOnCreatePage")
  public boolean isOnCreatePage() {

    return isOnCreatePage;
  }

  @Override
  public void setOnCreatePage(boolean isOnCreatePage) {

    this.isOnCreatePage = isOnCreatePage;
  }

  @Override
  @XmlAttribute(name = "isOnModifyPage")
  public boolean isOnModifyPage() {

    return isOnModifyPage;
  }

  @Override
  public void setOnModifyPage(boolean isOnModifyPage) {

    this.isOnModifyPage = isOnModifyPage;
  }

  @Override
  @XmlAttribute(name = "isOnViewPage")
  public boolean isOnViewPage() {

    return isOnViewPage;
  }

  @Override
  public void setOnViewPage(boolean isOnViewPage) {

    this.isOnViewPage = isOnViewPage;
  }

  @Override
  public boolean showLabel() {
    // Constant true: a label field always displays its label.
    return true;
  }

}
