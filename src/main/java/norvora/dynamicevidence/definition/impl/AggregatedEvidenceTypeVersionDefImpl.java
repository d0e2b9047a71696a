/*
 * Builds one EvidenceTypeVersionDef that merges all non-canceled versions of a single evidence
 * type, so callers see the union of their attributes, parents and children. The constructor loads
 * those versions through the injected DAO into a sorted set, then fills each cached field once;
 * the working getters only return these cached values. Entries from different versions are merged
 * by name (children by logical name), and a later version in the set's order replaces an earlier
 * entry of the same name. The business start and end dates and the evidence type come from the
 * first version alone. Children also include evidence types whose pending-activation versions name
 * this type as a mandatory or optional parent, and every other method throws a runtime exception.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.definition.ui.impl.RelatedEmploymentCluster;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ContextContainer;
import norvora.util.persistence.Entity;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.PersistenceEventDispatcher;
import norvora.util.type.Date;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class AggregatedEvidenceTypeVersionDefImpl
  implements EvidenceTypeVersionDef {

  /**
   * Non-canceled versions in the natural order of EvidenceTypeVersionDef; every populate step
   * iterates this set and getFirstETV reads its first element, so it must be filled before any of
   * them run.
   */
  private final SortedSet<EvidenceTypeVersionDef> nonCanceledEvidenceTypeVersions;

  /**
   * The merged lists below are built once in the constructor; apart from children, they are
   * modifiable ArrayLists returned directly by the getters.
   */
  private List<Attribute> addressAttributes;

  /**
   * Taken from the first version only, not merged across versions.
   */
  private Attribute businessEndDate;

  private Attribute businessStartDate;

  private List<DataAttribute> dataAttributes;

  private List<Child> children;

  private List<MandatoryParent> mandatoryParents;

  private List<OptionalParent> optionalParents;

  private List<RelatedCaseParticipantAttribute> relatedCaseParticipantAttributes;

  private List<RelatedEmploymentAttribute> relatedEmploymentAttributes;

  /**
   * Filled by the injectMembers call in the constructor; it is null until that call runs, so
   * nothing may use the DAO earlier.
   */
  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  public AggregatedEvidenceTypeVersionDefImpl(EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException {
    super();

    // Must run before the next statement, which is the first use of evidenceTypeVersionDefDAO;
    // without it the field is still null.
    GuiceWrapper.getInjector().injectMembers(this);

    // Copies the DAO result into a TreeSet so iteration follows the versions' compareTo, and
    // entries that compare equal collapse to one. An empty result makes getFirstETV throw
    // NoSuchElementException later in construction.
    nonCanceledEvidenceTypeVersions = new TreeSet<>(
      evidenceTypeVersionDefDAO.getNonCanceledEvidenceTypeVersions(evidenceTypeDef));

    // Each step needs the version set above; populateChildren also calls getEvidenceTypeDef, which
    // reads the first version.
    populateAddressAttributes();

    populateBusinessEndDate();

    populateBusinessStartDate();

    populateDataAttributes();

    populateChildren();

    populateMandatoryParents();

    populateOptionalParents();

    populateRelatedCPAttributes();

    populateEmploymentAttribute();
  }

  /**
   * Uses the generic getter on the first version, so the value may be any Attribute;
   * getBusinessStartDateAttribute narrows it later.
   */
  private void populateBusinessStartDate() {

    businessStartDate = getFirstETV().getBusinessStartDateAttributeGen();
  }

  /**
   * Keeps at most one employment attribute per name and skips versions that return null. For
   * example, if two versions both return an attribute named X, the one met later in set order
   * remains.
   */
  private void populateEmploymentAttribute() {

    Map<String, RelatedEmploymentAttribute> map = new HashMap<>();

    for (EvidenceTypeVersionDef etv : nonCanceledEvidenceTypeVersions) {

      RelatedEmploymentAttribute employmentAttribute = etv.getRelatedEmploymentAttribute();

      if (employmentAttribute != null) {
        map.put(employmentAttribute.getName(), employmentAttribute);
      }
    }

    // Copies the map values into a new ArrayList whose order follows HashMap iteration, not
    // version order.
    relatedEmploymentAttributes = Collections
      .list(Collections.enumeration(map.values()));
  }

  /**
   * Same name-keyed merge as the employment attribute, except each version contributes a whole
   * list.
   */
  private void populateRelatedCPAttributes() {

    Map<String, RelatedCaseParticipantAttribute> map = new HashMap<>();

    for (EvidenceTypeVersionDef etv : nonCanceledEvidenceTypeVersions) {
      List<RelatedCaseParticipantAttribute> relatedCaseParticipantAttributes = etv
        .listRelatedCaseParticipantAttributes();

      for (RelatedCaseParticipantAttribute relatedCPAttribute : relatedCaseParticipantAttributes) {
        map.put(relatedCPAttribute.getName(), relatedCPAttribute);
      }

    }

    this.relatedCaseParticipantAttributes = Collections
      .list(Collections.enumeration(map.values()));
  }

  private void populateOptionalParents() {
    Map<String, OptionalParent> map = new HashMap<>();

    for (EvidenceTypeVersionDef etv : nonCanceledEvidenceTypeVersions) {
      List<OptionalParent> optionalParents = etv.listOptionalParents();

      for (OptionalParent optionalParent : optionalParents) {
        map.put(optionalParent.getName(), optionalParent);
      }
    }

    this.optionalParents = Collections.list(Collections.enumeration(map.values()));
  }

  private void populateMandatoryParents() {
    Map<String, MandatoryParent> map = new HashMap<>();

    for (EvidenceTypeVersionDef etv : nonCanceledEvidenceTypeVersions) {
      List<MandatoryParent> mandatoryParents = etv.listMandatoryParents();

      for (MandatoryParent mandatoryParent : mandatoryParents) {
        map.put(mandatoryParent.getName(), mandatoryParent);
      }
    }

    this.mandatoryParents = Collections
      .list(Collections.enumeration(map.values()));
  }

  /**
   * Merges children of all non-canceled versions by logical name, then adds children found from
   * pending-activation versions. The pending ones are added last, so a child with the same logical
   * name is replaced by the ChildImpl built in addChildrenDefinedIn.
   */
  private void populateChildren() throws AppException, InformationalException {
    Map<String, Child> map = new HashMap<>();

    for (EvidenceTypeVersionDef etv : nonCanceledEvidenceTypeVersions) {
      List<Child> children = etv.listChildren();

      for (Child child : children) {
        map.put(child.getLogicalName(), child);
      }
    }

    // This query takes no evidence type argument; addChildrenDefinedIn keeps only versions whose
    // parents name this type.
    Set<EvidenceTypeVersionDef> pendingActivationEvidenceTypeVersions = evidenceTypeVersionDefDAO
      .getPendingActivationEvidenceTypeVersions();

    addChildrenDefinedIn(map, pendingActivationEvidenceTypeVersions);

    // Wrapped unmodifiable, unlike the other merged lists, so callers of listChildren cannot add
    // or remove entries.
    this.children = Collections
      .unmodifiableList(
        Collections.list(Collections.enumeration(map.values())));
  }

  /**
   * For each given version, adds a Child for that version's evidence type when one of its
   * mandatory parents, or failing that one of its optional parents, has the same evidence type
   * code as this aggregate. The entry is keyed by the child's logical name and overwrites any
   * entry already there.
   */
  private void addChildrenDefinedIn(Map<String, Child> map,
    Set<EvidenceTypeVersionDef> evidenceTypeVersions) {

    // Resolved through the first non-canceled version, so it relies on the set being non-empty.
    String parentEvidenceTypeCode = getEvidenceTypeDef().getEvidenceTypeCode();

    for (EvidenceTypeVersionDef evidenceTypeVersion : evidenceTypeVersions) {
      boolean childFound = false;

      EvidenceTypeDef childEvidenceType = evidenceTypeVersion.getEvidenceTypeDef();

      String childEvidenceTypeCode = childEvidenceType.getEvidenceTypeCode();
      String childLogicalName = childEvidenceType.getLogicalName();

      List<MandatoryParent> mandatoryParents = evidenceTypeVersion.listMandatoryParents();

      for (MandatoryParent parent : mandatoryParents) {
        // Compares the code string of the parent's evidence type; a parent of any other type is
        // skipped.
        if (!parent.getEvidenceTypeCode().getCode()
          .equals(parentEvidenceTypeCode)) {
          continue;
        }

        // The ChildImpl gets only the evidence type code and logical name; no other fields are set
        // here.
        ChildImpl child = new ChildImpl();
        child.setEvidenceTypeCodeXml(childEvidenceTypeCode);
        child.setLogicalName(childLogicalName);

        map.put(childLogicalName, child);
        childFound = true;

        // One matching parent is enough; break stops further puts for the same version.
        break;
      }

      // Optional parents are checked only when no mandatory parent matched, which avoids a second
      // identical put. Example: if this aggregate's code is B and a pending version has a
      // mandatory parent of type A and an optional parent of type B, the mandatory loop finds
      // nothing and the optional loop adds the child.
      if (!childFound) {
        List<OptionalParent> optionalParents = evidenceTypeVersion.listOptionalParents();

        for (OptionalParent parent : optionalParents) {
          if (!parent.getEvidenceTypeCode().getCode()
            .equals(parentEvidenceTypeCode)) {
            continue;
          }

          ChildImpl child = new ChildImpl();
          child.setEvidenceTypeCodeXml(childEvidenceTypeCode);
          child.setLogicalName(childLogicalName);

          map.put(childLogicalName, child);
          childFound = true;

          break;
        }
      }
    }
  }

  /**
   * An attribute present in several versions is represented by the one from the latest version in
   * set order.
   */
  private void populateDataAttributes() {
    Map<String, DataAttribute> map = new HashMap<>();

    for (EvidenceTypeVersionDef etv : nonCanceledEvidenceTypeVersions) {
      List<DataAttribute> etvDataAttributes = etv.getDataAttributes();

      for (DataAttribute dataAttribute : etvDataAttributes) {
        map.put(dataAttribute.getName(), dataAttribute);
      }
    }

    this.dataAttributes = Collections.list(Collections.enumeration(map.values()));
  }

  private void populateBusinessEndDate() {

    businessEndDate = getFirstETV().getBusinessEndDateAttributeGen();
  }

  /**
   * first() returns the lowest version in sort order and throws NoSuchElementException when the
   * set is empty; the business dates and the evidence type all come from here.
   */
  private EvidenceTypeVersionDef getFirstETV() {
    return nonCanceledEvidenceTypeVersions.first();
  }

  /**
   * Merged by name like the data attributes: versions with attributes named a, b and b, c give
   * three entries, with b from the second version.
   */
  private void populateAddressAttributes() {
    Map<String, Attribute> map = new HashMap<>();

    for (EvidenceTypeVersionDef etv : nonCanceledEvidenceTypeVersions) {
      List<Attribute> attributes = etv.getAddressAttributes();

      for (Attribute attribute : attributes) {
        map.put(attribute.getName(), attribute);
      }
    }

    addressAttributes = Collections.list(Collections.enumeration(map.values()));
  }

  @Override
  public void activate(int versionNo) throws InformationalException {
    // Lifecycle and write operations are not supported on the aggregate; this and the other such
    // methods throw an unchecked RuntimeException, never the declared InformationalException.
    throw new RuntimeException("Not a supported operation: activate()");
  }

  @Override
  public void cancel(int versionNo) throws InformationalException {
    throw new RuntimeException("Not a supported operation: cancel()");
  }

  @Override
  public List<Attribute> getAddressAttributes() {
    return addressAttributes;
  }

  @Override
  public List<DynamicEvidenceValidator> getAllValidations() {

    throw new RuntimeException("Not a supported operation.");
  }

  /**
   * Returns the end date attribute only when it is a DataAttributeImpl; for any other Attribute
   * type, or when the first version had none, it returns null.
   */
  @Override
  public DataAttributeImpl getBusinessEndDateAttribute() {

    if (DataAttributeImpl.class.isInstance(businessEndDate)) {
      return (DataAttributeImpl) businessEndDate;
    }
    return null;
  }

  /**
   * Same narrowing as the end date: null unless the stored attribute is a DataAttributeImpl.
   */
  @Override
  public DataAttributeImpl getBusinessStartDateAttribute() {
    if (DataAttributeImpl.class.isInstance(businessStartDate)) {
      return (DataAttributeImpl) businessStartDate;
    }
    return null;
  }

  @Override
  public Attribute getBusinessEndDateAttributeGen() {
    // Returns the stored attribute without the type check, so it may be non-null where the
    // narrowed getter returns null.
    return businessEndDate;
  }

  @Override
  public Attribute getBusinessStartDateAttributeGen() {
    return businessStartDate;
  }

  @Override
  public List<CalculatedAttribute> getCalculatedAttributes() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public RelCPCluster getClusterForRelatedCPAttribute(
    RelatedCaseParticipantAttribute attribute) {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public ClusterCommon getClusterForAttribute(
    Attribute attribute) {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public List<DataAttribute> getDataAttributes() {
    return dataAttributes;
  }

  public long getDataRuleSetEditActionID() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public String getDescription() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public Date getEffectiveFromDate() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public EvidenceTypeDef getEvidenceTypeDef() {
    // Delegates to the first version in the set rather than to the EvidenceTypeDef passed to the
    // constructor, which is not stored.
    return getFirstETV().getEvidenceTypeDef();
  }

  @Override
  public String getJavaHookClassNameForCalculatedAttributes() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public Properties getLocalizableProperties(Locale locale) {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public Map<String, Attribute> getNameToAttributeMapping() {

    throw new RuntimeException("Not a supported operation.");
  }

  public long getProcessingRuleSetEditActionID() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public RelatedCaseParticipantAttribute getRelatedParticipant() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public DET_VERSIONSTATUSEntry getStatus() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public SummaryInformation getSummaryInformation() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public UserInterface getUserInterface() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public Validation getValidations() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public String getXmlMetadata() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isActive() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isCanceled() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isCustom() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isInEdit() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isModifiable() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isSaveAndNewEnabled() {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public List<Child> listChildren()
    throws AppException, InformationalException {
    // Returns the unmodifiable list built at construction; the declared checked exceptions are not
    // thrown here.
    return children;
  }

  @Override
  public List<MandatoryParent> listMandatoryParents() {
    // Returns the stored list itself, so changes made by one caller are visible to later callers.
    return mandatoryParents;
  }

  @Override
  public List<OptionalParent> listOptionalParents() {
    return optionalParents;
  }

  @Override
  public List<RelatedCaseParticipantAttribute> listRelatedCaseParticipantAttributes() {
    return relatedCaseParticipantAttributes;
  }

  @Override
  public void setCustom(boolean custom) {

    throw new RuntimeException("Not a supported operation.");
  }

  public void setDataRuleSetEditActionID(long ruleSetSnapshotID) {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void setEffectiveFromDate(Date effectiveFromDate) {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void setEvidenceTypeDef(EvidenceTypeDef etd) {

    throw new RuntimeException("Not a supported operation.");
  }

  public void setProcessingRuleSetEditActionID(long ruleSetSnapshotID) {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void setProperties(Properties properties) {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void setXmlMetadata(String xmlMetadata)
    throws InformationalException {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean useHookForCalculatedAttributes() {

    throw new RuntimeException("Not a supported operation.");
  }

  public ContextContainer getContextContainer() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public Long getID() {
    throw new RuntimeException("Not a supported operation.");
  }

  public PersistenceEventDispatcher<Long, ? extends Entity<Long>> getPersistenceEventDispatcher() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void insert() throws InformationalException {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void modify(Integer versionNo)
    throws InformationalException {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public int getVersionNo() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public int compareTo(EvidenceTypeVersionDef other) {
    // Throws, so an aggregate cannot itself be ordered or placed in a sorted collection such as
    // the set this class builds.
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public Attribute getCommentsAttribute() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public String getRuleSetNameForCalculatedAttributes() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public List<String> getAllParentEvidenceTypeCodes() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isPendingActivation() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void prepareToActivate(int versionNo)
    throws InformationalException {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public long getCalculatedAttributesEditActionID() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void setCalculatedAttributesRuleSetEditActionID(
    long ruleSetEditActionID) {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public long getValidationRuleSetEditActionID() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public long getSummaryRuleSetEditActionID() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void setSummaryRuleSetEditActionID(long editActionID) {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void setValidationRuleSetEditActionID(long editActionID) {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public List<DynamicEvidenceValidator> getPatternValidators() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public String getValidationRulesetName() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public String getSummaryInformationRulesetName() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public RelatedEmploymentAttribute getRelatedEmploymentAttribute() {

    // Returns the first entry of the merged list, or null when no non-canceled version defined an
    // employment attribute; when several names are present, which one comes first follows HashMap
    // order.
    if (relatedEmploymentAttributes.size() > 0) {
      return relatedEmploymentAttributes.get(0);
    }

    return null;
  }

  @Override
  public RelatedEmploymentCluster getClusterForRelatedEmpAttribute(
    RelatedEmploymentAttribute attribute) {

    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void updateActivationFailure(int versionNo)
    throws InformationalException {
    throw new RuntimeException("Not a supported operation.");

  }

  @Override
  public void prepareToCancel(int versionNo)
    throws InformationalException {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void updateToActive(int versionNo)
    throws InformationalException {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void updateToInEdit(int versionNo)
    throws InformationalException {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isPendingCancellation() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isReadOnlyEvidenceType() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isCorrectionOnlyEvidenceType() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public boolean isMultiCaseMemberOperationEnabled() {
    throw new RuntimeException("Not a supported operation.");
  }

  @Override
  public void remove(int versionNo) throws InformationalException, AppException {
    // Unlike the other unsupported methods, this one throws UnsupportedOperationException, a
    // subclass of RuntimeException.
    throw new UnsupportedOperationException("Not a supported operation.");
  }  
}
