/*
 * Serves the administration screens for dynamic evidence types and their versions. It turns facade
 * key structs into calls on injected DAOs and on DynamicEvidenceTypeVersionAdmin, then turns the
 * results back into detail structs. Writes such as create, modify, cancel and activate are
 * delegated: type-level ones to a fresh DynamicEvidenceTypeAdmin from its factory, version-level
 * ones to the injected version admin. Reads load definitions through the two DAOs and add
 * localized names from code tables, resource properties and the program locale. List and editor
 * methods also set per-row display flags and sort their output with small comparators, so the
 * screens get rows and links ready to render.
 */
package norvora.dynamicevidence.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.CASEPARTICIPANTROLETYPE;
import norvora.codetable.impl.LOCALEEntry;
import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeAdmin;
import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeAdminFactory;
import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeVersionAdmin;
import norvora.dynamicevidence.admin.impl.ReadMetadataDetails;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.LocalizablePropertiesNamingStrategy;
import norvora.dynamicevidence.definition.impl.StandardEvidenceTypeVersionDef;
import norvora.dynamicevidence.facade.comparator.impl.StandardEvidenceTypeVersionDefComparator;
import norvora.dynamicevidence.facade.struct.ActivateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ActivationDescription;
import norvora.dynamicevidence.facade.struct.ActivationFailureKey;
import norvora.dynamicevidence.facade.struct.ActivationFailureReasons;
import norvora.dynamicevidence.facade.struct.ActiveEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.AllCodetablesDetails;
import norvora.dynamicevidence.facade.struct.AttributeNameDetails;
import norvora.dynamicevidence.facade.struct.AttributeNameItemDetails;
import norvora.dynamicevidence.facade.struct.CancelEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.CancelEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CancellationFailureKey;
import norvora.dynamicevidence.facade.struct.CancellationFailureReasons;
import norvora.dynamicevidence.facade.struct.CaseParticipantRoleTypeCodetableItemDetails;
import norvora.dynamicevidence.facade.struct.CodetableDetails;
import norvora.dynamicevidence.facade.struct.CodetableItemDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CreateInEditEvidenceTypeVersionCopyDetails;
import norvora.dynamicevidence.facade.struct.EvidenceEditorInitialData;
import norvora.dynamicevidence.facade.struct.EvidenceEditorPropertyDetails;
import norvora.dynamicevidence.facade.struct.EvidenceTypeNameKey;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetailsList;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails1;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetailsList;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetailsList1;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionKey;
import norvora.dynamicevidence.facade.struct.ModifyEffectiveFromDateDetails;
import norvora.dynamicevidence.facade.struct.ModifyEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataDetails;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataKey;
import norvora.dynamicevidence.facade.struct.ReadCodetableDetailsKey;
import norvora.dynamicevidence.facade.struct.ReadEffectiveFromDateDetails;
import norvora.dynamicevidence.facade.struct.ReadEffectiveFromDateKey;
import norvora.dynamicevidence.facade.struct.ReadEvidenceEditorInitialDataKey;
import norvora.dynamicevidence.facade.struct.ReadEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ReadEvidenceTypeKey;
import norvora.dynamicevidence.facade.struct.ReadToCopyEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ReadToCopyEvidenceTypeVersionKey;
import norvora.dynamicevidence.facade.struct.ReadUserLocaleDetails;
import norvora.dynamicevidence.facade.struct.ReadXMLMetadataDetails;
import norvora.dynamicevidence.facade.struct.ReadXMLMetadataKey;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.resource.impl.AppResourceUtil;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CTDisplayNameDetails;
import norvora.util.administration.struct.CTNameDisplayNameDetails;
import norvora.util.administration.struct.CTNameDisplayNameDetailsList;
import norvora.util.administration.struct.CTTranslationSearchKey;
import norvora.util.administration.struct.CodeTableAdminListAllTablesOut;
import norvora.util.administration.struct.CodeTableHeaderDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Facade implementation whose three collaborators are filled by Guice member injection in the
 * no-argument constructor, not by constructor parameters; public methods read or delegate through
 * them and the class holds no other state between calls.
 */
