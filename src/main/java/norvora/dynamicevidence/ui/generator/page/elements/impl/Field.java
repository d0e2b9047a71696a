package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.CalculatedAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.FieldCategory;
import norvora.dynamicevidence.definition.ui.impl.FieldCommon;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.StandardField;
import norvora.dynamicevidence.ui.domaindefs.impl.DynamicDomainDefinition;
import norvora.dynamicevidence.ui.domaindefs.impl.UIAttributeUtil;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage.PageType;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A field element on a page: standard, label or skip field.
 */
public class Field implements PageElement {

  /**
   * The source of this field.
   */
  private String sourceProperty = "result$data";

  /**
   * The target of this field
   */
  private String targetProperty = "evidence$data";

  private String targetPhase = "ACTION";

  private String sourcePhase = "DISPLAY";

  /**
   * Only set by setInitial, together with initialValue.
   */
  private String initialPhase;

  /**
   * String name of XSD attribute that this field represents.
   */
  private String targetFieldName;

  private String sourceFieldName;

  /**
   * The property path of the initial value.
   */
  private String initialProperty;

  private String hiddenProperty;

  private boolean domainExplicitlySet = false;

  public static final String kDynamicEvidenceData = "dynamicEvidenceData";

  /**
   * Prefix for EXTENDED_PATH values, e.g. a field "amount" gives "/dynamicEvidenceData/amount".
   */
  public static final String kDataRootElement = "/"
    + kDynamicEvidenceData + "/";

  // By default XPath is used.
  private boolean tgtExtendedPath = true;

  private boolean srcExtendedPath = true;

  /**
   * Whether to use the source in the XML
   */
  private boolean useSource = true;

  /**
   * Whether to use the target in the XML
   */
  private boolean useTarget = true;

  /*
   * Whether to add the initial value
   */
  private boolean initialValue = false;

  private boolean requiredOnCreate = false;

  private boolean useBlank = false;

  private int height = 1;

  private boolean useDefault = true;

  private boolean isModifiable;

  private boolean showLabel = true;

  private boolean isMandatory;

  private String width;

  private String alignment;

  FieldCategory fieldCategory = FieldCategory.STANDARD_FIELD;

  private LocalizableText label;

  private Link link;

  /**
   * Replaced by the looked-up domain on every standard render unless setDomain was called, so this
   * value alone never reaches the output.
   */
  private String domain = "SVR_STRING";

  private final DynamicEvidencePage page;

  private LocalizableText help;

  /**
   * Set only when the category is LABEL_FIELD and the field was built from a definition.
   */
  LabelField labelField;

  /**
   * Copies the shared settings from the definition. A STANDARD_FIELD definition must be a
   * StandardField and a LABEL_FIELD one a LabelField, or the casts below throw ClassCastException.
   */
  public Field(final FieldCommon field, final DynamicEvidencePage page) {

    this.page = page;

    fieldCategory = field.getFieldCategory();
    label = field.getLabel();
    useDefault = field.useDefault();
    useBlank = field.useBlank();
    showLabel = field.showLabel();
    help = field.getHelp();

    Attribute attr = null;

    if (isStandardField()) {

      final StandardField stdField = (StandardField) field;

      // Source and target names and phases replace the defaults only when the name is non-empty.
      // Otherwise the phases stay "DISPLAY" and "ACTION" and the names stay null.
      if (field.getSource() != null && field.getSource().length() > 0) {

        sourceFieldName = field.getSource();
        sourcePhase = stdField.getSourcePhase();
      }

      if (field.getTarget() != null && field.getTarget().length() > 0) {

        targetFieldName = field.getTarget();
        targetPhase = stdField.getTargetPhase();
      }

      // The attribute is looked up by the source name, so a field with only a target is resolved
      // through a null name.
      attr =
        UIAttributeUtil.getAttribute(page.getEvidenceTypeVersion(),
          sourceFieldName);

      // This can only switch useDefault on. A definition that asked for no default is overridden
      // when the attribute has a default value.
      if (attr != null && DynamicDomainDefinition.hasDefaultValue(attr)) {
        useDefault = true;
      }
    }

    if (isLabelField()) {
      labelField = (LabelField) field;
    }

    // Only the attribute sets the mandatory flag here. Non-standard fields stay non-mandatory
    // until setMandatory is called.
    if ((attr != null) && (attr.isMandatory())) {
      this.isMandatory = true;
    }
    isModifiable = field.isModifiable();
    
  }

