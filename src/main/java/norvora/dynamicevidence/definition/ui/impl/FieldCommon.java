package norvora.dynamicevidence.definition.ui.impl;

/**
 * Shared view of every field kind. Kinds without a source, target or help return null or false.
 */
public interface FieldCommon {

  public LocalizableText getLabel();

  public LocalizableText getAltText();

  public String getSource();

  public String getTarget();

  public boolean isModifiable();

  public boolean useDefault(); // Default is false.

  public boolean useBlank(); // Default is false.

  public FieldCategory getFieldCategory();

  public LocalizableText getHelp();

  public boolean showLabel(); // Default is true.

}