public class DynamicEvidenceAdmin extends
    norvora.dynamicevidence.facade.base.DynamicEvidenceAdmin {

  /**
   * Loads evidence type definitions by ID and lists the active types; used by the list, read and
   * editor methods.
   */
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Loads version definitions by ID and answers the per-type version queries: non-canceled,
   * in-edit, and active at a date.
   */
  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  /**
   * Performs the version-level writes and computes the activation and cancellation failure flags
   * shown in the version lists.
   */
  @Inject
  private DynamicEvidenceTypeVersionAdmin dynamicEvidenceTypeVersionAdmin;

  public DynamicEvidenceAdmin() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Builds the version list for one evidence type. Non-canceled versions are sorted by
   * StandardEvidenceTypeVersionDefComparator, and each row gets ID, status code, effective date,
   * version number, the two failure flags and its link flags. Example: with no in-edit version and
   * sorted versions [active v3, active v2], only v3 gets showNewInEditCopyLink; with an in-edit
   * version present, no row gets that link and the in-edit rows get showActivateAndEditLinks.
   */
  @Override
  public ListEvidenceTypeVersionDetailsList listEvidenceTypeVersions(
    final ListEvidenceTypeVersionKey key) throws AppException,
    InformationalException {

    ListEvidenceTypeVersionDetailsList evidenceTypeVersionDetailsList = new ListEvidenceTypeVersionDetailsList();

    final EvidenceTypeDef evidenceType = (EvidenceTypeDef) this.evidenceTypeDefDAO
      .get(key.evidenceTypeID);

    // get all non-cancelled evidence type versions of the given evidence type
    List<EvidenceTypeVersionDef> nonCanceledEvidenceTypeVersions =
      this.evidenceTypeVersionDefDAO.getNonCanceledEvidenceTypeVersions(evidenceType);

    // sort the above list of etvs
    Collections.sort(nonCanceledEvidenceTypeVersions,
      new StandardEvidenceTypeVersionDefComparator());

    // Check whether there are any IN-EDIT evidence type versions at the moment.
    final Set<EvidenceTypeVersionDef> inEditVersions =
      this.evidenceTypeVersionDefDAO.getInEditEvidenceTypeVersions(evidenceType);

    // A null set from the DAO counts the same as an empty one, so no in-edit version is assumed.
    final boolean hasIneditVersion =
      inEditVersions != null && inEditVersions.size() > 0;

    // Ensures the "New in-edit copy" link is shown for at most one version.
    boolean isNnewInEditCcopyLinkShown = false;

    // Row order follows the sort above, which decides which active version comes first and so
    // receives the copy link.
    for (EvidenceTypeVersionDef evidenceTypeVersion : nonCanceledEvidenceTypeVersions) {

      final ListEvidenceTypeVersionDetails evidenceTypeVersionDetails =
        new ListEvidenceTypeVersionDetails();

      evidenceTypeVersionDetails.evidenceTypeVersionID =
        evidenceTypeVersion.getID();
      evidenceTypeVersionDetails.recordStatus =
        evidenceTypeVersion.getStatus().getCode();
      evidenceTypeVersionDetails.effectiveFrom =
        evidenceTypeVersion.getEffectiveFromDate();

      /*
       * Set display indicators for actions in the following manner:
       * 1. If there are no in edit evidence type versions then the "New in-edit
       * copy" link is shown against the first active version in sort order.
       * 2. Otherwise the "Edit" and "Activate" links are shown for the in edit
       * versions and the "New in-edit copy" link is not shown.
       */
      if (!hasIneditVersion && !isNnewInEditCcopyLinkShown &&
        evidenceTypeVersion.isActive()) {

        evidenceTypeVersionDetails.showNewInEditCopyLink = true;
        // Latching the flag makes later active versions fall through to the else-if, where
        // isInEdit is false for them, so they get neither link.
        isNnewInEditCcopyLinkShown = true;

      } else if (evidenceTypeVersion.isInEdit()) {

        evidenceTypeVersionDetails.showActivateAndEditLinks = true;

      }

      evidenceTypeVersionDetails.versionNo =
        evidenceTypeVersion.getVersionNo();

      // activationFailedInd is calculated when listing versions
      evidenceTypeVersionDetails.activationFailedInd =
        this.dynamicEvidenceTypeVersionAdmin.isActivationFailed(evidenceTypeVersion);

      // cancellationFailedInd is calculated when listing versions
      evidenceTypeVersionDetails.cancellationFailedInd =
        this.dynamicEvidenceTypeVersionAdmin.isCancellationFailed(evidenceTypeVersion);

      evidenceTypeVersionDetailsList.dtls.addRef(evidenceTypeVersionDetails);
      // The delete link is not shown for versions pending activation or pending cancellation
      if (!evidenceTypeVersion.isPendingActivation()
        && !evidenceTypeVersion.isPendingCancellation()) {
        evidenceTypeVersionDetails.showDeleteLink = true;
      }

    }

    // An evidence type with no non-canceled versions yields an empty list.
    return evidenceTypeVersionDetailsList;
  }

  /**
   * Same rules and row flags as listEvidenceTypeVersions, but fills
   * ListEvidenceTypeVersionDetails1 rows, which also carry customInd from isCustom(); a change to
   * the link rules has to be made in both methods to keep the two lists consistent.
   */
  @Override
  public ListEvidenceTypeVersionDetailsList1 listEvidenceTypeVersions1(
    final ListEvidenceTypeVersionKey key) throws AppException,
    InformationalException {
    ListEvidenceTypeVersionDetailsList1 evidenceTypeVersionDetailsList =
      new ListEvidenceTypeVersionDetailsList1();

    final EvidenceTypeDef evidenceType = (norvora.dynamicevidence.definition.impl.EvidenceTypeDef) this.evidenceTypeDefDAO
      .get(key.evidenceTypeID);

    // get all non-cancelled evidence type versions of the given evidence type
    List<EvidenceTypeVersionDef> nonCanceledEvidenceTypeVersions =
      this.evidenceTypeVersionDefDAO.getNonCanceledEvidenceTypeVersions(evidenceType);

    // sort the above list of etvs
    Collections.sort(nonCanceledEvidenceTypeVersions,
      new StandardEvidenceTypeVersionDefComparator());

    // Check whether there are any IN-EDIT evidence type versions at the moment.
    final Set<EvidenceTypeVersionDef> inEditVersions =
      this.evidenceTypeVersionDefDAO.getInEditEvidenceTypeVersions(evidenceType);

    final boolean hasIneditVersion =
      inEditVersions != null && inEditVersions.size() > 0;

    // Ensures the "New in-edit copy" link is shown for at most one version.
    boolean isNnewInEditCcopyLinkShown = false;

    // The loop variable is typed as StandardEvidenceTypeVersionDef<Long>, which is the type whose
    // isCustom() is read below.
    for (StandardEvidenceTypeVersionDef<Long> evidenceTypeVersion : nonCanceledEvidenceTypeVersions) {

      final ListEvidenceTypeVersionDetails1 evidenceTypeVersionDetails =
        new ListEvidenceTypeVersionDetails1();

      evidenceTypeVersionDetails.evidenceTypeVersionID =
        evidenceTypeVersion.getID();
      evidenceTypeVersionDetails.recordStatus =
        evidenceTypeVersion.getStatus().getCode();
      evidenceTypeVersionDetails.effectiveFrom =
        evidenceTypeVersion.getEffectiveFromDate();
      evidenceTypeVersionDetails.customInd = evidenceTypeVersion.isCustom();

      /*
       * Set display indicators for actions in the following manner:
       * 1. If there are no in edit evidence type versions then the "New in-edit
       * copy" link is shown against the first active version in sort order.
       * 2. Otherwise the "Edit" and "Activate" links are shown for the in edit
       * versions and the "New in-edit copy" link is not shown.
       */
      if (!hasIneditVersion && !isNnewInEditCcopyLinkShown &&
        evidenceTypeVersion.isActive()) {

        evidenceTypeVersionDetails.showNewInEditCopyLink = true;
        isNnewInEditCcopyLinkShown = true;

      } else if (evidenceTypeVersion.isInEdit()) {

        evidenceTypeVersionDetails.showActivateAndEditLinks = true;

      }

      evidenceTypeVersionDetails.versionNo = evidenceTypeVersion.getVersionNo();

      // activationFailedInd is calculated when listing versions
      evidenceTypeVersionDetails.activationFailedInd =
        this.dynamicEvidenceTypeVersionAdmin.isActivationFailed(evidenceTypeVersion);

      // cancellationFailedInd is calculated when listing versions
      evidenceTypeVersionDetails.cancellationFailedInd =
        this.dynamicEvidenceTypeVersionAdmin.isCancellationFailed(evidenceTypeVersion);

      evidenceTypeVersionDetailsList.dtls.addRef(evidenceTypeVersionDetails);

      // The delete link is not shown for versions pending activation or pending cancellation
      if (!evidenceTypeVersion.isPendingActivation()
        && !evidenceTypeVersion.isPendingCancellation()) {

        evidenceTypeVersionDetails.showDeleteLink = true;

      }

    }

    return evidenceTypeVersionDetailsList;
  }

  /**
   * Lists every active evidence type with its CASEEVIDENCE code-table name and version number,
   * sorted by name ignoring case. showCreateNewVersionLink is set only when the type has no
   * non-canceled version, so a type whose versions are all canceled, or which has none, offers a
   * new version.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ListEvidenceTypeDetailsList listEvidenceTypes()
    throws AppException, InformationalException {

    ListEvidenceTypeDetailsList evidenceTypeDetailsList = new ListEvidenceTypeDetailsList();
    Set<EvidenceTypeDef> activeEvidenceTypes = this.evidenceTypeDefDAO.listAllActiveEvidenceTypes();
    // Rows are collected in a plain list first because a Set cannot be sorted in place; the
    // capacity matches the set size.
    List<ListEvidenceTypeDetails> tempEvidenceTypeDetailsList =
      new ArrayList<ListEvidenceTypeDetails>(activeEvidenceTypes.size());

    for (EvidenceTypeDef activeEvidenceType : activeEvidenceTypes) {

      final ListEvidenceTypeDetails evidenceTypeDetails = new ListEvidenceTypeDetails();

      evidenceTypeDetails.evidenceTypeID = activeEvidenceType.getID();
      evidenceTypeDetails.evidenceTypeName =
        AdminCodetableUtil.getNonCachedCodetableItemDescription(
          CASEEVIDENCE.TABLENAME, activeEvidenceType.getEvidenceTypeCode());

      evidenceTypeDetails.versionNo = activeEvidenceType.getVersionNo();

      // Show the create new version link when the evidence type has no
      // non-canceled evidence type versions
      if (!this.evidenceTypeVersionDefDAO.hasNonCanceledEvidenceTypeVersions(activeEvidenceType)) {
        evidenceTypeDetails.showCreateNewVersionLink = true;
      }

      tempEvidenceTypeDetailsList.add(evidenceTypeDetails);
    }

    Collections.sort(tempEvidenceTypeDetailsList,
      new Comparator<ListEvidenceTypeDetails>() {

        public int compare(
          final ListEvidenceTypeDetails evidenceType1,
          final ListEvidenceTypeDetails evidenceType2) {

          // Lowercasing both names makes the order case-insensitive, e.g. "benefit" sorts before
          // "Income" although 'I' is below 'b' in plain String order.
          return (evidenceType1.evidenceTypeName.toLowerCase()).compareTo(
            evidenceType2.evidenceTypeName.toLowerCase());
        }
      });

    // The sorted rows are appended in order, which is the order the screen receives.
    evidenceTypeDetailsList.dtls.addAll(tempEvidenceTypeDetailsList);

    return evidenceTypeDetailsList;
  }

  /**
   * Creates a new DynamicEvidenceTypeAdmin per call through its factory and passes the type ID
   * together with the caller's versionNo.
   */
  @Override
  public void cancelEvidenceType(
    CancelEvidenceTypeDetails details) throws AppException,
      InformationalException {

    final DynamicEvidenceTypeAdmin admin = DynamicEvidenceTypeAdminFactory.newInstance();
    admin.cancelEvidenceType(details.evidenceTypeID, details.versionNo);

  }

  /**
   * Delegates to the injected version admin with the version definition ID and the caller's
   * versionNo.
   */
  @Override
  public void cancelEvidenceTypeVersion(
    CancelEvidenceTypeVersionDetails details) throws AppException,
      InformationalException {

    this.dynamicEvidenceTypeVersionAdmin.cancelEvidenceTypeVersion(
      details.evidenceTypeVersionDefID, details.versionNo);

  }

  /**
   * Starts activation through prepareToActivateEvidenceTypeVersion rather than finishing it here;
   * while a version is pending activation the list methods hide its delete link.
   */
  @Override
  public void activateEvidenceTypeVersion(ActivateEvidenceTypeVersionDetails details)
    throws AppException, InformationalException {

    this.dynamicEvidenceTypeVersionAdmin.prepareToActivateEvidenceTypeVersion(
      details.evidenceTypeVersionDefID, details.versionNo);

  }

  /**
   * Passes the whole details struct unchanged to a new factory-made DynamicEvidenceTypeAdmin.
   */
  @Override
  public void createEvidenceType(
    CreateEvidenceTypeDetails details) throws AppException,
      InformationalException {

    final DynamicEvidenceTypeAdmin admin = DynamicEvidenceTypeAdminFactory.newInstance();
    admin.createEvidenceType(details);
  }

  /**
   * Unpacks the struct into type definition ID, effective date and XML metadata for the version
   * admin.
   */
  @Override
  public void createEvidenceTypeVersion(
    final CreateEvidenceTypeVersionDetails details) throws AppException,
      InformationalException {

    this.dynamicEvidenceTypeVersionAdmin.createEvidenceTypeVersion(
      details.evidenceTypeDefID, details.effectiveFromDate,
      details.xmlMetadata);
  }

  /**
   * Like createEvidenceType, hands the whole struct to a new factory-made
   * DynamicEvidenceTypeAdmin.
   */
  @Override
  public void modifyEvidenceType(ModifyEvidenceTypeDetails details)
    throws AppException, InformationalException {

    final DynamicEvidenceTypeAdmin admin = DynamicEvidenceTypeAdminFactory.newInstance();

    admin.modifyEvidenceType(details);

  }

  /**
   * Reads an evidence type with its localized name, definition and description for the program
   * locale. The definition falls back to the stored one when the localized read returns "", while
   * the description has no such fallback and is returned as read.
   */
  @Override
  public ReadEvidenceTypeDetails readEvidenceType(ReadEvidenceTypeKey key)
    throws AppException, InformationalException {

    ReadEvidenceTypeDetails details = new ReadEvidenceTypeDetails();

    EvidenceTypeDef evidenceType =
      (EvidenceTypeDef) this.evidenceTypeDefDAO.get(key.evidenceTypeID);
    // The program locale string goes to the one-argument Locale constructor, which treats the
    // whole string as the language; it is not split into language and country.
    Locale dLocale = new Locale(TransactionInfo.getProgramLocale());

    details.evidenceTypeId = evidenceType.getID();
    details.evidenceTypeName =
      AdminCodetableUtil.getNonCachedCodetableItemDescription(
        CASEEVIDENCE.TABLENAME, evidenceType.getEvidenceTypeCode());
    // logicalName has to be set before the two GeneralUtility reads below, which look up the
    // localized texts by it.
    details.logicalName = evidenceType.getLogicalName();
    details.securityGroupName = evidenceType.getSecurityGroupName();

    details.definition =
      GeneralUtility.readEvidenceTypeDefinition(details.logicalName, dLocale);
    // Fall back to the stored definition when no localized one exists
    if (details.definition.equals("")) {
      details.definition = evidenceType.getDefinition();
    }
    details.versionNo = evidenceType.getVersionNo();
    details.autoEndDateIndOpt = evidenceType.isAutoEndDating();
    details.maintenancePattern = evidenceType.getMaintenancePattern();
    details.description =
      GeneralUtility.readEvidenceTypeDescription(details.logicalName, dLocale);

    return details;

  }

  /**
   * Delegates with the source version ID and the chosen effective date; the list methods offer
   * this action on at most one active version, and only when no in-edit version exists.
   */
  @Override
  public void createInEditEvidenceTypeVersionCopy(
    CreateInEditEvidenceTypeVersionCopyDetails details)
    throws AppException, InformationalException {

    this.dynamicEvidenceTypeVersionAdmin.createInEditEvidenceTypeVersionCopy(
      details.evidenceTypeVersionID, details.effectiveFrom);

  }

  /**
   * Returns only the effective date of the version, without its version number or metadata.
   */
  @Override
  public ReadToCopyEvidenceTypeVersionDetails readToCopyEvidenceTypeVersion(
    ReadToCopyEvidenceTypeVersionKey key)
    throws AppException, InformationalException {

    EvidenceTypeVersionDef evidenceTypeVersion =
      (EvidenceTypeVersionDef) this.evidenceTypeVersionDefDAO.get(key.evidenceTypeVersionID);

    ReadToCopyEvidenceTypeVersionDetails details = new ReadToCopyEvidenceTypeVersionDetails();

    details.effectiveFrom = evidenceTypeVersion.getEffectiveFromDate();

    return details;

  }

  /**
   * Delegates the change with the caller's versionNo, which readEffectiveFromDate supplies.
   */
  @Override
  public void modifyEffectiveFromDate(ModifyEffectiveFromDateDetails details)
    throws AppException, InformationalException {

    this.dynamicEvidenceTypeVersionAdmin.modifyEffectiveFromDate(
      details.evidenceTypeVersionID, details.effectiveFrom, details.versionNo);

  }

  /**
   * Returns the version admin's result struct directly, with no mapping.
   */
  @Override
  public ModifyXMLMetadataDetails modifyXMLMetadata(
    ModifyXMLMetadataKey key)
    throws AppException, InformationalException {

    return this.dynamicEvidenceTypeVersionAdmin.modifyXMLMetadata(
      key.evidenceTypeVersionID, key.xmlMetadata, key.versionNo);

  }

  /**
   * Returns the effective date together with the versionNo, the value that callers of
   * modifyEffectiveFromDate pass back.
   */
  @Override
  public ReadEffectiveFromDateDetails readEffectiveFromDate(
    ReadEffectiveFromDateKey key) throws AppException,
      InformationalException {

    ReadEffectiveFromDateDetails details = new ReadEffectiveFromDateDetails();

    EvidenceTypeVersionDef evidenceTypeVersion =
      (EvidenceTypeVersionDef) this.evidenceTypeVersionDefDAO.get(key.evidenceTypeVersionID);

    details.effectiveFrom = evidenceTypeVersion.getEffectiveFromDate();
    details.versionNo = evidenceTypeVersion.getVersionNo();

    return details;
  }

  /**
   * Copies the XML and versionNo from the admin's ReadMetadataDetails into the facade struct;
   * modifyXMLMetadata takes a versionNo in its key as well.
   */
  @Override
  public ReadXMLMetadataDetails readXMLMetadata(ReadXMLMetadataKey key)
    throws AppException, InformationalException {

    ReadMetadataDetails metadataDetails = this.dynamicEvidenceTypeVersionAdmin.readXMLMetadata(
      key.evidenceTypeVersionID);

    ReadXMLMetadataDetails details = new ReadXMLMetadataDetails();

    details.xmlMetadata = metadataDetails.xmlMetadata;

    details.versionNo = metadataDetails.versionNo;

    return details;

  }

  /**
   * Maps the program user's locale through LOCALEEntry to its code, using "en" when that code is
   * null.
   */
  @Override
  public ReadUserLocaleDetails readUserLocale() throws AppException,
      InformationalException {

    ReadUserLocaleDetails details = new ReadUserLocaleDetails();

    details.userLocale =
      LOCALEEntry.get(
        ProgramLocale.getLocale(TransactionInfo.getProgramUser()).toString()).getCode();

    // Only a null code triggers the default; an empty code is returned as it is.
    if (details.userLocale == null) {
      details.userLocale = "en";
    }

    return details;

  }

  /**
   * Wraps only the failureReasons from the version admin's result into the facade struct.
   */
  @Override
  public ActivationFailureReasons viewActivationFailure(
    ActivationFailureKey key)
    throws AppException, InformationalException {

    ActivationFailureReasons activationFailureReasons =
      new ActivationFailureReasons();

    activationFailureReasons.failureReasons = this.dynamicEvidenceTypeVersionAdmin.viewActivationFailure(
      key.evidenceTypeVersionDefID).failureReasons;

    return activationFailureReasons;

  }

  /**
   * Wraps only the failureReasons from the version admin's result, as viewActivationFailure does
   * for activation.
   */
  @Override
  public CancellationFailureReasons viewCancellationFailure(
    CancellationFailureKey key)
    throws AppException, InformationalException {

    CancellationFailureReasons cancellationFailureReasons =
      new CancellationFailureReasons();

    cancellationFailureReasons.failureReasons = this.dynamicEvidenceTypeVersionAdmin.viewCancellationFailure(
      key.evidenceTypeVersionDefID).failureReasons;

    return cancellationFailureReasons;
  }

  /**
   * Gathers everything the evidence editor needs in one call: the other active evidence types,
   * every code table as a "name,displayName" entry, the case participant role types, and the
   * editor's localized properties. The first three lists are then sorted by sortInitialData; the
   * properties keep the iteration order of Properties, which is not defined.
   */
  @Override
  public EvidenceEditorInitialData readEvidenceEditorInitialData(
    ReadEvidenceEditorInitialDataKey key)
    throws AppException, InformationalException {
    EvidenceEditorInitialData initialData =
      new EvidenceEditorInitialData();
    // Stays null when the version has no linked type; see the catch below.
    String excludedEvidenceTypeCode = null;
    EvidenceTypeVersionDef evidenceTypeVersionDef =
      (EvidenceTypeVersionDef) this.evidenceTypeVersionDefDAO.get(
        key.evidenceTypeVersionID);

    try {
      excludedEvidenceTypeCode =
        evidenceTypeVersionDef.getEvidenceTypeDef().getEvidenceTypeCode();

    } catch (RecordNotFoundException e) {
      // ignore exception if etv is not linked to etd
    }

    // Because excludedEvidenceTypeCode may be null and equals(null) is false, a version with no
    // linked type gets every active type listed; otherwise its own type is left out, e.g. code X
    // is skipped for a version of type X.
    for (EvidenceTypeDef evidenceType : this.evidenceTypeDefDAO.listAllActiveEvidenceTypes()) {

      String evidenceTypeCode = evidenceType.getEvidenceTypeCode();

      if (!evidenceTypeCode.equals(excludedEvidenceTypeCode)) {

        ActiveEvidenceTypeDetails details = new ActiveEvidenceTypeDetails();
        details.evidenceTypeCode = evidenceTypeCode;
        // Uses CodeTable.getOneItem in the program locale rather than the AdminCodetableUtil
        // lookup used elsewhere in this class.
        details.evidenceTypeName = CodeTable.getOneItem(
          CASEEVIDENCE.TABLENAME, evidenceTypeCode, TransactionInfo.getProgramLocale());

        initialData.activeEvidenceTypes.add(details);
      }
    }

    final CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();
    // Lists every code table known to code table admin; one translation search by program locale
    // follows for each table below.
    final CodeTableAdminListAllTablesOut tables = codeTableAdminObj.listAllTables();

    for (CodeTableHeaderDetails tableDetais : tables.dtls) {

      String tableName = tableDetais.tableName;
      // The table name doubles as the display name unless a non-empty translation is found.
      String displayName = tableName;

      AllCodetablesDetails details = new AllCodetablesDetails();
      // Use the localized display name of the code table where one exists
      final CTTranslationSearchKey translationSearchKey = new CTTranslationSearchKey();
      translationSearchKey.tableName = tableName;
      translationSearchKey.localeId = TransactionInfo.getProgramLocale();
      CTDisplayNameDetails result =
        CodeTableAdminFactory.newInstance().searchTableNameByLocale(
          translationSearchKey);

      if (result != null && result.text != null && result.text.length() > 0) {
        displayName = result.text;
      }
      // Example: table CT_A with translation "Alpha" gives "CT_A,Alpha", and with none gives
      // "CT_A,CT_A"; since the string starts with the table name, the later sort orders by table
      // name first.
      details.codetableName = tableName + "," + displayName;

      initialData.allCodetables.add(details);

    }

    // Every item of the role type table in the program locale, keyed by code; each code and
    // description pair becomes one row.
    LinkedHashMap<String, String> cprTypeItems = CodeTable.getAllItems(
      CASEPARTICIPANTROLETYPE.TABLENAME, TransactionInfo.getProgramLocale());

    for (String code : cprTypeItems.keySet()) {
      CaseParticipantRoleTypeCodetableItemDetails details =
        new CaseParticipantRoleTypeCodetableItemDetails();
      details.caseParticipantRoleTypeCode = code;
      details.description = cprTypeItems.get(code);
      initialData.caseParticipantRoleTypeItems.add(details);

    }

    // Resolves the user's locale code through LOCALEEntry and parses it back to a Locale to pick
    // the localized editor properties resource.
    String userLocale =
      LOCALEEntry.get(
        ProgramLocale.getLocale(TransactionInfo.getProgramUser()).toString()).getCode();

    Properties editorProperties = AppResourceUtil.getPropertiesResource(
      LocalizablePropertiesNamingStrategy.getEvidenceEditorPropertiesName(),
      ProgramLocale.parseLocale(userLocale));

    for (Object propertyKey : editorProperties.keySet()) {

      EvidenceEditorPropertyDetails details = new EvidenceEditorPropertyDetails();
      details.key = (String) propertyKey;
      details.value = editorProperties.getProperty(details.key);
      initialData.evidenceEditorProperties.add(details);

    }

    // Sorting comes last so it covers all rows added above.
    sortInitialData(initialData);

    return initialData;

  }

  /**
   * Sorts the three lists in place, each case-insensitively by its display text;
   * evidenceEditorProperties is left unsorted.
   */
  private void sortInitialData(final EvidenceEditorInitialData initialData) {

    Collections.sort(initialData.activeEvidenceTypes,
      new EvidenceTypeNameComparator());

    Collections.sort(initialData.allCodetables,
      new CodetableNameComparator());

    Collections.sort(initialData.caseParticipantRoleTypeItems,
      new CaseParticipantRoleTypeComparator());
  }

  /**
   * Orders active evidence types by name, ignoring case; as a non-static inner class each instance
   * holds a reference to the enclosing facade.
   */
  class EvidenceTypeNameComparator
    implements Comparator<ActiveEvidenceTypeDetails> {

    public int compare(final ActiveEvidenceTypeDetails firstEvidenceType,
      final ActiveEvidenceTypeDetails secondEvidenceType) {

      return firstEvidenceType.evidenceTypeName.compareToIgnoreCase(secondEvidenceType.evidenceTypeName);
    }

  }

  /**
   * Compares the whole "name,displayName" string ignoring case, so the table name decides the
   * order and the display name only breaks ties.
   */
  class CodetableNameComparator implements Comparator<AllCodetablesDetails> {

    public int compare(final AllCodetablesDetails firstCodatable,
      final AllCodetablesDetails secondCodetable) {

      return firstCodatable.codetableName.compareToIgnoreCase(secondCodetable.codetableName);
    }

  }

  /**
   * Orders role types by description, ignoring case; codes play no part in the order.
   */
  class CaseParticipantRoleTypeComparator
    implements Comparator<CaseParticipantRoleTypeCodetableItemDetails> {

    public int compare(final CaseParticipantRoleTypeCodetableItemDetails cprDetails1,
      final CaseParticipantRoleTypeCodetableItemDetails cprDetails2) {

      return cprDetails1.description.compareToIgnoreCase(cprDetails2.description);
    }
  }

  /**
   * Returns the enabled items of a code table named either by table name or by display name. The
   * key is matched case-insensitively against the display names found by
   * searchByCodeTableDisplayName; the first match replaces it with the real table name, and with
   * no match the key is used as the table name. Items come back sorted by description, with the
   * table's default code when it has one.
   */
  @Override
  public CodetableDetails readCodetableDetails(
    ReadCodetableDetailsKey key)
    throws AppException, InformationalException {

    final CodetableDetails codetableDetails = new CodetableDetails();
    String codetableName = key.codetableName; // key.codetableName could also be the display name of the code table. Get table name from display name.
    final CTNameDisplayNameDetailsList detailsList =
      CodeTableAdminFactory.newInstance().searchByCodeTableDisplayName(
        codetableName);

    for (CTNameDisplayNameDetails details : detailsList.dtls) {

      // Example: key "alpha" and a result with displayName "Alpha" and tableName CT_A turns the
      // key into CT_A; a key that already is a table name and matches no display name passes
      // through unchanged.
      if (codetableName.equalsIgnoreCase(details.displayName)) {

        codetableName = details.tableName;
        break;
      }

    }

    final LinkedHashMap<String, String> cachedEnabledItems =
      CodeTable.getAllEnabledItems(codetableName, TransactionInfo.getProgramLocale());

    // A null map leaves the struct empty, with no items and no default code.
    if (cachedEnabledItems != null) {
      // instantiate the map object in order to allow it to be mutated
      final LinkedHashMap<String, String> enabledItems = new LinkedHashMap<String, String>(cachedEnabledItems);
      // Blank or whitespace-only defaults are ignored, so defaultCode stays unset.
      final String defaultCode = CodeTable.getDefaultItem(codetableName);
      if (defaultCode != null && defaultCode.trim().length() > 0) {
        codetableDetails.defaultCode = defaultCode;
      }
      final Set<Map.Entry<String, String>> enabledItemsSet = enabledItems.entrySet();
      for (Map.Entry<String, String> item : enabledItemsSet) {
        CodetableItemDetails itemDetails = new CodetableItemDetails();
        itemDetails.code = item.getKey();
        StringBuffer descDetails = new StringBuffer();
        // getParentDetails writes the row's description text into the buffer from the table name,
        // code and item description.
        AdminCodetableUtil.getParentDetails(codetableName, itemDetails.code,
          item.getValue(), descDetails);
        itemDetails.description = descDetails.toString();
        codetableDetails.dtls.add(itemDetails);
      }

      Collections.sort(codetableDetails.dtls,
        new Comparator<CodetableItemDetails>() {

          public int compare(CodetableItemDetails ctd1,
            CodetableItemDetails ctd2) {

            // Case-sensitive comparison, unlike the editor sorts, so descriptions starting in
            // uppercase come before those starting in lowercase.
            return ctd1.description.compareTo(ctd2.description);
          }
        });

      return codetableDetails;
    }

    return codetableDetails;
  }

  /**
   * Lists the attributes of the evidence type version active today for the code in key.name, as
   * name, data type code and code table name. Time-typed attributes are dropped, and attributes
   * without code table options get an empty code table name instead of null.
   */
  @Override
  public AttributeNameDetails readEvidenceTypeAttributes(
    EvidenceTypeNameKey key)
    throws AppException, InformationalException {

    AttributeNameDetails attributeNameDetails = new AttributeNameDetails();
    String etCode = key.name;
    // Uses Date.getCurrentDate(), so the result follows whichever version is active on the day of
    // the call.
    EvidenceTypeVersionDef etv = evidenceTypeVersionDefDAO.getActiveEvidenceTypeVersionAtDate(
      etCode, Date.getCurrentDate());
    List<DataAttribute> dataAttributes = etv.getDataAttributes();

    for (DataAttribute attribute : dataAttributes) {

      DE_DATATYPEEntry dataTypeEntry =
        attribute.getDomainType().getDataType();

      // Attributes of the time data type are excluded from the list of attributes
      if (!dataTypeEntry.equals(DE_DATATYPEEntry.DE_TIME)) {

        AttributeNameItemDetails itemDetails = new AttributeNameItemDetails();
        itemDetails.name = attribute.getName();
        itemDetails.dataType = dataTypeEntry.getCode();

        DomainType domainType = attribute.getDomainType();

        if (domainType.getCodeTableOptions() != null) {
          itemDetails.codetableName =
            domainType.getCodeTableOptions().getCodetableName();
        } else {
          itemDetails.codetableName = "";
        }

        attributeNameDetails.dtls.add(itemDetails);
      }
    }

    return attributeNameDetails;
  }

  /**
   * Builds the activation message text for a version: the CASEEVIDENCE name of its type and its
   * formatted effective date fill the arguments of ACTIVATE_EVIDENCE_MSG.
   */
  @Override
  public ActivationDescription activationDescriptionMsg(
    ActivateEvidenceTypeVersionDetails details) throws AppException,
    InformationalException {
    ActivationDescription activationDescription =
      new ActivationDescription();

    EvidenceTypeVersionDef evidenceTypeVersionDef =
      (EvidenceTypeVersionDef) this.evidenceTypeVersionDefDAO.get(
        details.evidenceTypeVersionDefID);

    // Unlike readEvidenceEditorInitialData, a RecordNotFoundException from getEvidenceTypeDef is
    // not caught here, so it reaches the caller.
    String evidenceName =
      AdminCodetableUtil.getNonCachedCodetableItemDescription(
        CASEEVIDENCE.TABLENAME,
        evidenceTypeVersionDef.getEvidenceTypeDef().getEvidenceTypeCode());

    Date effectiveDate = evidenceTypeVersionDef.getEffectiveFromDate();

    String formattedDate = DateUtil.formatDate(effectiveDate);

    // Argument order matters: the evidence name is the first argument and the formatted date the
    // second.
    LocalisableString description =
      new LocalisableString(DYNAMICEVIDENCEGENERAL.ACTIVATE_EVIDENCE_MSG).arg(
        evidenceName).arg(formattedDate);

    activationDescription.activationDescription = description.getMessage();

    return activationDescription;
  }

}
