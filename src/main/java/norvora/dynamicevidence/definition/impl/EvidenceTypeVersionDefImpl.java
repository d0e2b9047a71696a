/*
 * Manages one stored evidence type version record: its status (in edit, pending activation,
 * active, pending cancellation, cancelled), effective date, custom flag, stored XML metadata and
 * stored properties text. Most read methods parse the XML metadata into an EvidenceTypeVersion
 * object through XMLBinding on first use, keep that object in a field and delegate to it. The
 * modify override discards the parsed object and the cached localizable properties, so every
 * status change that saves the row also forces a fresh parse on the next read. Activation
 * additionally zeroes rule set edit action IDs, saves, clears the dynamic evidence caches,
 * configures the tab and reloads the configuration cache.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.dynamicevidence.definition.impl.validation.impl.MetadataValidationHandler;
import norvora.dynamicevidence.definition.ui.impl.AddressCluster;
import norvora.dynamicevidence.definition.ui.impl.ClusterCategory;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.CommentsCluster;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.definition.ui.impl.RelatedEmploymentCluster;
import norvora.dynamicevidence.definition.ui.impl.StandardField;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEADMINISTRATIONExceptionCreator;
import norvora.dynamicevidence.resource.impl.AppResourceUtil;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls;
import norvora.dynamicevidence.sl.tab.impl.DynamicEvidenceObjectTabConfigManager;
import norvora.dynamicevidence.summary.impl.SummaryCERRulesetExpression;
import norvora.dynamicevidence.summary.impl.SummaryExpression;
import norvora.dynamicevidence.ui.domaindefs.impl.DynamicDomainDefinitionGenerator;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.validation.impl.CerValidator;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.resources.XMLBinding;
import norvora.util.type.Date;

import java.io.Serializable;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * An entity class to represent evidence type versions.
 */
