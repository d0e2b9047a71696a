package norvora.dynamicevidence.sl.impl;

import com.google.inject.Inject;

import norvora.codetable.CONCERNROLEALTERNATEID;
import norvora.codetable.RECORDSTATUS;
import norvora.core.facade.infrastructure.fact.EvidenceFactory;
import norvora.core.facade.infrastructure.intf.Evidence;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.fact.GeneralUtilityFactory;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummary;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummaryList;
import norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNDetails;
import norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNKey;
import norvora.core.sl.infrastructure.struct.ECEvidenceForListPageDtls;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIListCaseEvidenceKey;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceListKey;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.core.sl.struct.ListEvidenceDetails;
import norvora.core.sl.struct.SearchCaseParticipantDetails;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.impl.RelatedEmploymentAttribute;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.logging.impl.DynamicEvidenceLogger;
import norvora.dynamicevidence.message.DYNAMICEVIDENCELOGGING;
import norvora.dynamicevidence.type.impl.FloatingPointWrapper;
import norvora.dynamicevidence.type.impl.IntegerWrapper;
import norvora.dynamicevidence.type.impl.MoneyWrapper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * SL helper class to the EvidenceGenericSL.
 */
public class GenericSLUtil {
  
  @Inject
  private EvidenceTypeDefDAO etDefDAO;

  @Inject
  private EvidenceTypeVersionDefDAO etVerDefDAO;

  /**
   * Constructor
   */
  public GenericSLUtil() {

    // Fills the injected DAO fields. Instance methods that read them depend on this call, while
    // the static methods do not use them.
    GuiceWrapper.getInjector().injectMembers(this);
    

  }

  

  /**
   * Generic method to determine the CaseParticipantRoleID
   *
   * @param key evidence details
   *
   * @return the recorded CaseParticipantRoleID
   *
   */
  public static SearchCaseParticipantDetails getCaseParticipantRoleID(EIEvidenceKey key)
    throws AppException, InformationalException {

    EvidenceTypeKey eType = new EvidenceTypeKey();

    eType.evidenceType = key.evidenceType;

    // create a new Generic Service Layer instance
    EvidenceServiceInterface esi = EvidenceGenericSLFactory.instance(eType);

    EvidenceTypeVersionDef evTypeVersion = esi.getEvidenceTypeVersion();

    // If the type can have any parent, mandatory or optional, the participant is read from a
    // parent record instead of from this record.
    if ((evTypeVersion.listMandatoryParents().size() > 0)
      || (evTypeVersion.listOptionalParents().size() > 0)) {

      return getCPRoleIDParent(key, esi);
    } else {

      return getCPRoleID(key, esi);
    }
  }

  /**
   * Method to return CP Role ID and associated details.
   *
   * @param key
   * @return SearchCaseParticipantDetails
   *
   */
  private static SearchCaseParticipantDetails getCPRoleIDParent(
    EIEvidenceKey key, EvidenceServiceInterface esi)
    throws AppException, InformationalException {

    ChildKey childKey = new ChildKey();

    EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();

    childKey.childID = key.evidenceID;
    childKey.childType = key.evidenceType;

    // get the parent evidence of this record
    ParentKeyList parentList = new ParentKeyList();

    parentList = EvidenceRelationshipFactory.newInstance().searchByChild(
      childKey);

    // Only the first parent found is used. A record with no parent yields empty details.
    if (parentList.dtls.size() > 0) {

      eiEvidenceKey.evidenceID = parentList.dtls.item(0).parentID;
      eiEvidenceKey.evidenceType = parentList.dtls.item(0).parentType;

      // The related participant attribute name comes from esi, the child type's version, but it is
      // read from the parent record's data.
      SearchCaseParticipantDetails result = getCPRoleID(eiEvidenceKey, esi);

      return result;
    } else {

      return new SearchCaseParticipantDetails();
    }

  }
  
