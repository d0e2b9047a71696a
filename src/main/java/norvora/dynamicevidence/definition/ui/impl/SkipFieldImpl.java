/*
 * Implements a placeholder field with no content: every text and source accessor returns null,
 * every flag returns false except showLabel, and the reported category is SKIP_FIELD.
 */
package norvora.dynamicevidence.definition.ui.impl;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * StandardClusterWrapper maps the SkipField element to this class, so a standard cluster can hold
 * it in one of its field slots.
 */
@XmlRootElement(name = "SkipField")
public class SkipFieldImpl implements FieldCommon {


  /**
   *
   * @return the field category
   */
  @Override
  public FieldCategory getFieldCategory() {
    return FieldCategory.SKIP_FIELD;

  }

  @Override
  public LocalizableText getAltText() {
    return null;
  }

  @Override
  public LocalizableText getLabel() {
    return null;
  }

  @Override
  public String getSource() {
    return null;
  }

  @Override
  public String getTarget() {
    return null;
  }

  @Override
  public boolean isModifiable() {
    return false;
  }

  @Override
  public boolean useDefault() {
    return false;
  }

  @Override
  public boolean useBlank() {
    return false;
  }

  @Override
  public LocalizableText getHelp() {
    return null;
  }

  @Override
  public boolean showLabel() {
    return true;
  }
}
