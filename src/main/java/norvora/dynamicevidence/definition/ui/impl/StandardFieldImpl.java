package norvora.dynamicevidence.definition.ui.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Binds the StandardField element. Phases default to DISPLAY and ACTION, and the label is shown
 * unless showLabel is false.
 */
@XmlRootElement(name = "StandardField")
public class StandardFieldImpl implements StandardField {

  private LocalizableText label;
  private LocalizableText altText;
  private String source;
  private String target;
  private boolean modifiable;
  /**
   * Defaults to true. The showLabel attribute is bound through setShowLabel because showLabel() is
   * not a bean getter.
   */
  private boolean showLabel = true;
  private boolean useDefault;
  private boolean useBlank;
  /**
   * Defaults that the constructors keep when given a null or empty phase.
   */
  private String sourcePhase = "DISPLAY";
  private String targetPhase = "ACTION";
  private LocalizableText help;


  public StandardFieldImpl() {
    // empty constructor is required for unmarshalling
  }

  /**
   * Construct a standard field specifying source, label and source & target
   * phases.
   *
   * @param source the source string
   * @param label the label to assign.
   * @param sourcePhase The source phase.
   * @param targetPhase The target phase.
   */
  public StandardFieldImpl(final String source, final LocalizableText label,
    final String sourcePhase, final String targetPhase) {


    this.source = source;
    this.label = label;

    // A null or empty phase leaves the default in place, so passing null for both phases gives
    // DISPLAY and ACTION.
    if (sourcePhase != null && !"".equals(sourcePhase)) {

      this.sourcePhase = sourcePhase;

    }

    if (targetPhase != null && !"".equals(targetPhase)) {

      this.targetPhase = targetPhase;

    }
  }

  /**
   * Constructor.
   *
   * @param source The source string.
   * @param target The target string.
   * @param label The label to assign.
   * @param sourcePhase The source phase.
   * @param targetPhase The target phase.
   */
  public StandardFieldImpl(final String source, final String target,
    final LocalizableText label, final String sourcePhase,
    final String targetPhase) {

    this(source, label, sourcePhase, targetPhase);

    // Set after delegating, because the four-argument constructor leaves target null.
    this.target = target;

  }

  /**
   *
   * @return source list
   */
  @Override
  @XmlAttribute(name = "source")
  public String getSource() {
    return source;
  }

  /**
   *
   * @param source the source to set
   */
  public void setSource(String source) {
    this.source = source;
  }

  @Override
  public String getTarget() {

    // Falls back to source when no target was set. For example, source "x" with no target gives
    // "x". An empty target is returned as it is, not replaced.
    String result = this.getSource();
    if (this.target != null) {

      result = this.target;
    }
    return result;

  }

  public void setTarget(String target) {
    this.target = target;
  }

  /**
   *
   * @return read only or modifiable
   */
  @Override
  @XmlAttribute(name = "modifiable")
  public boolean isModifiable() {
    return modifiable;
  }

  /**
   *
   * @param modifiable the modifiable to set
   */
  public void setModifiable(boolean modifiable) {
    this.modifiable = modifiable;
  }

  /**
   * Flag determining if a field should use the null indicators in the XSD.
   *
   * @return value determining what usage to set for field value.
   */
  @Override
  public boolean useDefault() {
    return this.useDefault;
  }

  /**
   * useDefault() is not a bean getter, so this getter and setter pair carries the XML binding for
   * the same flag.
   */
  @XmlAttribute(name = "useDefault")
  public boolean getUseDefault() {
    return this.useDefault;
  }

  /**
   * Set flag to true/false for the useDefault field.
   *
   * @param useDefault Determines if a field should use the null indicators in
   * the XSD.
   */
  public void setUseDefault(boolean useDefault) {
    this.useDefault = useDefault;
  }

  @Override
  public boolean useBlank() {
    return useBlank;
  }

  /**
   * Binds the useBlank attribute for the same reason as getUseDefault.
   */
  @XmlAttribute(name = "useBlank")
  public boolean getUseBlank() {
    return useBlank;
  }

  public void setUseBlank(boolean useBlank) {
    this.useBlank = useBlank;
  }

  /**
   *
   * @return label given to field
   */
  @Override
  @XmlElement(name = "Label", type = LabelImpl.class)
  public LocalizableText getLabel() {
    return label;
  }

  /**
   *
   * @param label the label to set
   */
  public void setLabel(LocalizableText label) {
    this.label = label;
  }

  /**
   *
   * @return the altText
   */
  @Override
  @XmlElement(name = "AltText", type = AltTextImpl.class)
  public LocalizableText getAltText() {
    return altText;
  }

  /**
   *
   * @param altText the altText to set
   */
  public void setAltText(LocalizableText altText) {
    this.altText = altText;
  }

  /**
   * Get the target phase of the field.
   *
   * @return The target phase ie:DISPLAY/MODIFY/ACTION
   */
  @Override
  public String getTargetPhase() {
    return targetPhase;
  }

  /**
   *
   * @return source phase of field, DISPLAY, MODIFY, CREATE
   */
  @Override
  public String getSourcePhase() {
    return sourcePhase;
  }

  /**
   *
   * @param phase of field, ACTION, MODIFY
   */
  public void setTargetPhase(String phase) {
    this.targetPhase = phase;
  }

  /**
   *
   * @param phase of field, DISPLAY, MODIFY, CREATE
   */
  public void setSourcePhase(String phase) {
    this.sourcePhase = phase;
  }

  /**
   * Get the field category.
   *
   * @return The field category.
   */
  @Override
  public FieldCategory getFieldCategory() {
    return FieldCategory.STANDARD_FIELD;
  }


  /**
   *
   * @param help the help text to set
   */
  public void setHelp(LocalizableText help) {
    this.help = help;

  }

  @Override
  @XmlElement(name = "OnlineText", type = HelpImpl.class)
  public LocalizableText getHelp() {
    return help;
  }

  /**
   *
   * @param showLabel the show label value to set
   */
  @XmlAttribute(name = "showLabel")
  public void setShowLabel(boolean showLabel) {
    this.showLabel = showLabel;
  }


  /**
   *
   * @return show label value
   */
  @Override
  public boolean showLabel() {
    return showLabel;
  }

  /**
   * Unmarshals XML string to StandardField.
   *
   * @param xml the XML to unmarshal
   *
   * @throws AppException Xml unmarshalling exception
   *
   * @return StandardField object
   */
  public static StandardFieldImpl unmarshal(final String xml)
    throws AppException {

    // The cast expects a StandardField root element.
    return (StandardFieldImpl) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] { StandardFieldImpl.class });


  }

}