  /**
   * Constructor
   *
   * @param label
   */
  public Field(final DynamicEvidencePage page, final LocalizableText label) {

    this.page = page;
    this.label = label;
  }

  /*
   * (non-Javadoc)
   * @see PageElement#getXML()
   */
  @Override
  public Element getXML(final Document doc, final Properties props,
    final DynamicEvidencePage page) {

    // A standard field that renders nothing becomes a SKIP field. A label field appears only when
    // its page flag matches the page type; INCOMINGADDTOCASE shows it regardless. In every other
    // case this returns null.
    Element ele = null;

    if (isStandardField()) {
      ele = renderStandardField(doc, props, page);
      if (ele == null) {
        ele = renderSkipField(doc, props);
      }
    } else if (isLabelField()) {
      if (labelField != null) {
        if (page.getPageType().equals(PageType.CREATE)
          && labelField.isOnCreatePage()) {
          ele = renderLabelField(doc, props, page);
        } else if ((page.getPageType().equals(PageType.INCOMINGADDTOCASE))
          || (page.getPageType().equals(PageType.MODIFY)
            && labelField.isOnModifyPage())) {
          ele = renderLabelField(doc, props, page);
        } else if ((page.getPageType().equals(PageType.VIEW)
          || page.getPageType().equals(PageType.VIEWOBJECT)
          || page.getPageType().equals(PageType.VIEWBOREL)
          || page.getPageType().equals(PageType.VIEWCH)
          || page.getPageType().equals(PageType.VIEWHISTORYCH)
          || page.getPageType().equals(PageType.VIEWHISTORY)
          || page.getPageType().equals(PageType.VIEWISSUES)
          || page.getPageType().equals(PageType.VIEWVERIFICATIONS))
          && labelField.isOnViewPage()) {
          ele = renderLabelField(doc, props, page);
        }
      }
    } else {
      ele = renderSkipField(doc, props);
    }
    return ele;

  }

  /**
   * Sets whether this field is modifiable.
   *
   * True if this field is modifiable.
   */
  public void setModifiable(final boolean modifiable) {

    isModifiable = modifiable;
  }

  /**
   * Sets the initial value for this field
   *
   * The attributes path of the hidden property
   *
   * The attribute's path of the initial value
   *
   */
  public void setInitial(final String hiddenProperty,
    final String initialProperty, final String initialPhase) {

    this.hiddenProperty = hiddenProperty;
    this.initialProperty = initialProperty;
    this.initialPhase = initialPhase;

    initialValue = true;
  }

  public void setRequiredOnCreate(final boolean requiredOnCreate) {

    this.requiredOnCreate = requiredOnCreate;
  }

  private Element renderSkipField(final Document doc, final Properties prop) {

    final Element fieldElement = doc.createElement("FIELD");
    fieldElement.setAttribute("CONTROL", "SKIP");

    // Property key of the skip label
    final String labelId = "Field.Skip.Label";
    prop.setProperty(labelId, "SKIP");

    fieldElement.setAttribute("LABEL", labelId);

    return fieldElement;
  }

  /**
   * Is the attribute calculated.
   */
  private boolean isCalcAttr(final DynamicEvidencePage page,
    final String attrName) {

    boolean result = false;

    for (final CalculatedAttribute calcAttr : page.getEvidenceTypeVersion()
      .getCalculatedAttributes()) {

      if (calcAttr.getName().equals(attrName)) {

        result = true;
        break;
      }
    }

    return result;
  }