public class EvidenceTypeVersionDefImpl extends
  SingleTableEntityImpl<EvidenceTypeVersionDefDtls> implements
  EvidenceTypeVersionDef, Serializable {

  /**
   * Used only to resolve the parent evidence type from the stored evidenceTypeDefID; being
   * transient, it is not written when the entity is serialized.
   */
  @Inject
  transient private EvidenceTypeDefDAO parentEvidenceTypeDAO;

  /**
   * Finds the rule set definition of the parent evidence type so activate can zero its data and
   * processing edit action IDs.
   */
  @Inject
  private EvidenceRulesetDefDAO evidenceRulesetDAO;

  /**
   * Parsed form of the XML metadata; null means not parsed yet. getEvidenceTypeVersion fills it,
   * and modify sets it back to null.
   */
  private EvidenceTypeVersion evidenceTypeVersion;

  /**
   * Cache of localizable properties. Active versions keep one entry per requested locale; in-edit
   * and pending-activation versions keep a single entry under the null key.
   */
  private Map<Locale, Properties> localizableProperties = new HashMap<Locale, Properties>();

  public EvidenceTypeVersionDefImpl() {
  }

  /**
   * Like most getters here, this reads from the parsed metadata, so empty metadata gives whatever
   * a blank EvidenceTypeVersion returns rather than failing.
   */
  @Override
  public String getDescription() {
    return getEvidenceTypeVersion().getDescription();

  }

  @Override
  public Date getEffectiveFromDate() {
    return getDtls().effectiveFrom;
  }

  @Override
  public void setEffectiveFromDate(final Date effectiveFromDate) {
    getDtls().effectiveFrom = effectiveFromDate;
  }

  public void crossEntityValidation() {

  }

  public void crossFieldValidation() {

  }

  public void mandatoryFieldValidation() {

    // Zero is the value setEvidenceTypeDef stores for a missing parent, so this catches a version
    // saved without an evidence type.
    if (getDtls().evidenceTypeDefID == 0) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_FIELD_MUST_BE_SPECIFED("evidenceTypeDefinition")); //$NON-NLS-1$
    }
  }

  public void setNewInstanceDefaults() {
    // New records start in edit, the only status in which isInEdit holds before any lifecycle
    // call.
    getDtls().recordStatus = DET_VERSIONSTATUS.INEDIT;
  }

  /**
   * Activation order matters: the status checks run before anything changes, the status and edit
   * action IDs are set before the single modify call so they are saved together, and the caches
   * are cleared and reloaded only after the row is saved.
   */
  @Override
  public void activate(final int versionNo) throws InformationalException,
    AppException {
    // ensure that the version is not already active
    if (isActive()) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_VERSION_ALREADY_ACTIVE());
    }
    // we cannot activate and update in same transaction
    // if the row manager is indicating that we have made record changes,
    // then this is an error
    if (getRowManager().isDirty()) {
      // A dirty row means fields were changed in this transaction; activating would save those
      // changes along with the status, so the mix is reported as an error.
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_ACTIVATE_AND_UPDATE());
    }
    // ensure that the version has not been canceled
    if (isCanceled()) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_CANCELED_EVIDENCE_TYPE_VERSION_CANNOT_BE_ACTIVATED());
    }
    // set the flag that indicates that it is now active...
    getDtls().recordStatus = DET_VERSIONSTATUS.ACTIVE;
    // reset the data and processing rule set edit action IDs
    // (type def level)
    final EvidenceRulesetDef evidenceRulesetDef = evidenceRulesetDAO
      .searchBy(getEvidenceTypeDef());
    // The parent type may have no rule set definition; when it has one, both type-level edit
    // action IDs are zeroed and saved through that entity's own modify, separately from this row.
    if (evidenceRulesetDef != null) {
      evidenceRulesetDef.setDataRuleSetEditActionID(0);
      evidenceRulesetDef.setProcessingRuleSetEditActionID(0);
      evidenceRulesetDef.modify();
    }
    // reset the version level rule set edit action IDs:
    // calc attributes, validation, summary
    setCalculatedAttributesRuleSetEditActionID(0);
    // These version-level IDs live in this row's details, so setting them before the modify below
    // saves them in the same update as the ACTIVE status.
    setSummaryRuleSetEditActionID(0);
    setValidationRuleSetEditActionID(0);
    // now modify the row so that all changes are up to date
    modify(Integer.valueOf(versionNo));
    // clear the dynamic evidence caches
    invalidateDynamicEvidenceCaches();
    // configure the tab for this evidence type version
    new DynamicEvidenceObjectTabConfigManager().configureTab(this);
    // reload the configuration cache
    CacheAdminFactory.newInstance().reloadConfigCache();
  }

  /**
   * Clears the evidence relationship cache and then reloads the dynamic evidence domain
   * definitions. If the reload throws, the relationship cache is cleared again and the exception
   * is rethrown wrapped in an unchecked AppRuntimeException.
   */
  private void invalidateDynamicEvidenceCaches() {
    // invalidate the caches on demand - force all first time reads to occur.
    EvidenceRelationshipCache.invalidationCache();
    try {
      DynamicDomainDefinitionGenerator.reloadDynamicEvidenceDomains();
    } catch (final Exception e) {
      // invalidate the caches on demand - force all first time reads to occur.
      EvidenceRelationshipCache.invalidationCache();
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public DET_VERSIONSTATUSEntry getStatus() {
    // Turns the stored status code into its code table entry; compareTo relies on this entry's
    // code.
    return DET_VERSIONSTATUSEntry.get(getDtls().recordStatus);
  }

  /**
   * Runs the same two checks as activate, already cancelled and dirty row, then saves the
   * CANCELLED status. No caches are cleared here.
   */
  @Override
  public void cancel(final int versionNo) throws InformationalException {
    // ensure that the version is not already canceled
    if (isCanceled()) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_VERSION_ALREADY_CANCELED());
    }
    // we cannot cancel and update in same transaction
    // if the row manager is indicating that we have made record changes,
    // then this is an error
    if (getRowManager().isDirty()) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_CANCEL_AND_UPDATE());
    }
    // set the flag that indicates that it is now canceled...
    getDtls().recordStatus = DET_VERSIONSTATUS.CANCELLED;
    // now modify the row so that all changes are up to date
    modify(Integer.valueOf(versionNo));
  }

  /**
   * Every status change here goes through this override, so the parsed metadata and the cached
   * properties never outlive a save.
   */
  @Override
  public void modify(final Integer versionNo) throws InformationalException {
    // if we edit the row, we need to ensure that any dependant
    // objects (such as the evidence type version object and
    // custom properties) are reset.
    evidenceTypeVersion = null;
    // A new map replaces the old one, so cached entries for every locale, including the in-edit
    // entry under the null key, are dropped.
    localizableProperties = new HashMap<Locale, Properties>();
    super.modify(versionNo);
  }

  @Override
  public boolean isActive() {
    // The constant is on the left, so a null recordStatus gives false instead of a
    // NullPointerException; the other status checks follow the same pattern.
    return DET_VERSIONSTATUS.ACTIVE.equals(getDtls().recordStatus);
  }

  @Override
  public boolean isPendingActivation() {
    return DET_VERSIONSTATUS.PENDING_ACTIVATION.equals(getDtls().recordStatus);
  }

  @Override
  public boolean isCanceled() {
    return DET_VERSIONSTATUS.CANCELLED.equals(getDtls().recordStatus);
  }

  @Override
  public boolean isInEdit() {
    return DET_VERSIONSTATUS.INEDIT.equals(getDtls().recordStatus);
  }

  @Override
  public EvidenceTypeDef getEvidenceTypeDef() {
    final long parentEvidenceTypeDefID = getDtls().evidenceTypeDefID;
    // A zero ID means no parent was set, so null is returned without a DAO lookup.
    if (parentEvidenceTypeDefID == 0) {
      return null;
    }
    return parentEvidenceTypeDAO.get(parentEvidenceTypeDefID);
  }

  @Override
  public boolean isSaveAndNewEnabled() {
    return getEvidenceTypeVersion().isSaveAndNewEnabled();
  }

  @Override
  public void setEvidenceTypeDef(final EvidenceTypeDef etd) {
    long parentEvidenceTypeDefID;
    if (etd == null) {
      // no evidence type def given, so the evidence type def
      // ID reference is set to zero.
      parentEvidenceTypeDefID = 0;
    } else {
      // The parent's ID is unboxed from Long, so an evidence type whose getID returns null would
      // fail here.
      parentEvidenceTypeDefID = (Long) etd.getID();
    }
    getDtls().evidenceTypeDefID = parentEvidenceTypeDefID;
  }

  @Override
  public List<OptionalParent> listOptionalParents() {
    return getEvidenceTypeVersion().getOptionalParents();
  }

  @Override
  public List<Child> listChildren() throws AppException,
    InformationalException {
    // Child versions come from the shared relationship cache, which
    // invalidateDynamicEvidenceCaches clears when a version is activated.
    final List<EvidenceTypeVersionDef> etvList = EvidenceRelationshipCache
      .instance().getChildren(this);

    final List<Child> childList = new ArrayList<Child>();
    for (final EvidenceTypeVersionDef eDef : etvList) {

      final ChildImpl child = new ChildImpl();
      child.setSaveAndAddEnabled(eDef.isSaveAndNewEnabled());
      // Children listed here are never offered for creation; only the save-and-add flag is copied
      // from the child version.
      child.setCreateEnabled(false);
      child
        .setLogicalName(eDef.getEvidenceTypeDef().getLogicalName());
      child.setEvidenceTypeCodeXml(eDef.getEvidenceTypeDef()
        .getEvidenceTypeCode());

      // Several child versions can map to equal ChildImpl entries; only the first one is kept, as
      // judged by ChildImpl's own equality.
      if (childList.contains(child)) {
        continue;
      }
      childList.add(child);
    }
    return childList;
  }

  @Override
  public List<MandatoryParent> listMandatoryParents() {
    return getEvidenceTypeVersion().getMandatoryParents();
  }

  /**
   * Orders by effective date, then by status code, then by ID. For example, two versions effective
   * on the same date with the same status and IDs 5 and 9 compare through getID, so ID 5 sorts
   * first.
   */
  @Override
  public int compareTo(final EvidenceTypeVersionDef otherEvidenceTypeVersion) {
    // Comparison based on effective date, then status, then ID
    final int comparedOnEffectiveDate = getDtls().effectiveFrom
      .compareTo(otherEvidenceTypeVersion.getEffectiveFromDate());
    if (comparedOnEffectiveDate == 0) {
      final int compareOnStatus = getStatus().getCode().compareTo(
        otherEvidenceTypeVersion.getStatus().getCode());
      if (compareOnStatus == 0) {
        return getID().compareTo((Long) otherEvidenceTypeVersion.getID());
      } else {
        return compareOnStatus;
      }
    } else {
      return comparedOnEffectiveDate;
    }
  }

  @Override
  public List<DataAttribute> getDataAttributes() {
    return getEvidenceTypeVersion().getDataAttributes();
  }

  @Override
  public List<RelatedCaseParticipantAttribute> listRelatedCaseParticipantAttributes() {
    return getEvidenceTypeVersion().getRelatedCaseParticipantAttributes();
  }

  @Override
  public boolean isModifiable() {
    return getEvidenceTypeVersion().isModifiable();
  }

  @Override
  public RelatedCaseParticipantAttribute getRelatedParticipant() {
    return getEvidenceTypeVersion().getRelatedParticipant();
  }

  @Override
  public List<CalculatedAttribute> getCalculatedAttributes() {
    return getEvidenceTypeVersion().getCalculatedAttributes();
  }

  @Override
  public List<Attribute> getAddressAttributes() {
    return getEvidenceTypeVersion().getAddressAttributes();
  }

  @Override
  public String getXmlMetadata() {
    return getDtls().xmlMetadata;
  }

  /**
   * Null or blank input returns at once and leaves the stored metadata as it is. Text longer than
   * 1,000,000 characters records a validation error and is not stored. Otherwise the text is
   * trimmed, checked for structure and stored.
   */
  @Override
  public void setXmlMetadata(String xmlMetadata)
    throws InformationalException {
    final long maxLength = 1000000l;
    if (xmlMetadata == null || xmlMetadata.trim().length() == 0) {
      // null or blank metadata is ignored
      return;
    }
    // The length check runs before trimming, so surrounding whitespace counts: 999,999 characters
    // of content with two padding spaces totals 1,000,001 and is rejected.
    if (xmlMetadata.length() > maxLength) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
          .ERR_FIELD_TOO_LONG("xmlMetadata",
            Long.valueOf(maxLength))); //$NON-NLS-1$
    } else {
      xmlMetadata = xmlMetadata.trim();

      // validate the structure of the metadata
      MetadataValidationHandler.newInstance()
        .doMetadataStructureValidation(xmlMetadata);

      getDtls().xmlMetadata = xmlMetadata;
    }
  }

  /**
   * Utility method to transform the XML metadata into an object representation
   * and cache the result so that the marshalled object can serve future calls.
   *
   * @return object model representing the metadata xml.
   */
  private EvidenceTypeVersion getEvidenceTypeVersion() {

    // Returns the parsed object from an earlier call without touching the details again.
    if (evidenceTypeVersion != null) {
      return evidenceTypeVersion;
    }
    // load up the metadata and parse to populate other collections
    if (evidenceTypeVersion == null) {
      final String xmlMetadata = getXmlMetadata();
      // Missing or empty metadata is cached as a blank object, so later getters see empty defaults
      // and do not retry the parse until modify clears the field.
      if (xmlMetadata == null || xmlMetadata.length() == 0) {
        // can default to blank value...
        evidenceTypeVersion = new EvidenceTypeVersion();
        return evidenceTypeVersion;
      }
      // unmarshall it.
      try {
        // XMLBinding reads only the EvidenceTypeVersion class from the stored text; the result is
        // cached in the field for later calls.
        evidenceTypeVersion = (EvidenceTypeVersion) XMLBinding.unmarshal(
          new StringReader(xmlMetadata),
          new Class[] {
            EvidenceTypeVersion.class
          });
      } catch (final AppException e) {
        // The checked AppException is wrapped as unchecked, so the many getters that delegate here
        // need not declare it.
        throw new AppRuntimeException(e);
      }
    }
    return evidenceTypeVersion;
  }

  @Override
  public SummaryInformation getSummaryInformation() {
    final EvidenceTypeVersion evidenceTypeVersionObj = getEvidenceTypeVersion();
    return evidenceTypeVersionObj.getSummaryInformation();
  }

  @Override
  public ValidationImpl getValidations() {
    final EvidenceTypeVersion evidenceTypeVersionObj = getEvidenceTypeVersion();
    return evidenceTypeVersionObj.getValidations();
  }

  @Override
  public List<DynamicEvidenceValidator> getPatternValidators() {

    final EvidenceTypeVersion evidenceTypeVersionObj = getEvidenceTypeVersion();

    // Goes straight from the parsed validations to the pattern validator list, with no null checks
    // on the way.
    return evidenceTypeVersionObj.getValidations().getPatternValidators()
      .getValidators();
  }

  @Override
  public List<DynamicEvidenceValidator> getAllValidations() {

    // The single rule validator, when there is one, comes first, followed by every pattern
    // validator in its list order.
    final List<DynamicEvidenceValidator> allValidations = new ArrayList<DynamicEvidenceValidator>();

    final DynamicEvidenceValidator validator = getValidations().getValidator();
    if (validator != null) {
      allValidations.add(getValidations().getValidator());
    }

    // Reads the field directly rather than calling getEvidenceTypeVersion; the getValidations call
    // above has already filled it.
    final PatternValidationImpl allPatterns = evidenceTypeVersion
      .getValidations().getPatternValidators();

    if (allPatterns != null) {
      final List<DynamicEvidenceValidator> patternValidators = allPatterns
        .getValidators();
      for (final DynamicEvidenceValidator patternValidator : patternValidators) {
        allValidations.add(patternValidator);
      }
    }

    return allValidations;
  }

  @Override
  public String getJavaHookClassNameForCalculatedAttributes() {
    return getEvidenceTypeVersion()
      .getJavaHookClassNameForCalculatedAttributes();
  }

  @Override
  public boolean useHookForCalculatedAttributes() {
    return getEvidenceTypeVersion().useHookForCalculatedAttributes();
  }

  @Override
  public UserInterface getUserInterface() {
    return getEvidenceTypeVersion().getUserInterface();
  }

  @Override
  public boolean isCustom() {
    return getDtls().customInd;

  }

  @Override
  public void setCustom(final boolean custom) {
    getDtls().customInd = custom;

  }

  @Override
  public DataAttributeImpl getBusinessEndDateAttribute() {
    final Attribute busEndDate = getEvidenceTypeVersion()
      .getBusinessEndDateAttribute();
    // Returns the attribute only when it is a DataAttributeImpl; other Attribute kinds and null
    // both give null. getBusinessEndDateAttributeGen returns any kind.
    if (DataAttributeImpl.class.isInstance(busEndDate)) {
      return (DataAttributeImpl) busEndDate;
    }
    return null;
  }

  @Override
  public DataAttributeImpl getBusinessStartDateAttribute() {
    final Attribute busStartDate = getEvidenceTypeVersion()
      .getBusinessStartDateAttribute();
    // Same narrowing as the end date: anything but a DataAttributeImpl yields null.
    if (DataAttributeImpl.class.isInstance(busStartDate)) {
      return (DataAttributeImpl) busStartDate;
    }
    return null;
  }

  @Override
  public Attribute getBusinessEndDateAttributeGen() {
    // Returns the attribute of any Attribute kind, without the DataAttributeImpl filter used by
    // getBusinessEndDateAttribute.
    return getEvidenceTypeVersion().getBusinessEndDateAttribute();
  }

  @Override
  public Attribute getBusinessStartDateAttributeGen() {
    return getEvidenceTypeVersion().getBusinessStartDateAttribute();
  }

  @Override
  public Map<String, Attribute> getNameToAttributeMapping() {
    return getEvidenceTypeVersion().getNameToAttributeMapping();
  }

  @Override
  public RelCPCluster getClusterForRelatedCPAttribute(
    final RelatedCaseParticipantAttribute attribute) {
    if (getUserInterface() == null) {
      return null;
    }
    // Returns the first related case participant cluster whose field source equals the attribute
    // name. The repeated getUserInterface calls are cheap because the parsed metadata is cached.
    for (final ClusterCommon cluster : getUserInterface().getClustersList()) {
      if (ClusterCategory.RELATED_CP_CLUSTER.equals(cluster
        .getClusterCategory())) {
        final RelCPCluster relCPCluster = (RelCPCluster) cluster;
        final StandardField field = relCPCluster.getField();
        if (attribute.getName().equals(field.getSource())) {
          return relCPCluster;
        }
      }
    }
    return null;
  }

  @Override
  public ClusterCommon getClusterForAttribute(final Attribute attribute) {
    if (getUserInterface() == null) {
      return null;
    }
    for (final ClusterCommon cluster : getUserInterface().getClustersList()) {
      StandardField field = null;
      // Only address, related case participant and comments clusters take part; for any other
      // category the field stays null and the cluster is skipped.
      if (cluster.getClusterCategory().equals(ClusterCategory.ADDRESS_CLUSTER)) {
        field = ((AddressCluster) cluster).getField();
      } else if (cluster.getClusterCategory().equals(
        ClusterCategory.RELATED_CP_CLUSTER)) {
        field = ((RelCPCluster) cluster).getField();
      } else if (cluster.getClusterCategory().equals(
        ClusterCategory.COMMENTS_CLUSTER)) {
        field = ((CommentsCluster) cluster).getField();
      }
      if (field != null && attribute.getName().equals(field.getSource())) {
        return cluster;
      }
    }
    return null;
  }

  @Override
  public Properties getLocalizableProperties(final Locale locale) {
    // Active versions load properties from application resources for the requested locale. Only
    // results that are not null are cached, so a locale with no resource is looked up again on
    // each call.
    if (isActive()) {
      // Performance - cache properties locally for each supported active locale
      Properties properties = localizableProperties.get(locale);
      if (properties == null) {
        properties = AppResourceUtil.getPropertiesResource(
          LocalizablePropertiesNamingStrategy
            .getEvidenceTypeVersionPropertiesName(this), locale);
        if (properties != null) {
          localizableProperties.put(locale, properties);
        }

      }
      return properties;
    } else {
      // In-edit or pending activation uses a single copy of the properties
      if (isInEdit() || isPendingActivation()) {
        // In edit and pending activation, one Properties object parsed from the stored text is
        // shared by all locales; for example, requests for French and then English return the same
        // object.
        Properties properties = localizableProperties.get(null);
        if (properties == null) {
          // Empty or missing stored text returns null and caches nothing, so the next call checks
          // the details again.
          if (getDtls().properties != null
            && getDtls().properties.length() > 0) {

            try {
              properties = GeneralUtility
                .loadProperties(getDtls().properties.getBytes("UTF-8")); //$NON-NLS-1$
            } catch (final UnsupportedEncodingException e) {
              // UTF-8 is a known charset and should be available on all platforms
              throw new AppRuntimeException(e);
            }
            localizableProperties.put(null, properties);
          }
        }
        return properties;
      }
    }
    // Cancelled and pending-cancellation versions have no localizable properties.
    return null;
  }

  @Override
  public void setProperties(final Properties properties) {
    // Null clears the stored text; otherwise the Properties are turned into a string by
    // GeneralUtility and stored in the details.
    if (properties == null) {
      getDtls().properties = null;
      return;
    }
    getDtls().properties = GeneralUtility.convertPropertiesToString(properties);
  }

  @Override
  public Attribute getCommentsAttribute() {
    return getEvidenceTypeVersion().getCommentsAttribute();
  }

  @Override
  public List<String> getAllParentEvidenceTypeCodes() {
    return getEvidenceTypeVersion().getAllParentEvidenceTypeCodes();
  }

  @Override
  public boolean equals(final Object obj) {
    // Only another EvidenceTypeVersionDefImpl can be equal, and then only when the Long IDs match.
    if (!(obj instanceof EvidenceTypeVersionDefImpl))
      return false;
    final EvidenceTypeVersionDef etv = (EvidenceTypeVersionDef) obj;
    return ((Long) etv.getID()).equals(this.getID());
  }

  @Override
  public int hashCode() {
    // Hashes the string form of the ID, so two objects with the same ID, which equals treats as
    // equal, get the same hash.
    final int hashCode = String.valueOf(getID()).hashCode();
    return hashCode;
  }

  @Override
  public String getRuleSetNameForCalculatedAttributes() {
    return this.getEvidenceTypeVersion()
      .getRuleSetNameForCalculatedAttributes();
  }

  /**
   * Runs the same three checks as activate, but only sets PENDING_ACTIVATION and saves. There is
   * no edit action ID reset, cache clearing, tab configuration or config reload.
   */
  @Override
  public void prepareToActivate(final int versionNo)
    throws InformationalException {
    // ensure that the version is not already active
    if (isActive()) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_VERSION_ALREADY_ACTIVE());
    }
    // we cannot activate and update in same transaction
    // if the row manager is indicating that we have made record changes,
    // then this is an error
    if (getRowManager().isDirty()) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_ACTIVATE_AND_UPDATE());
    }
    // ensure that the version has not been canceled
    if (isCanceled()) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_CANCELED_EVIDENCE_TYPE_VERSION_CANNOT_BE_ACTIVATED());
    }
    // set the flag that indicates that it is now pending active...
    getDtls().recordStatus = DET_VERSIONSTATUS.PENDING_ACTIVATION;
    // now modify the row so that all changes are up to date
    modify(Integer.valueOf(versionNo));
  }

  @Override
  public long getCalculatedAttributesEditActionID() {
    // Activate sets this ID and the summary and validation IDs to zero.
    return getDtls().calcAttributesEditActionID;
  }

  @Override
  public long getValidationRuleSetEditActionID() {
    return getDtls().validationEditActionID;
  }

  @Override
  public long getSummaryRuleSetEditActionID() {
    return getDtls().summaryEditActionID;
  }

  @Override
  public void setSummaryRuleSetEditActionID(final long editActionID) {
    getDtls().summaryEditActionID = editActionID;
  }

  @Override
  public void setValidationRuleSetEditActionID(final long editActionID) {
    getDtls().validationEditActionID = editActionID;
  }

  @Override
  public void setCalculatedAttributesRuleSetEditActionID(
    final long editActionID) {
    getDtls().calcAttributesEditActionID = editActionID;
  }

  @Override
  public String getValidationRulesetName() {
    final Validation validations = getValidations();
    if (validations != null) {

      final DynamicEvidenceValidator validator = validations.getValidator();
      // Returns a name only when the validator is a CerValidator; other validators, or none, give
      // null.
      if (validator != null && validator instanceof CerValidator) {
        return ((CerValidator) validator).getRuleSetName();

      }
    }
    return null;
  }

  @Override
  public String getSummaryInformationRulesetName() {
    final SummaryInformation summaryInfo = getSummaryInformation();

    if (summaryInfo != null) {
      final SummaryExpression summaryExpression = summaryInfo
        .getSummaryExpression();
      // Only a SummaryCERRulesetExpression has a rule set name; any other expression, or none,
      // gives null.
      if (summaryExpression != null
        && summaryExpression instanceof SummaryCERRulesetExpression) {
        return ((SummaryCERRulesetExpression) summaryExpression)
          .getRuleSetName();
      }
    }
    return null;
  }

  @Override
  public RelatedEmploymentAttribute getRelatedEmploymentAttribute() {
    return getEvidenceTypeVersion().getRelatedEmploymentAttribute();
  }

  @Override
  public RelatedEmploymentCluster getClusterForRelatedEmpAttribute(
    final RelatedEmploymentAttribute attribute) {

    if (getUserInterface() == null) {
      return null;
    }

    // Returns the first related employment cluster whose field source equals the attribute name,
    // or null if no cluster matches.
    for (final ClusterCommon cluster : getUserInterface().getClustersList()) {
      if (ClusterCategory.RELATED_EMP_CLUSTER.equals(cluster
        .getClusterCategory())) {
        final RelatedEmploymentCluster relEmpCluster = (RelatedEmploymentCluster) cluster;
        final StandardField field = relEmpCluster.getField();
        if (attribute.getName().equals(field.getSource())) {
          return relEmpCluster;
        }
      }
    }

    return null;
  }

  @Override
  public void updateActivationFailure(final int versionNo)
    throws InformationalException {
    // Sets the version back to in edit after a failed activation, with no status checks.
    getDtls().recordStatus = DET_VERSIONSTATUS.INEDIT;
    modify(Integer.valueOf(versionNo));

  }

  @Override
  public void prepareToCancel(final int versionNo)
    throws InformationalException {
    // Unlike cancel, no checks run before the status is set and the row is saved.
    getDtls().recordStatus = DET_VERSIONSTATUS.PENDING_CANCELLATION;
    modify(Integer.valueOf(versionNo));

  }

  @Override
  public void updateToActive(final int versionNo)
    throws InformationalException {
    // Sets ACTIVE and saves without the edit action ID resets, cache clearing, tab configuration
    // or config reload that activate performs.
    getDtls().recordStatus = DET_VERSIONSTATUS.ACTIVE;
    modify(Integer.valueOf(versionNo));

  }

  @Override
  public void updateToInEdit(final int versionNo)
    throws InformationalException {
    // Sets the version back to in edit and saves, from any current status, with no checks.
    getDtls().recordStatus = DET_VERSIONSTATUS.INEDIT;
    modify(Integer.valueOf(versionNo));

  }

  @Override
  public boolean isPendingCancellation() {
    return DET_VERSIONSTATUS.PENDING_CANCELLATION.equals(getDtls().recordStatus);
  }

  @Override
  public boolean isReadOnlyEvidenceType() {
    return this.getEvidenceTypeVersion().isReadOnly();
  }

  @Override
  public boolean isCorrectionOnlyEvidenceType() {
    return this.getEvidenceTypeVersion().isCorrectionOnly();
  }

  @Override
  public boolean isMultiCaseMemberOperationEnabled() {
    final RelatedCaseParticipantAttribute relatedParticipant = getRelatedParticipant();
    // Gives true only when a related participant exists, a related case participant cluster
    // matches it, and that cluster enables multi-member updates.
    final RelCPCluster relCPCluster = relatedParticipant != null ? getClusterForRelatedCPAttribute(
      relatedParticipant) : null;
    return relCPCluster != null ? relCPCluster.isMultiMemberUpdatesEnabled() : false;
  }

  @Override
  public void remove(final int versionNo)
    throws InformationalException, AppException {
    // Passes the version number straight to the superclass remove with no extra checks.
    super.remove(versionNo);
  }
}
