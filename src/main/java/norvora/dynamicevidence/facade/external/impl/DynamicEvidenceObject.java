/*
 * Holds one dynamic evidence item for a case as a map from attribute names to values, and checks
 * it against the evidence type version definition that is effective at the received date. Both
 * constructors inject members through the Guice wrapper and then resolve that version definition.
 * They throw when the received date is null or zero, or when no active type or effective version
 * is found. Values are stored unchecked until enableDataChecks is called, and
 * validateDataNameAndType checks the stored values afterwards. Once a descriptor is set, the
 * received date and descriptor ID come from it, and the effective-from date does too while it is
 * still unset.
 */
package norvora.dynamicevidence.facade.external.impl;

import com.google.inject.Inject;
import com.google.inject.Injector;

import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.DataAttributeImpl;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.NumericOptions;
import norvora.dynamicevidence.definition.impl.StringOptions;
import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEEXTERNALExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AccessLevel(AccessLevelType.EXTERNAL)
public final class DynamicEvidenceObject implements
  DynamicEvidenceObjectInf {

  /*
   * Attribute names and their values
   */
  private final Map<String, Object> attributes;
  /**
   * Created only by the create-mode constructor, so it stays null for objects built in modify
   * mode; addParent then does nothing and getParents returns null.
   */
  private Map<String, Long> parents;
  /**
   * Starts as the zero date, which getEffectiveFromDate treats as unset.
   */
  private Date effectiveFromDate;
  private Date receivedDate;
  private final String evidenceTypeCode;

  /**
   * False by default, so setAttributeValue stores any name and value until enableDataChecks is
   * called.
   */
  private boolean checkDataEntered = false;

  /**
   * Filled by injectMembers in each constructor rather than by constructor injection, so it is
   * only usable after that call.
   */
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Resolved once during construction from the received date, and never re-resolved. Every
   * attribute lookup, property query and validation reads this version, so it must be set before
   * any of them run.
   */
  private EvidenceTypeVersionDef evidenceTypeVersionDef;
  /**
   * Null until setDescriptor is called; when present its received date and descriptor ID override
   * the values held in this object.
   */
  private EvidenceDescriptorDetails descriptor;

  private final long caseID;
  private long evidenceDescriptorID;

  /**
   * Constructor for create mode
   */
  public DynamicEvidenceObject(final long caseID,
    final Date receivedDate, final String evidenceTypeCode)
    throws AppException {

    Injector injector = GuiceWrapper.getInjector();
    // Must run before setEvidenceTypeVersionDef below, because that method reads the injected DAO.
    injector.injectMembers(this);
    this.caseID = caseID;
    this.attributes = new HashMap<String, Object>();
    this.parents = new HashMap<String, Long>();
    this.effectiveFromDate = Date.kZeroDate;
    this.receivedDate = receivedDate;
    this.evidenceTypeCode = evidenceTypeCode;

    // Throws if the received date is missing or zero, or if the type or an effective version
    // cannot be found, so a constructed object always has a version definition.
    this.setEvidenceTypeVersionDef();

  }

  /**
   * Constructor for modify mode
   */
  public DynamicEvidenceObject(final long caseID,
    final HashMap<String, Object> attributes, final Date receivedDate,
    final String evidenceTypeCode) throws AppException {

    Injector injector = GuiceWrapper.getInjector();
    injector.injectMembers(this);
    this.caseID = caseID;
    // Keeps the caller's map itself rather than a copy, so later changes made through either
    // reference are shared.
    this.attributes = attributes;
    this.effectiveFromDate = Date.kZeroDate;
    this.receivedDate = receivedDate;
    this.evidenceTypeCode = evidenceTypeCode;

    this.setEvidenceTypeVersionDef();
  }

  /**
   * Set the value of a given attribute.
   */
  @Override
  public void setAttributeValue(final String name, final Object value)
    throws AppException, InformationalException {

    // With checks on, an unknown name or a value of the wrong Java type is rejected before
    // anything is stored. For example, a Double for an integer attribute throws and leaves the map
    // unchanged.
    if (this.checkDataEntered) {
      if (this.isValidNameAndValue(name, value)) {
        this.attributes.put(name, value);
      } else {
        throw DYNAMICEVIDENCEEXTERNALExceptionCreator.ERR_EVIDENCE_DATA_INVALID(
          String.valueOf(value), name);
      }
    } else {
      this.attributes.put(name, value);
    }

  }

  /**
   * Gets the value of given attribute
   *
   * @return Value of given attribute
   */

  @Override
  public Object getAttributeValue(final String name) {

    return this.attributes.get(name);

  }

  /**
   * Gets the required attribute properties
   *
   * @return - The attribute properties
   */

  @Override
  public DynamicEvidenceAttrProperties getAttributeProperties(
    final String attrName) {

    // Returned empty, with only its defaults, when no attribute has the requested name.
    final DynamicEvidenceAttrProperties attrProperties = new DynamicEvidenceAttrProperties();

    List<Attribute> attrs = this.getAllAttributes();

    // Attributes are searched in the order built by getAllAttributes, and the first name match
    // wins.
    for (final Attribute attr : attrs) {
      if (attr.getName().equals(attrName)) {
        DE_DATATYPEEntry dataType = attr.getDomainType().getDataType();
        attrProperties.dataType = dataType;
        attrProperties.description = attr.getDescription();
        attrProperties.name = attr.getName();
        attrProperties.isMandatory = attr.isMandatory();
        // Only data attributes carry a default value, so other kinds leave defaultValue unset.
        if (DataAttributeImpl.class.isInstance(attr)) {
          attrProperties.defaultValue = ((DataAttribute) attr).getDefaultValue();
        }
        if (dataType.equals(DE_DATATYPEEntry.DE_CODE)) {
          // For code table type attribute value
          attrProperties.tableName = attr.getDomainType()
            .getCodeTableOptions().getCodetableName();

        } else if (dataType.equals(DE_DATATYPEEntry.DE_INTEGER)
          || dataType.equals(DE_DATATYPEEntry.DE_REAL)
          || dataType.equals(DE_DATATYPEEntry.DE_MONEY)) {

          // For Numeric attribute value
          NumericOptions options = attr.getDomainType().getNumericOptions();
          // Numeric and string options may be absent, in which case the limit fields keep their
          // defaults.
          if (options != null) {
            attrProperties.maxValue = options.getMaxValue();
            attrProperties.minValue = options.getMinValue();
          }
        } else if (dataType.equals(DE_DATATYPEEntry.DE_STRING)) {

          // For String attribute value
          StringOptions options = attr.getDomainType().getStringOptions();
          if (options != null) {
            attrProperties.maxSize = options.getMaxSize();
            attrProperties.minSize = options.getMinSize();
            attrProperties.isCompressSpaces = options.isCompressSpaces();
            attrProperties.isToUpperCase = options.isToUpperCase();
            attrProperties.isTrimLeadingSpaces = options.isTrimLeadingSpaces();
            attrProperties.isTrimTrailingSpaces = options.isTrimTrailingSpaces();
          }
        }
        return attrProperties;
      }
    }
    return attrProperties;
  }

  /**
   * Returns the effective from date for the creation of an evidence item.
   *
   * @return effectiveFromDate
   */

  @Override
  public Date getEffectiveFromDate() {
    // Copies the descriptor's date only while this object's own date is null or zero and the
    // descriptor's date is non-zero. For example, with no explicit date set and a descriptor dated
    // D, the first call stores D and later calls return it even if the descriptor changes.
    if (((this.effectiveFromDate == null) || this.effectiveFromDate.equals(
      Date.kZeroDate))
      && ((this.descriptor != null)
        && !this.descriptor.effectiveFrom.equals(Date.kZeroDate))) {
      this.effectiveFromDate = this.descriptor.effectiveFrom;
    }
    return this.effectiveFromDate;
  }

  /**
   * Sets the effective from date for the creation of an evidence item.
   *
   * @param effectiveFromDate
   */

  @Override
  public void setEffectiveFromDate(final Date effectiveFromDate) {
    this.effectiveFromDate = effectiveFromDate;
  }

  /**
   * Returns the evidence received date
   *
   * @return Received date
   */
  @Override
  public Date getReceivedDate() {
    // The descriptor's date replaces the stored value on every call, so a non-null descriptor
    // always wins over the constructor argument.
    if (this.descriptor != null) {
      this.receivedDate = this.descriptor.receivedDate;
    }
    return this.receivedDate;
  }

  /**
   * Returns the evidence type code
   *
   * @return Evidence Type Code.
   */
  @Override
  public String getEvidenceTypeCode() {
    return this.evidenceTypeCode;
  }

  /**
   * Gets the available attribute names from EvidenceTypeVersionDef object
   *
   * @return Attribute names
   */

  @Override
  public Collection<String> getAttributeNames() {

    List<Attribute> attrs = this.getAllAttributes();
    Collection<String> attrNames = new ArrayList<String>(attrs.size());

    for (final Attribute attribute : attrs) {
      attrNames.add(attribute.getName());
    }

    return attrNames;
  }

  /**
   * Enables the items entered data matches with defined types
   */

  @Override
  public void enableDataChecks() {
    this.checkDataEntered = true;
  }

  /**
   * Disables the items entered data matches with defined types
   */

  @Override
  public void disableDataChecks() {
    this.checkDataEntered = false;
  }

  /**
   * Validates the names and types of the attributes
   */

  @Override
  public void validateDataNameAndType()
    throws AppException, InformationalException {
    EvidenceTypeVersionDef evidenceTypeVersionDef = this.getEvidenceTypeVersionDef();
    // Only data attributes are checked here. Related case participant, calculated, address and
    // comments attributes, and entries stored under other names, are not examined.
    List<DataAttribute> attributes = evidenceTypeVersionDef.getDataAttributes();

    // Type checking is delegated to the wrapper, built with the version's effective-from date.
    DynamicEvidenceDataWrapperExt wrapper = new DynamicEvidenceDataWrapperExt(
      evidenceTypeVersionDef.getEffectiveFromDate());

    for (final DataAttribute attribute : attributes) {
      Object attrValue = this.getAttributeValue(attribute.getName());
      // Null values are skipped, so absent attributes pass this check.
      if (attrValue != null) {
        if (!wrapper.verifyEvidenceDataType(attribute.getDomainType(),
          attrValue)) {
          throw DYNAMICEVIDENCEEXTERNALExceptionCreator.ERR_EVIDENCE_DATA_INVALID(
            attrValue.toString(), attribute.getName());
        }
      }
    }
  }

  /**
   * Returns the evidence descriptor details object
   *
   * @return EvidenceDescriptorDetails
   */

  @Override
  public EvidenceDescriptorDetails getDescriptor() {
    return this.descriptor;
  }

  /**
   * Sets the evidence descriptor details object
   *
   * @param descriptor
   */

  @Override
  public void setDescriptor(final EvidenceDescriptorDetails descriptor) {
    this.descriptor = descriptor;

  }

  /**
   * Returns the case ID
   *
   * @return case ID
   */

  @Override
  public long getCaseID() {

    return this.caseID;

  }

  /**
   * Returns the evidence descriptor ID for this evidence item.
   *
   * @return evidenceDescriptorID,the ID of this evidence item
   */

  @Override
  public long getEvidenceDescriptorID() {
    // As with the received date, a set descriptor overrides any ID given through
    // setEvidenceDescriptorID.
    if (this.descriptor != null) {
      this.evidenceDescriptorID = this.descriptor.evidenceDescriptorID;
    }
    return this.evidenceDescriptorID;
  }

  /**
   * Sets the evidence descriptor ID for this evidence item.
   *
   * @param evidenceDescriptorID the ID of this evidence item
   */

  @Override
  public void setEvidenceDescriptorID(final long evidenceDescriptorID) {

    this.evidenceDescriptorID = evidenceDescriptorID;

  }

  /**
   * Sets the reference to a parent evidence type
   *
   * @param parentEvidenceTypeCode the evidence type code of the parent type
   * @param evidenceId the ID of the parent evidence
   */

  @Override
  public void addParent(final String parentEvidenceTypeCode,
    final long evidenceId) {
    // Adding a parent with a type code that is already present replaces the earlier evidence ID.
    if (this.parents != null) {
      this.parents.put(parentEvidenceTypeCode, evidenceId);
    }
  }

  /**
   * Gets the parent evidence types information.
   *
   * @return Map<String, Long>
   */

  @Override
  public Map<String, Long> getParents() {

    return this.parents;
  }

  /**
   * Gets all the available attributes from EvidenceTypeVersionDef object.
   *
   * @return - The attributes
   */
  private List<Attribute> getAllAttributes() {

    // Builds a new list on each call, in this order: data, related case participant, calculated,
    // address, then the comments attribute if the version has one.
    List<Attribute> attrs = new ArrayList<Attribute>();
    attrs.addAll(this.evidenceTypeVersionDef.getDataAttributes());
    attrs.addAll(this.evidenceTypeVersionDef.listRelatedCaseParticipantAttributes());
    attrs.addAll(this.evidenceTypeVersionDef.getCalculatedAttributes());
    attrs.addAll(this.evidenceTypeVersionDef.getAddressAttributes());
    if (this.evidenceTypeVersionDef.getCommentsAttribute() != null) {
      attrs.add(this.evidenceTypeVersionDef.getCommentsAttribute());
    }

    return attrs;
  }

  /**
   * Returns false for a name that is not defined and for a null value, since isInstance is false
   * for null. Otherwise the Java type must match the declared data type.
   */
  private boolean isValidNameAndValue(final String name, final Object value)
    throws AppException, InformationalException {
    boolean result = false;
    Attribute attribute = null;

    List<Attribute> attrs = this.getAllAttributes();

    for (final Attribute tmpAttribute : attrs) {
      if (tmpAttribute.getName().equals(name)) {
        attribute = tmpAttribute;
        break;
      }
    }

    if (attribute != null) {
      DE_DATATYPEEntry dataType = attribute.getDomainType().getDataType();
      // Integer attributes accept Integer or Long. Related case participant and address attributes
      // accept only Long, as identifiers.
      if (dataType.equals(DE_DATATYPEEntry.DE_INTEGER)
        && (Integer.class.isInstance(value)
          || Long.class.isInstance(value))
        || dataType.equals(DE_DATATYPEEntry.DE_STRING) && String.class.isInstance(
          value)
        || dataType.equals(DE_DATATYPEEntry.DE_BOOL) && Boolean.class.isInstance(
          value)
        || dataType.equals(DE_DATATYPEEntry.DE_MONEY) && Money.class.isInstance(
          value)
        || dataType.equals(DE_DATATYPEEntry.DE_REAL) && Double.class.isInstance(
          value)
        || dataType.equals(DE_DATATYPEEntry.DE_DATE) && Date.class.isInstance(
          value)
        || dataType.equals(DE_DATATYPEEntry.DE_TIME) && DateTime.class.isInstance(
          value)
        || dataType.equals(DE_DATATYPEEntry.DE_RELATEDCP) && Long.class.isInstance(
          value)
        || dataType.equals(DE_DATATYPEEntry.DE_ADDRESS) && Long.class.isInstance(
          value)) {
        result = true;
      } else if (dataType.equals(DE_DATATYPEEntry.DE_CODE) && String.class.isInstance(
        value)) {
        // A code value is valid only when the lookup in the attribute's code table returns a
        // non-null, non-empty description.
        String codeValue = CodeTable.getOneItem(
          attribute.getDomainType().getCodeTableOptions().getCodetableName(),
          (String) value);

        if ((codeValue != null) && !"".equals(codeValue)) {
          result = true;
        }
      }
    }

    return result;
  }

  /**
   * set EvidenceTypeVersionDef using the received date
   *
   * @throws AppException
   */
  private void setEvidenceTypeVersionDef() throws AppException {
    // A null or zero received date skips the lookup and throws, because no version could be
    // chosen.
    if ((this.receivedDate != null) && !this.receivedDate.isZero()) {
      EvidenceTypeDef evidenceTypeDef = this.evidenceTypeDefDAO.readActiveEvidenceTypeDefByTypeCode(
        this.evidenceTypeCode);

      if (evidenceTypeDef == null) {
        throw DYNAMICEVIDENCEEXTERNALExceptionCreator.ERR_EVIDENCE_TYPE_NOT_FOUND(
          this.evidenceTypeCode);
      }

      // A zero received date falls back to the current date.
      this.evidenceTypeVersionDef = Date.kZeroDate.equals(
        this.receivedDate) ? evidenceTypeDef.getEvidenceTypeVersionEffectiveAtDate(
          Date.getCurrentDate())
            : evidenceTypeDef.getEvidenceTypeVersionEffectiveAtDate(
              this.receivedDate);

      // The type exists but has no version effective at the chosen date.
      if (this.evidenceTypeVersionDef == null) {
        throw DYNAMICEVIDENCEEXTERNALExceptionCreator.ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND(
          this.evidenceTypeCode, this.receivedDate.toString());
      }
    } else {
      throw DYNAMICEVIDENCEEXTERNALExceptionCreator.ERR_RECEIVED_DATE_MUST_BE_ENTERED(
        this.evidenceTypeCode);
    }
  }

  protected EvidenceTypeVersionDef getEvidenceTypeVersionDef() {
    return this.evidenceTypeVersionDef;
  }
}