  /**
   * Source, initial and target or link each append their own CONNECT child, in that order. A link
   * replaces the target.
   */
  private Element renderStandardField(final Document doc,
    final Properties props, final DynamicEvidencePage page) {

    // Calculated attributes have no input on a create page. Returning null makes getXML emit a
    // SKIP field instead.
    if (page.getPageType().equals(PageType.CREATE)
      && isCalcAttr(page, sourceFieldName)) {
      return null;
    }

    final Element fieldElement = doc.createElement("FIELD");

    // Set the Label of the field.
    setLabel(fieldElement, props);

    // Specify what height the field requires
    setHeight(fieldElement);

    // Specify what width the field requires
    setWidth(fieldElement);

    // Specify what alignment the field requires
    setAlignment(fieldElement);

    // Whether to use a default value if one exists.
    setUseDefault(fieldElement);

    // Set what, if anything should be used for a blank value.
    setUseBlankAttr(fieldElement);

    // Help text
    setHelp(props);

    final PageType type = page.getPageType();

    // Specify what is connected to this field
    if (useSource) {
      addSource(fieldElement, type, doc);
    }

    if (initialValue) {
      addInitial(fieldElement, type, doc);
    }

    if (link != null) {
      addLink(fieldElement, page, doc);
    } else if (useTarget) {
      addTarget(fieldElement, type, doc);
    }

    // Looked up again on each render and written back to domain, so only setDomain keeps a fixed
    // value.
    if (!domainExplicitlySet) {

      domain =
        UIAttributeUtil.getDomain(page.getEvidenceTypeVersion(),
          sourceFieldName);
    }

    setMandatory(fieldElement, page);

    setAltText(fieldElement, page.getEvidenceTypeVersion(), props);

    // DOMAIN is left out when the lookup yields null or an empty string.
    if (domain != null && domain.length() > 0) {
      fieldElement.setAttribute("DOMAIN", domain);
    }
    return fieldElement;
  }

  /**
   * This method is used to render the label field on the UI page of
   * evidence types
   *
   * Document doc
   *
   * The populated XML element for the label field
   *
   */
  private Element renderLabelField(final Document doc,
    final Properties props, final DynamicEvidencePage page) {

    final PageType type = page.getPageType();

    final Element fieldElement = doc.createElement("FIELD");

    // Set the Label of the field.
    setLabel(fieldElement, props);

    // Specify what height the field requires
    setHeight(fieldElement);

    // Help text
    setHelp(props);

    // Specify what is connected to this field
    addSourceForLabelField(fieldElement, type, doc);

    return fieldElement;
  }

  private void setAltText(final Element fieldElement,
    final EvidenceTypeVersionDef evidenceTypeVersion,
    final Properties props) {

  }

  private void setMandatory(final Element fieldElement,
    final DynamicEvidencePage page) {

    // View pages never carry MANDATORY. On other pages it is written only when true, never as
    // "false".
    if (page.getPageType().equals(PageType.VIEW)
      || page.getPageType().equals(PageType.VIEWOBJECT)
      || page.getPageType().equals(PageType.VIEWBOREL)
      || page.getPageType().equals(PageType.VIEWCH)
      || page.getPageType().equals(PageType.VIEWHISTORYCH)
      || page.getPageType().equals(PageType.VIEWHISTORY)
      || page.getPageType().equals(PageType.VIEWISSUES)
      || page.getPageType().equals(PageType.VIEWVERIFICATIONS)) {
      return;
    }

    if (isMandatory) {
      fieldElement.setAttribute("MANDATORY", "true");
    }
  }

  /**
   * This method is used to assign the explicit domain definitions to the page
   * as they appear in the web page.
   *
   * String domain
   *
   */
  public void setDomain(final String domain) {

    this.domain = domain;

    domainExplicitlySet = true;
  }