  /**
   * Generic method to return ParticipantRoleID
   *
   * @param key
   * @param esi
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  public static SearchCaseParticipantDetails getCPRoleID(EIEvidenceKey key,
    EvidenceServiceInterface esi) throws AppException, InformationalException {

    EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();

    SearchCaseParticipantDetails searchCaseParticipantDetails = new SearchCaseParticipantDetails();

    DynamicEvidenceDataDetails entityDtls = null;

    // read information from the evidence
    EIEvidenceReadDtls eiEvidenceReadDtls = evidenceControllerObj.readEvidence(key);

    entityDtls = (norvora.dynamicevidence.impl.DynamicEvidenceDataDetails) eiEvidenceReadDtls.evidenceObject;

    String relCpName = "";

    // Without a related participant the attribute name stays empty.
    if (esi.evTypeVersion.getRelatedParticipant() != null) {

      relCpName = esi.evTypeVersion.getRelatedParticipant().getName();
    }

    String val = "";

    if (entityDtls.getAttribute(relCpName) != null) {

      val = entityDtls.getAttribute(relCpName).getValue();
    }

    // An empty value returns details with nothing set. Long.valueOf throws NumberFormatException
    // if the stored value is not a whole number.
    if (!"".equals(val)) {
      searchCaseParticipantDetails.caseParticipantRoleID = Long.valueOf(val);

      CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory.newInstance();

      CaseParticipantRoleKey caseParticipantRoleKey = new CaseParticipantRoleKey();
      caseParticipantRoleKey.caseParticipantRoleID = searchCaseParticipantDetails.caseParticipantRoleID;

      ParticipantRoleIDAndNameDetails participantRoleIDAndNameDetails = caseParticipantRoleObj.readParticipantRoleIDAndParticpantName(caseParticipantRoleKey);
      searchCaseParticipantDetails.name = participantRoleIDAndNameDetails.name;

      ConcatenateNameAndAlternateIDSSNKey concatenateNameAndAlternateIDSSNKey = new ConcatenateNameAndAlternateIDSSNKey();
      // The name is looked up with the default alternate ID type, normal status and the evidence's
      // own case. The result then replaces the plain participant name.
      concatenateNameAndAlternateIDSSNKey.type = CONCERNROLEALTERNATEID.getDefaultCode();
      concatenateNameAndAlternateIDSSNKey.status = RECORDSTATUS.NORMAL;
      concatenateNameAndAlternateIDSSNKey.caseID = eiEvidenceReadDtls.descriptor.caseID;
      concatenateNameAndAlternateIDSSNKey.name = searchCaseParticipantDetails.name;
      concatenateNameAndAlternateIDSSNKey.caseParticipantRoleID = searchCaseParticipantDetails.caseParticipantRoleID;

      // now add the alternateID to the name
      ConcatenateNameAndAlternateIDSSNDetails concatenateNameAndAlternateIDSSNDetails = GeneralUtilityFactory.newInstance().concatenateNameAndAlternateIDSSN(
        concatenateNameAndAlternateIDSSNKey);

      searchCaseParticipantDetails.name = concatenateNameAndAlternateIDSSNDetails.nameAndAlternateID;
    }

    return searchCaseParticipantDetails;

  }

  /**
   * Used when evidence does not have mandatory association and
   * ensures no evidence is dislayed on the above category page
   */
  public ListEvidenceDetails listEvidenceWithoutAssociations(EvidenceListKey key,
    EvidenceTypeVersionDef evTypeVersion) throws AppException, InformationalException {
    EvidenceControllerInterface evidenceControllerObj = (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();

    EIListCaseEvidenceKey eiListCaseEvidenceKey = new EIListCaseEvidenceKey();
    eiListCaseEvidenceKey.caseID = key.caseIDKey.caseID;
    eiListCaseEvidenceKey.evidenceType = evTypeVersion.getEvidenceTypeDef().getEvidenceTypeCode();

    // returns both active and active in WIP evidence
    ECEvidenceForListPageDtls ecEvidenceForListPageDtls = evidenceControllerObj.listAllForEvidenceListPage(eiListCaseEvidenceKey);

    ECEvidenceForListPageDtls ecNotAssociatedEvidenceForListPageDtls = new ECEvidenceForListPageDtls();

    // go through ActiveEvidenceList and add all evidence which is not
    // related to any parent record
    for (int i = 0; i < ecEvidenceForListPageDtls.activeList.dtls.size(); i++) {

      EvidenceRelationship evidenceRelationshipObj = EvidenceRelationshipFactory.newInstance();

      ChildKey childKey = new ChildKey();

      childKey.childID = ecEvidenceForListPageDtls.activeList.dtls.item(i).evidenceID;
      childKey.childType = ecEvidenceForListPageDtls.activeList.dtls.item(i).evidenceType;

      ParentKeyList parentKeyList = evidenceRelationshipObj.searchByChild(childKey);

      if (parentKeyList.dtls.size() == 0) {

        ecNotAssociatedEvidenceForListPageDtls.activeList.dtls.addRef(ecEvidenceForListPageDtls.activeList.dtls.item(i));

      }

    }

    // go through UpdateEvidenceList and add all evidence which is not
    // related to any parent record
    for (int i = 0; i < ecEvidenceForListPageDtls.newAndUpdateList.dtls.size(); i++) {

      EvidenceRelationship evidenceRelationshipObj = EvidenceRelationshipFactory.newInstance();

      ChildKey childKey = new ChildKey();

      childKey.childID = ecEvidenceForListPageDtls.newAndUpdateList.dtls.item(i).evidenceID;
      childKey.childType = ecEvidenceForListPageDtls.newAndUpdateList.dtls.item(i).evidenceType;

      ParentKeyList parentKeyList = evidenceRelationshipObj.searchByChild(childKey);

      if (parentKeyList.dtls.size() == 0) {

        ecNotAssociatedEvidenceForListPageDtls.newAndUpdateList.dtls.addRef(ecEvidenceForListPageDtls.newAndUpdateList.dtls.item(i));

      }

    }

    ListEvidenceDetails listEvidenceDetails = new ListEvidenceDetails();
    // Only the active and new/update lists are filled in the result.
    listEvidenceDetails.evListDtls.assign(ecNotAssociatedEvidenceForListPageDtls);
    listEvidenceDetails.evidenceType = eiListCaseEvidenceKey.evidenceType;

    return listEvidenceDetails;

  }

  /**
   * Method to fetch the active evidence type version by a date
   *
   * @param date the effective date
   * @param eType the type code of the evidence.
   *
   * @return the EvidenceTypeVersionDef instance
   *
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersion(Date date,
    String eType) {

    // fetch using DAO
    EvidenceTypeDef eDef = this.etDefDAO.readActiveEvidenceTypeDefByTypeCode(eType);

    // A missing active definition is logged and null is returned, so callers must handle null.
    if (eDef == null) {
      DynamicEvidenceLogger.error(new LocalisableString(
        DYNAMICEVIDENCELOGGING.ERR_CANT_FIND_ETV).arg(eType));
      return null;
    }

    // Picks the version of the active definition that is active at the given date.
    EvidenceTypeVersionDef evTypeVersion = etVerDefDAO.getActiveEvidenceTypeVersionAtDate(
      eDef, date);

    return evTypeVersion;

  }

  /**
   * Method to fetch the related evidence type version definition:
   *
   * @param evId evidence id
   *
   * @return the related evidence type version definition
   *
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersion(long evId) {

    EvidenceTypeVersionDef evTypeVersion = DynamicEvidenceDatastoreFactory.newDatastoreInstance().getRelatedEvidenceTypeVersionDefinition(
      evId);

    return evTypeVersion;

  }

  /**
   * Method to derive a list of filtered parents eligible for a child type of evidence
   *
   *
   * @param businessObjectList
   * @param childType
   * @return BusinessObjectSummaryList
   */
  public BusinessObjectSummaryList applyParentFilter(
    BusinessObjectSummaryList businessObjectList, String childType)
    throws AppException, InformationalException {

    // Dereference the Controller and Evidence
    EvidenceControllerInterface ec = (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();
    Evidence evidence = EvidenceFactory.newInstance();

    BusinessObjectSummaryList filteredList = new BusinessObjectSummaryList();

    // read the etv for the child type
    EvidenceTypeDef eDef = etDefDAO.readActiveEvidenceTypeDefByTypeCode(childType);
    // The child type's version is taken as of today.
    EvidenceTypeVersionDef evTypeVersion = etVerDefDAO.getActiveEvidenceTypeVersionAtDate(
      eDef, Date.getCurrentDate());

    List<MandatoryParent> mParents = evTypeVersion.listMandatoryParents();

    MandatoryParent parent = null;

    // Iterate through the list of parents
    for (BusinessObjectSummary businessObject : businessObjectList.dtls) {

      // First get the keys for this parent

      SuccessionID succession = new SuccessionID();
      succession.successionID = businessObject.successionID;

      // Map from succession to evidence and case

      EvidenceCaseKey ecKey = evidence.getEvidenceAndCaseFromSuccession(succession);

      EIEvidenceKey evidenceKey = new EIEvidenceKey();

      evidenceKey.evidenceID = ecKey.evidenceKey.evidenceID;
      evidenceKey.evidenceType = ecKey.evidenceKey.evType;

      // Get the mandatory parent details from the ETV Def for the parent
      if (mParents.size() > 0 && parent == null) {

        parent = getMandatoryParent(mParents, evidenceKey.evidenceType);

      }

      EIEvidenceReadDtls evidenceRecord = ec.readEvidence(evidenceKey);

      DynamicEvidenceDataDetails data = (DynamicEvidenceDataDetails) evidenceRecord.evidenceObject;

      // Determine whether the parent is eligible for inclusion
      // in the filter
      if (parent == null || includeParent(data, parent)) {

        filteredList.dtls.add(businessObject);
      }
    }

    return filteredList;
  }

  /**
   * Method to apply a filter the target Parent record. If the
   * "includeParent" is true it will be included in the final return
   * list.
   *
   * @param data
   * @param parent
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  private boolean includeParent(DynamicEvidenceDataDetails data,
    MandatoryParent parent) throws AppException, InformationalException {

    boolean includeParent = true;

    String filterAttrName = parent.getFilterAttributeName();
    String filterAttrValue = parent.getFilterAttributeValue();

    // With no configured filter value, the default value of the filter attribute in the current
    // version of the parent's evidence type is used instead. If that attribute is missing or has
    // an empty default, the record is included without checking its data.
    if (filterAttrValue == null) {

      EvidenceTypeDef eDef = etDefDAO.readActiveEvidenceTypeDefByTypeCode(parent.getEvidenceTypeCodeAsString());

      EvidenceTypeVersionDef etv = eDef.getEvidenceTypeVersionEffectiveAtDate(Date.getCurrentDate());

      DataAttribute attr = getDataAttribute(etv, filterAttrName);

      // A filter attribute absent from the parent version gives an empty default, which includes
      // the record.
      filterAttrValue = attr == null ? "" : attr.getDefaultValue();

      if ("".equals(filterAttrValue)) {

        return true;
      }

    }

    // With no filter attribute name the record is included.
    if (filterAttrName != null && filterAttrName.length() > 0) {

      // Get the filter attribute from the child record

      DynamicEvidenceDataAttributeDetails dataAttr = data.getAttribute(filterAttrName);

      String dataVal = null;

      // Once a filter attribute name is set, the record is excluded unless its attribute value
      // equals the filter value. A record without that attribute is always excluded.
      includeParent = false;

      if (dataAttr != null) {

        dataVal = dataAttr.getValue();

        
        // An empty stored value skips locale formatting and matches only an empty filter value.
        if (!"".equals(dataVal)) {
        
          Locale locale = ProgramLocale.parseLocale(
            TransactionInfo.getProgramLocale());
  
          // Monetary values are formatted for the program locale before
          // being compared with the filter value
  
          if (dataAttr.getMetadata().getDomainType().getDataType().equals(
            DE_DATATYPEEntry.DE_MONEY)) {
  
            MoneyWrapper wrapper = new MoneyWrapper(dataAttr);
            dataVal = wrapper.get().toString(locale);
  
            //Convert the filter string to locale format so comparison can be made
            //between the filter value and the expected dataValue.
            //If the filter value is non numeric, then compare the raw values instead
            NumberFormat format = NumberFormat.getInstance(locale);
            format.setMinimumFractionDigits(2);
            // NumberFormat.parse reads only a leading number, so "12abc" is read as 12. Only text
            // with no leading number reaches the fallback below. A minimum of two fraction digits
            // turns a filter of "1000" into "1,000.00" in Locale.US.
            try {
              Number number = format.parse(filterAttrValue);
              filterAttrValue = format.format(number);
            } catch (ParseException e) {
  
              // On the fallback, the raw stored value is compared with the configured filter
              // value, not with a default picked above.
              dataVal = dataAttr.getValue();
              filterAttrValue = parent.getFilterAttributeValue();
            }
  
          } else if (dataAttr.getMetadata().getDomainType().getDataType().equals(
            DE_DATATYPEEntry.DE_INTEGER)) {
  
            IntegerWrapper wrapper = new IntegerWrapper(dataAttr);
            Long longs = wrapper.get();
  
            NumberFormat formatter = NumberFormat.getInstance(locale);
            // Both sides go through the same locale formatter, so a stored 1234 and a filter of
            // "1234" both become "1,234" in Locale.US.
            dataVal = formatter.format(longs.longValue());
            
            //Convert the filter string to locale format so comparison can be made
            //between the filter value and the expected dataValue.
            //If the filter value is non numeric, then compare the raw values instead
            try {
              Number number = formatter.parse(filterAttrValue);
              filterAttrValue = formatter.format(number);
            } catch (ParseException e) {
              dataVal = dataAttr.getValue();
              filterAttrValue = parent.getFilterAttributeValue();
            }
          
          } else if (dataAttr.getMetadata().getDomainType().getDataType().equals(
            DE_DATATYPEEntry.DE_REAL)) {
            FloatingPointWrapper wrapper = new FloatingPointWrapper(dataAttr);
            Double doubles = wrapper.get();
            
            NumberFormat formatter = NumberFormat.getInstance(locale);
            // NumberFormat.getInstance keeps at most three fraction digits by default, so 1.23456
            // is compared as "1.235". The filter value is rounded the same way.
            dataVal = formatter.format(doubles.doubleValue());
            try {
              Number number = formatter.parse(filterAttrValue);
              filterAttrValue = formatter.format(number);
            } catch (ParseException e) {
              dataVal = dataAttr.getValue();
              filterAttrValue = parent.getFilterAttributeValue();
            }
          } else if (dataAttr.getMetadata().getDomainType().getDataType().equals(
            DE_DATATYPEEntry.DE_CODE)) {
  
            // compare against the code table description for the locale
            dataVal = new CodeTableItem(
              dataAttr.getMetadata().getDomainType().getCodeTableOptions().getCodetableName(),
              dataVal.toString()).toLocale(locale);
          } else {
  
            dataVal = dataAttr.getValue();
          }
        }

        if (dataVal.equals(filterAttrValue)) {

          includeParent = true;
        }
      }
    }

    return includeParent;
  }

  /**
   * Get the mandatory parent entry from the list for the specified parent type.
   *
   * @param mParents MandatoryParent list
   * @param parentType Type of parent to select
   * @return MandatoryParent record
   */
  private MandatoryParent getMandatoryParent(List<MandatoryParent> mParents,
    String parentType) {

    MandatoryParent result = null;

    for (MandatoryParent mParent : mParents) {

      // If the list holds two entries for the same type, the last one wins.
      if (mParent.getEvidenceTypeCodeAsString().equals(parentType)) {

        result = mParent;
      }
    }

    return result;

  }

  /**
   * Method to fetch the data attribute from an etv by name
   *
   * @param etv etv to search
   * @param attrName  name of the attribute
   *
   * @return the DataAttribute if found otherwise null
   */
  private DataAttribute getDataAttribute(EvidenceTypeVersionDef etv,
    String attrName) {

    // Names are compared exactly. A null result means the attribute is not in this version.
    for (DataAttribute attr : etv.getDataAttributes()) {

      if (attr.getName().equals(attrName)) {

        return attr;
      }
    }

    return null;
  }

  /**
   * Method to collect all attributes for an etv, including attributes from
   *  previous versions (assuming names never change).
   *
   * @param etv
   * @return
   */
  public List<String> getAllAttributeNames(EvidenceTypeVersionDef etv) {

    List<String> attributeNames = new ArrayList<String>();

    // Walks every active version of the same type. The result is the union of names, kept in
    // first-seen order without duplicates. Because only names are compared, a renamed attribute is
    // listed under both names.
    for (EvidenceTypeVersionDef activeEtv : etVerDefDAO.getActiveEvidenceTypeVersions(etv.getEvidenceTypeDef())) {

      addDataAttributes(attributeNames, activeEtv.getDataAttributes());
      addAddressAttributes(attributeNames, activeEtv.getAddressAttributes());
      addRelEmpAttributes(attributeNames, activeEtv.getRelatedEmploymentAttribute());
      addRelCPAttributes(attributeNames, activeEtv.listRelatedCaseParticipantAttributes());
    }

    return attributeNames;
  }

  private void addDataAttributes(List<String> attributeNames,
    List<DataAttribute> attributes) {

    for (Attribute attribute : attributes) {

      String attrName = attribute.getName();

      // Skips names already added from this or an earlier version.
      if (!attributeNames.contains(attrName)) {

        attributeNames.add(attrName);
      }

    }
  }

  private void addAddressAttributes(List<String> attributeNames,
    List<Attribute> attributes) {

    for (Attribute attribute : attributes) {

      String attrName = attribute.getName();

      if (!attributeNames.contains(attrName)) {

        attributeNames.add(attrName);
      }

    }

  }

  private void addRelEmpAttributes(List<String> attributeNames,
    RelatedEmploymentAttribute relEmpAttr) {

    // A version may have no related employment attribute, so null adds nothing.
    String attrName = relEmpAttr == null ? null : relEmpAttr.getName();

    if (attrName != null && !attributeNames.contains(attrName)) {

      attributeNames.add(attrName);
    }

  }

  private void addRelCPAttributes(List<String> attributeNames,
    List<RelatedCaseParticipantAttribute> attributes) {

    for (Attribute attribute : attributes) {

      String attrName = attribute.getName();

      if (!attributeNames.contains(attrName)) {

        attributeNames.add(attrName);
      }

    }

  }

}