  /**
   * This method sets the label for the different types of fields in the UI.
   * Depending on whether the field is a label field or other regular field the
   * label is set as per the respective XML tag.
   *
   * Element field
   *
   * Properties props
   *
   */
  public void setLabel(final Element field, final Properties props) {

    if (!isSkipField() && !isLabelField() && label != null && showLabel) {
      field.setAttribute("LABEL", label.getID());
      props.setProperty(
        label.getID(),
        label.getValue(page.getEvidenceTypeVersion(),
          ProgramLocale.parseLocale(TransactionInfo.getProgramLocale())));
    }

    if (isLabelField()) {
      field.setAttribute("LABEL", label.getID());
      props.setProperty(
        label.getID(),
        label.getValue(page.getEvidenceTypeVersion(),
          ProgramLocale.parseLocale(TransactionInfo.getProgramLocale())));

      // Add a blank dummy property used as the source of the label field
      props.setProperty(label.getID() + "Dummy", "");

    }
  }

  public void setLabel(final LocalizableText label) {

    this.label = label;
  }

  /**
   * Set the help text as a property
   *
   */
  public void setHelp(final Properties props) {

    if (!isSkipField() && help != null) {

      props.setProperty(
        help.getID(),
        help.getValue(page.getEvidenceTypeVersion(),
          ProgramLocale.parseLocale(TransactionInfo.getProgramLocale())));
    }
  }

  /**
   * Categories are compared by constant name.
   */
  private boolean isSkipField() {

    return fieldCategory.name().equals(FieldCategory.SKIP_FIELD.name());
  }

  private boolean isStandardField() {

    return fieldCategory.name().equals(FieldCategory.STANDARD_FIELD.name());
  }

  private boolean isLabelField() {

    return fieldCategory.name().equals(FieldCategory.LABEL_FIELD.name());
  }

  /**
   * Adds the target tag as well as its contents.
   */
  private void addTarget(final Element fieldElement, final PageType type,
    final Document doc) {

    // Targets are written only on pages that save input. MODIFY also needs isModifiable, and view
    // pages never get a target.
    if (type.equals(PageType.CREATE) || type.equals(PageType.CREATE_REDIRECT)
      || type.equals(PageType.INCOMINGADDTOCASE)
      || ((type.equals(PageType.MODIFY) && isModifiable))) {

      final Element connect = doc.createElement("CONNECT");

      final Element target = doc.createElement("TARGET");

      fieldElement.appendChild(connect);
      connect.appendChild(target);

      if (isStandardField()) {

        target.setAttribute("NAME", targetPhase);

        target.setAttribute("PROPERTY", getTargetProperty());

        if (tgtExtendedPath) {
          target.setAttribute("EXTENDED_PATH", kDataRootElement
            + targetFieldName);
        }

      } else if (isLabelField()) {

        target.setAttribute("NAME", targetPhase);

        target.setAttribute("PROPERTY", getTargetProperty());

        if (tgtExtendedPath) {
          target.setAttribute("EXTENDED_PATH", kDataRootElement
            + targetFieldName);
        }
      } else {

        target.setAttribute("PROPERTY", this.targetFieldName);
      }
    }
  }

  private void addLink(final Element fieldElement,
    final DynamicEvidencePage page, final Document doc) {

    // The link gets its own Properties, so text it registers never reaches the caller's props.
    fieldElement.appendChild(link.getXML(doc, new Properties(), page));
  }

  /**
   * Add source and extended path into the received XML file.
   *
   */
  private void addSource(final Element fieldElement, final PageType type,
    final Document doc) {

    // A CREATE page gets a source only when the field is required on create or the page's wizard
    // is available. getWizard() must not return null.
    if (type.equals(PageType.VIEW) || type.equals(PageType.VIEWCH)
      || type.equals(PageType.VIEWOBJECT)
      || type.equals(PageType.CREATE_REDIRECT)
      || type.equals(PageType.MODIFY)
      || type.equals(PageType.INCOMINGADDTOCASE) || requiredOnCreate
      || page.getWizard().isAvailable()) {

      final Element connect = doc.createElement("CONNECT");

      final Element source = doc.createElement("SOURCE");

      fieldElement.appendChild(connect);
      connect.appendChild(source);

      if (isStandardField()) {

        source.setAttribute("NAME", sourcePhase);

        // Both branches use the same PROPERTY; only the EXTENDED_PATH differs.
        if (srcExtendedPath) {

          source.setAttribute("PROPERTY", getSourceProperty());
          source.setAttribute("EXTENDED_PATH", kDataRootElement
            + sourceFieldName);

        } else { // Addressing root element in source

          source.setAttribute("PROPERTY", getSourceProperty());
        }
      }
    }
  }

  /**
   * Adds the source to generate UI pages for evidence types.
   *
   * Element fieldElement
   *
   * PageType type
   *
   * Document doc
   *
   */
  private void addSourceForLabelField(final Element fieldElement,
    final PageType type, final Document doc) {

    final Element connect = doc.createElement("CONNECT");

    final Element source = doc.createElement("SOURCE");

    fieldElement.appendChild(connect);
    connect.appendChild(source);

    // Label text is bound as a "TEXT" source read from the empty dummy property, not from evidence
    // data.
    source.setAttribute("NAME", "TEXT");

    // Add the dummy property
    source.setAttribute("PROPERTY", label.getID() + "Dummy");
  }

  /**
   * Adds the initial tag as well as its contents.
   */
  private void addInitial(final Element fieldElement, final PageType type,
    final Document doc) {

    // Added on every page type once setInitial has been called. Only standard fields get a phase
    // NAME.
    final Element connect = doc.createElement("CONNECT");

    final Element initial = doc.createElement("INITIAL");
    initial.setAttribute("HIDDEN_PROPERTY", hiddenProperty);

    fieldElement.appendChild(connect);
    connect.appendChild(initial);

    if (isStandardField()) {
      initial.setAttribute("NAME", initialPhase);
    }

    initial.setAttribute("PROPERTY", initialProperty);
  }

  private void setUseDefault(final Element fieldElement) {

    // Always written, as "true" or "false", unlike USE_BLANK, which appears only when true.
    fieldElement.setAttribute("USE_DEFAULT", Boolean.toString(useDefault));
  }

  private void setUseBlankAttr(final Element fieldElement) {

    if (useBlank) {
      fieldElement.setAttribute("USE_BLANK", "true");
    }
  }

  private void setHeight(final Element fieldElement) {

    // Always written; the default height is 1.
    fieldElement.setAttribute("HEIGHT", Integer.toString(height));
  }

  private void setWidth(final Element fieldElement) {

    if (width != null) {
      fieldElement.setAttribute("WIDTH", width);
    }
  }

  private void setAlignment(final Element fieldElement) {

    if (alignment != null) {
      fieldElement.setAttribute("ALIGNMENT", alignment);
    }
  }

  private String getTargetProperty() {

    return targetProperty;
  }

  private String getSourceProperty() {

    return sourceProperty;
  }

  public void setTargetProperty(String property) {

    targetProperty = property;
  }

  public void setSourceProperty(String property) {

    sourceProperty = property;
  }

  public void setUseSource(boolean useSource) {

    this.useSource = useSource;
  }

  public void setUseTarget(boolean useTarget) {

    this.useTarget = useTarget;
  }

  public void setLink(Link link) {

    this.link = link;
  }

  /**
   * Set extended path in the target.
   *
   */
  public void setTgtExtendedPath(final boolean extended) {

    tgtExtendedPath = extended;
  }

  /**
   * Set extended path in the source.
   *
   */
  public void setSrcExtendedPath(final boolean extended) {

    srcExtendedPath = extended;
  }

  public void setUseBlank(boolean useBlank) {

    this.useBlank = useBlank;
  }

  public void setHeight(int height) {

    this.height = height;
  }

  public void setWidth(String width) {

    this.width = width;
  }

  public void setAlignment(String alignment) {

    this.alignment = alignment;
  }

  /**
   * Sets whether this field is mandatory.
   *
   * True if this field is mandatory.
   */
  public void setMandatory(final boolean mandatory) {

    isMandatory = mandatory;
  }

}
