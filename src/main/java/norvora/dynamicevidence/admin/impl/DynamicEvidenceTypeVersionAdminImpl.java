package norvora.dynamicevidence.admin.impl;

import com.google.inject.Inject;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.codetable.impl.DynamicEvidenceExceptionRelatedTypeEntry;
import norvora.codetable.impl.ExceptionProcessingStatusEntry;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.LocalizablePropertiesNamingStrategy;
import norvora.dynamicevidence.definition.impl.StandardEvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersion;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersionDAO;
import norvora.dynamicevidence.definition.impl.validation.impl.MetadataValidationHandler;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEADMINISTRATIONExceptionCreator;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.util.impl.ValidationMessage;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.exceptionprocessing.impl.MaintainOfflineException;
import norvora.exceptionprocessing.impl.MaintainOfflineExceptionImpl;
import norvora.exceptionprocessing.impl.OfflineException;
import norvora.exceptionprocessing.impl.OfflineExceptionDAO;
import norvora.ieg.codetable.RESOURCESTORECATEGORY;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordChangedException;
import norvora.util.fact.DeferredProcessingFactory;
import norvora.util.intf.DeferredProcessing;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.Date;

import java.util.Properties;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Default implementation of the evidence type version service.
 */
public class DynamicEvidenceTypeVersionAdminImpl implements
  DynamicEvidenceTypeVersionAdmin {

  @Inject
  EvidenceTypeDefDAO evidenceTypeDAO;

  @Inject
  EventDispatcherFactory<EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents> dispatcher;

  @Inject
  EvidenceTypeVersionDefDAO evidenceTypeVersionDAO;

  /**
   * Default constructor.
   */
  public DynamicEvidenceTypeVersionAdminImpl() {

    // Members are injected here so the @Inject fields are filled even when this class is created
    // with new rather than by the injector.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * XML attribute name for the ID used within the metadata editor for linking
   * dynamic evidence items to localizable text.
   */
  private static final String kInternalIDAttriubte = "internalID"; //$NON-NLS-1$

  /**
   * XML attribute name for the ID used within metadata for linking dynamic
   * evidence items to localizable text.
   */
  private static final String kIDAttribute = "id"; //$NON-NLS-1$

  @Inject
  private OfflineExceptionDAO offlineExceptionDAO;

  @Inject
  private WMEvidenceTypeVersionDAO wmEvidenceTypeVersionDAO;

  @Override
  public EvidenceTypeVersionDef createEvidenceTypeVersion(
    final Long evidenceTypeDefID, final Date effectiveFromDate,
    String xmlMetadata) throws InformationalException {

    // Effective from date is mandatory
    if (effectiveFromDate == null
      || effectiveFromDate.equals(Date.kZeroDate)) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_MANDATORY_EFFECTIVE_FROM_DATE());
    }

    // The evidence type is read before failIfErrorsExist because the precondition checks need it.
    final EvidenceTypeDef evidenceTypeDef = (EvidenceTypeDef) evidenceTypeDAO
      .get(evidenceTypeDefID);

    preConditionsCheckOnEvidenceTypeForNewEvidenceTypeVersions(
      evidenceTypeDef);

    // This is reached only after both the date check and the evidence type checks have added their
    // errors, so all of them are reported together. Nothing is inserted when any error exists.
    ValidationHelper.failIfErrorsExist();

    final EvidenceTypeVersionDef newVersion = evidenceTypeVersionDAO
      .newInstance();

    // Move localizable text out of the metadata into properties
    if (xmlMetadata != null && xmlMetadata.trim().length() > 0) {

      final Document document = XmlTools.parseXmlText(xmlMetadata);
      final Properties properties = new Properties();

      // This runs on the parsed copy; the text stored below is the reserialised document without
      // internalID attributes and element text.
      walkTreeToStripOffExternalData(document.getDocumentElement(), properties);

      xmlMetadata = XmlTools.convertDocumentToText(document);
      // Properties are set only when the metadata is non-blank. Null or whitespace-only metadata
      // is stored as given, with no properties.
      newVersion.setProperties(properties);
    }

    newVersion.setEffectiveFromDate(effectiveFromDate);
    newVersion.setXmlMetadata(xmlMetadata);
    newVersion.setCustom(GeneralUtility.isCustomizedVersion());
    newVersion.setEvidenceTypeDef(evidenceTypeDef);

    newVersion.insert();

    try {
      dispatcher.get(EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents.class)
        .postInsert(newVersion);
    } catch (final AppException e) {
      // A failing postInsert listener does not undo the insert. Its exception becomes a validation
      // error, and the new version is still returned.
      ValidationHelper.addValidationError(e);
    }
    return newVersion;
  }

  @Override
  public void cancelEvidenceTypeVersion(final Long evidenceTypeVersionDefID,
    int versionNo) throws InformationalException, AppException {

    final EvidenceTypeVersionDef evidenceTypeVersion = (EvidenceTypeVersionDef) evidenceTypeVersionDAO
      .get(evidenceTypeVersionDefID);

    // Does this evidence type version have associated live evidence data?
    if (evidenceTypeVersionDAO.hasLiveEvidenceData(evidenceTypeVersion)) {

      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_VERSION_HAS_LIVE_DATA());
    }

    // Work Flow - cancellation
    final DET_VERSIONSTATUSEntry statusBeforeCancellation = evidenceTypeVersion
      .getStatus();

    // The status is read above, before this call, so cancelEvidence records the state the version
    // was in rather than the one prepareToCancel leaves.
    evidenceTypeVersion.prepareToCancel(evidenceTypeVersion.getVersionNo());

    // Schedule for cancellation
    cancelEvidence(evidenceTypeVersion, statusBeforeCancellation);

  }

  @Override
  public void prepareToActivateEvidenceTypeVersion(
    final Long evidenceTypeVersionDefID, int versionNo)
    throws AppException, InformationalException {
    // The steps run in this order: hard and informational validation, then metadata validation,
    // then the resource store insert, then the status change and scheduling. Properties therefore
    // reach the resource store before the version is scheduled for activation.
    final EvidenceTypeVersionDef evidenceTypeVersion = (EvidenceTypeVersionDef) evidenceTypeVersionDAO
      .get(evidenceTypeVersionDefID);

    // Validation on activation
    validateOnActivate(evidenceTypeVersion);

    // SL Metadata validation
    MetadataValidationHandler.newInstance().doFullValidation(
      evidenceTypeVersion);

    versionNo = evidenceTypeVersion.getVersionNo();

    // Insert the properties into the resource store, so that they are available
    // at metadata run time
    insertLocalizablePropertiesIntoResourceStore(evidenceTypeVersion);

    // Work Flow - activation
    evidenceTypeVersion.prepareToActivate(versionNo);

    // Schedule activation with deferred processing
    activateEvidence(evidenceTypeVersion);
    // The listeners are notified only after the work flow item exists and the deferred process has
    // been started.
    dispatcher.get(EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents.class)
      .postActivatePreparation(evidenceTypeVersion);
  }

  /**
   * Creates a new work flow item for evidence activation and schedules the
   * evidence version for activation.
   *
   * @param evidenceTypeVersion
   * @throws AppException
   * @throws InformationalException
   */
  protected void activateEvidence(
      final EvidenceTypeVersionDef evidenceTypeVersion) throws AppException,
      InformationalException {
    final DeferredProcessing deferredProcessingObj = DeferredProcessingFactory
        .newInstance();

    final WMEvidenceTypeVersion wmEvidenceTypeVersion = wmEvidenceTypeVersionDAO
        .newInstance();
    wmEvidenceTypeVersion.setEvidenceTypeVersionDef(evidenceTypeVersion);
    // The from-state is always INEDIT here. isActivationFailed looks for exactly this INEDIT to
    // ACTIVE pair.
    wmEvidenceTypeVersion
        .setFromState(DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.INEDIT));
    wmEvidenceTypeVersion
        .setToState(DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.ACTIVE));
    wmEvidenceTypeVersion.insert();

    // The work flow item ID is the only key handed to the deferred process, so the item must be
    // inserted first. The error handler is given as a class name string, so renaming that class
    // breaks this only at run time.
    deferredProcessingObj.startProcess("ACTIVATEDYNAMICEVIDENCE",
        wmEvidenceTypeVersion.getID(),
        "norvora.dynamicevidence.sl.impl.ActivationErrorHandler");
  }

  @Override
  public EvidenceTypeVersionDef createInEditEvidenceTypeVersionCopy(
    final Long evidenceTypeVersionDefID, final Date effectiveFrom)
    throws InformationalException {

    final EvidenceTypeVersionDef evidenceTypeVersion = (EvidenceTypeVersionDef) evidenceTypeVersionDAO
      .get(evidenceTypeVersionDefID);

    // Effective from date is mandatory
    if (effectiveFrom == null || effectiveFrom.equals(Date.kZeroDate)) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_MANDATORY_EFFECTIVE_FROM_DATE());
    }

    // Check if template supplied is an active evidence type version
    prerequisiteCheckOnTemplateEvidenceTypeVersion(evidenceTypeVersion);

    final EvidenceTypeDef evidenceTypeDef = evidenceTypeVersion
      .getEvidenceTypeDef();

    // Check if there is an existing INEDIT version or evidence awaiting activation
    preConditionsCheckOnEvidenceTypeForNewEvidenceTypeVersions(
      evidenceTypeDef);

    ValidationHelper.failIfErrorsExist();

    final EvidenceTypeVersionDef newVersion = evidenceTypeVersionDAO
      .newInstance();

    newVersion.setEffectiveFromDate(effectiveFrom);

    newVersion.setXmlMetadata(evidenceTypeVersion.getXmlMetadata());
    // The copy takes the template's metadata and its stored properties as they are. The new
    // effective date comes from the argument, not the template.
    newVersion.setProperties(
      evidenceTypeVersion.getLocalizableProperties(null));
    newVersion.setCustom(GeneralUtility.isCustomizedVersion());
    newVersion.setEvidenceTypeDef(evidenceTypeDef);

    newVersion.insert();

    try {
      dispatcher.get(EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents.class)
        .postInsert(newVersion);
    } catch (final AppException e) {
      ValidationHelper.addValidationError(e);
    }
    return newVersion;
  }

  @Override
  public void modifyEffectiveFromDate(final Long evidenceTypeVersionDefID,
    final Date effectiveFrom, int versionNo) throws InformationalException {

    final EvidenceTypeVersionDef evidenceTypeVersion = (EvidenceTypeVersionDef) evidenceTypeVersionDAO
      .get(evidenceTypeVersionDefID);

    // Active version?
    if (evidenceTypeVersion.isActive()) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED());
    }
    // Cancelled version?
    else if (evidenceTypeVersion.isCanceled()) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED());
    }

    versionNo = evidenceTypeVersion.getVersionNo();

    evidenceTypeVersion.setEffectiveFromDate(effectiveFrom);
    evidenceTypeVersion.modify(Integer.valueOf(versionNo));
  }

  @Override
  public ModifyXMLMetadataDetails modifyXMLMetadata(
    final Long evidenceTypeVersionDefID, String xmlMetadata, int versionNo)
    throws InformationalException, AppException {

    final ModifyXMLMetadataDetails modifyMetadataDetails = new ModifyXMLMetadataDetails();
    final EvidenceTypeVersionDef evidenceTypeVersion = (EvidenceTypeVersionDef) evidenceTypeVersionDAO
      .get(evidenceTypeVersionDefID);

    // Asserts for active and cancelled versions
    validateOnMetadataModify(evidenceTypeVersion, modifyMetadataDetails);

    // Active and cancelled versions return before the metadata is parsed, with hasFailed set and a
    // localised message.
    if (modifyMetadataDetails.hasFailed) {
      return modifyMetadataDetails;
    }

    // Strip off external data i.e. convert text from the
    // meta data navigator XML tree, to properties
    final Document document = XmlTools.parseXmlText(xmlMetadata);
    final Properties properties = new Properties();

    // The properties built here replace the version's properties entirely. Ids whose text was
    // removed from the metadata are no longer carried over.
    walkTreeToStripOffExternalData(document.getDocumentElement(), properties);

    xmlMetadata = XmlTools.convertDocumentToText(document);

    evidenceTypeVersion.setXmlMetadata(xmlMetadata);
    evidenceTypeVersion.setProperties(properties);

    // Dispatch event
    dispatcher.get(EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents.class)
      .preModifyMetadata(evidenceTypeVersion);

    // Report informational messages if any
    if (ValidationUtil.hasInformational()) {

      // preModifyMetadata runs before this check, so informationals raised by its listeners are
      // included. When any exist, the method returns before modify and postModifyMetadata.
      return addInformationalMessagesToModifyResult(versionNo,
        modifyMetadataDetails);
    }

    // No errors, so try to save changes
    try {

      // Check whether the user is asking us to save changes to a version
      // that has gone stale
      evidenceTypeVersion.modify(Integer.valueOf(versionNo));
      // The version number after the save is returned so the caller's next modify can pass the
      // stale record check.
      modifyMetadataDetails.versionNo = evidenceTypeVersion.getVersionNo();
    } catch (final RecordChangedException e) {

      // A stale version number is reported in the result struct rather than thrown, and
      // postModifyMetadata is not dispatched.
      modifyMetadataDetails.hasFailed = true;

      // Report message with the supplied program locale
      modifyMetadataDetails.errorMessage = e
        .getMessage(TransactionInfo.getProgramLocale());

      // Supply the correct version number
      modifyMetadataDetails.versionNo = versionNo;

      return modifyMetadataDetails;
    }

    // Dispatch event
    dispatcher.get(EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents.class)
      .postModifyMetadata(evidenceTypeVersion);

    return modifyMetadataDetails;
  }

  @Override
  public ReadMetadataDetails readXMLMetadata(
    final Long evidenceTypeVersionID) {
    final EvidenceTypeVersionDef evidenceTypeVersion = (EvidenceTypeVersionDef) evidenceTypeVersionDAO
      .get(evidenceTypeVersionID);

    final String xmlMetadata = evidenceTypeVersion.getXmlMetadata();
    final int versionNo = evidenceTypeVersion.getVersionNo();

    final Properties properties = evidenceTypeVersion
      .getLocalizableProperties(null);

    // Package up the results in the struct
    final ReadMetadataDetails details = createReadMetadataDetailsStruct(
      xmlMetadata, properties, versionNo);

    return details;
  }

  /**
   * Convert xml metadata into an XML document, and use the supplied
   * locale-specific properties to provide external labels for localizable
   * elements. These elements must have id attributes because this is how the
   * metadata elements are associated with properties. The id attribute of each
   * element is used to look up the properties and then the associated text is
   * inserted as a text node child element. The xml document (with localizable
   * text) is then returned as a string.
   *
   * @param xmlMetadata The xml metadata to be amended by inserting the
   *          localizable text.
   * @param properties The locale specific property values.
   * @param versionNo The version number.
   * @return {@link ReadMetadataDetails} details.
   */
  private static ReadMetadataDetails createReadMetadataDetailsStruct(
    String xmlMetadata, final Properties properties, final int versionNo) {

    // Blank or null metadata is returned unchanged, together with the version number.
    final ReadMetadataDetails details = new ReadMetadataDetails();

    // If there is no xml metadata there is nothing to do.
    if (xmlMetadata != null && xmlMetadata.trim().length() > 0) {

      // Parse text into a document
      final Document document = XmlTools.parseXmlText(xmlMetadata);

      // Insert external data (text) for the elements identified in the xml
      // tree (as opposed to the element attributes).
      walkTreeToInsertExternalData(document.getDocumentElement(), properties);

      // Convert document into text
      xmlMetadata = XmlTools.convertDocumentToText(document);
    }

    // Update details struct
    details.xmlMetadata = xmlMetadata;
    // This is the current record version, which the caller passes back to modifyXMLMetadata.
    details.versionNo = versionNo;

    return details;
  }

  private static void walkTreeToInsertExternalData(final Node startNode,
    final Properties props) {

    // If appropriate insert localizable text into node tree
    insertLocalizableText(startNode, props);

    // Generalised way of walking tree to apply a generic function to each
    // element of a tree
    Node child = startNode.getFirstChild();
    // The text node appended by insertLocalizableText for this node becomes one of its children
    // and is visited here. It is ignored because it is not an element.
    while (child != null) {
      walkTreeToInsertExternalData(child, props);
      child = child.getNextSibling();
    }
  }

  /**
   * If the specified node has an id attribute, create a child text element with
   * the text contained in the corresponding properties.
   *
   * @param node The node from the xml tree to insert localizable text into.
   * @param props The properties containing the localizable text.
   */
  private static void insertLocalizableText(final Node node,
    final Properties props) {

    // Look for elements containing 'id' attribute
    if (node.getNodeType() == Node.ELEMENT_NODE) {

      final NamedNodeMap attributes = node.getAttributes();

      // Does this element have an ID
      final Node idDAttributeNode = attributes.getNamedItem(kIDAttribute);

      if (idDAttributeNode != null) {

        // Get the ID value
        final String idAttibute = idDAttributeNode.getNodeValue();

        // Ids that are empty, or that have no entry in props, get no text. A null props leaves the
        // whole tree unchanged.
        if (props != null && idAttibute != null && idAttibute.length() > 0) {

          // Look up the provided properties and get the value for this ID
          final String text = props.getProperty(idAttibute);

          if (text != null) {

            // Now add this to the document
            final Node textNode = node.getOwnerDocument()
              .createTextNode(text);
            // The text is appended after any existing children. stripOffLocalizableText reads back
            // only a first child, so text placed here is picked up again only when the element has
            // no other children.
            node.appendChild(textNode);
          }
        }
      }
    }

  }

  /**
   * Walk through the entire document top to bottom (depth first) applying two
   * operations to each element: <br>
   * a) Strip off 'internalID' attributes <br>
   * b) Put the text of those elements containing 'id' attributes into the
   * properties, then remove the text from the document.
   */
  private static void walkTreeToStripOffExternalData(final Node startNode,
    final Properties props) {

    // Remove editor application specific internal id
    stripOffEditorInternalID(startNode);

    // Remove external data (text) for localizable elements
    stripOffLocalizableText(startNode, props);

    // Generalised way of walking tree to apply a generic function to each
    // element of a tree
    Node child = startNode.getFirstChild();
    // The child is fetched only after both strip operations have run on the parent, so the
    // recursion sees the tree without the removed text node. The next sibling is read after the
    // recursive call; this holds because the recursion removes only grandchildren.
    while (child != null) {
      walkTreeToStripOffExternalData(child, props);
      child = child.getNextSibling();
    }
  }

  /**
   * If the specified node has an internal ID attribute, remove it.
   *
   * @param node The node from the xml tree to remove the editor id attribute
   *          from.
   */
  private static void stripOffEditorInternalID(final Node node) {

    // Only elements carry attributes
    if (node.getNodeType() == Node.ELEMENT_NODE) {

      final NamedNodeMap attributes = node.getAttributes();

      // Does this element have an internal ID attribute?
      final Node internalIDAttribute = attributes
        .getNamedItem(kInternalIDAttriubte);

      // Remove the attribute only if it is present
      if (internalIDAttribute != null) {
        // Only the editor's internalID is removed; the id attribute stays because it keys the
        // properties.
        attributes.removeNamedItem(kInternalIDAttriubte);
      }
    }
  }

  /**
   * If the specified node has an id attribute, look for an associated text
   * element. If found, add the text to the properties and remove it from the
   * original xml document.
   *
   * @param node The node from the xml tree to strip out localizable text from.
   * @param props The properties where localizable text is to be put.
   */
  private static void stripOffLocalizableText(final Node node,
    final Properties props) {

    // We need to target the elements that have
    // id attributes. Look for the corresponding
    // text element.
    if (node.getNodeType() == Node.ELEMENT_NODE) {

      final NamedNodeMap attributes = node.getAttributes();

      // Does this element have an ID
      final Node idDAttributeNode = attributes.getNamedItem(kIDAttribute);

      if (idDAttributeNode != null) {

        // Only the element's first child is examined, and only when it is a text node. For <label
        // id="a">Hello<b/></label> the property a=Hello is stored and <b/> stays. If the first
        // child is an element or a comment, nothing is extracted.
        final Node textNode = node.getFirstChild();

        if (textNode != null && textNode.getNodeType() == Node.TEXT_NODE) {

          final String idAttibute = idDAttributeNode.getNodeValue();
          final String text = textNode.getNodeValue();

          // Properties.put overwrites, so when two elements share an id, the text of the later one
          // in document order wins.
          props.put(idAttibute, text);
          // The text node is removed before walkTreeToStripOffExternalData reads getFirstChild, so
          // the walk never visits it. The stored metadata keeps the id attribute as the only link
          // to the text.
          node.removeChild(textNode);
        }
      }
    }

  }

  /**
   * Inserts the properties as a resource in resource store, when the evidence
   * version is activated.
   *
   * @param evidenceTypeVersion The evidence type version to activate.
   * @throws InformationalException
   */
  private static void insertLocalizablePropertiesIntoResourceStore(
    final EvidenceTypeVersionDef evidenceTypeVersion)
    throws InformationalException {

    final Properties properties = evidenceTypeVersion
      .getLocalizableProperties(null);

    // Do we have properties to insert?
    if (properties != null && properties.size() > 0) {

      // A version with no localizable properties gets no resource store entry.
      final ResourceAdmin resource = ResourceAdminFactory.newInstance();

      final NewResourceDetails resourceDtls = new NewResourceDetails();

      resourceDtls.category = RESOURCESTORECATEGORY.RS_PROP;
      // The resource name is derived from the version, giving one properties resource per evidence
      // type version.
      resourceDtls.name = LocalizablePropertiesNamingStrategy
        .getEvidenceTypeVersionPropertiesName(evidenceTypeVersion);
      resourceDtls.contentType = "text/plain;charset=UTF-8\"";
      resourceDtls.internal = true;

      try {
        final byte[] propertiesContent = GeneralUtility
          .serializeProperties(properties);
        resourceDtls.content = new Blob(propertiesContent);
        resource.addResource(resourceDtls);
      } catch (final AppException e) {
        // The AppException is wrapped unchecked, so it propagates out of
        // prepareToActivateEvidenceTypeVersion before prepareToActivate and activateEvidence run.
        throw new AppRuntimeException(e);
      }
    }
  }

  /**
   * Verify if the metadata can be modified. Cannot modify metadata on Active
   * and Cancelled evidence versions.
   *
   * @param evidenceTypeVersion The evidence type version to modify.
   * @param xmlMetadataDetails The struct object to hold the modify metadata
   *          results
   */
  private static void validateOnMetadataModify(
    final EvidenceTypeVersionDef evidenceTypeVersion,
    final ModifyXMLMetadataDetails xmlMetadataDetails) {

    // Active is checked first, so only one message is set even if both flags were true.
    if (evidenceTypeVersion.isActive()) {
      xmlMetadataDetails.hasFailed = true;

      final LocalisableString localiser = new LocalisableString(
        DYNAMICEVIDENCEADMINISTRATION.ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED);

      xmlMetadataDetails.errorMessage = localiser
        .getMessage(TransactionInfo.getProgramLocale());
    } else if (evidenceTypeVersion.isCanceled()) {
      xmlMetadataDetails.hasFailed = true;

      final LocalisableString localiser = new LocalisableString(
        DYNAMICEVIDENCEADMINISTRATION.ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED);

      xmlMetadataDetails.errorMessage = localiser
        .getMessage(TransactionInfo.getProgramLocale());
    }

  }

  /**
   * Validation on activation, ensures no two active versions are required to be
   * operating at the same time for the same evidence type.
   *
   * @param evidenceTypeVersion Evidence type version to be activated.
   * @throws AppException
   */
  private void validateOnActivate(
    final EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException {

    // Evidence version already active?
    if (evidenceTypeVersion.isActive()) {

      // Activating an already active version is a hard error. The overlap and date checks below
      // only add informationals.
      throw DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_VERSION_ALREADY_ACTIVE();
    }

    final EvidenceTypeDef evidenceTypeDef = evidenceTypeVersion
      .getEvidenceTypeDef();

    final Date effectiveFromDate = evidenceTypeVersion
      .getEffectiveFromDate();

    // Is there another active version with an overlapping persisted date range?
    // Yes - Informational
    if (evidenceTypeVersionDAO.hasOverlappingActiveVersionsAtDate(
      evidenceTypeDef, effectiveFromDate)) {

      // This is informational only; the overlap is reported but does not stop the activation here.
      ValidationUtil.addInformationalError(
        DYNAMICEVIDENCEADMINISTRATION.ERR_OVERLAPPING_EVIDENCE_TYPE_VERSION);
    }

    // Has the proposed effective from date to be validated against any
    // recorded dates of live evidence data?
    // Yes - Informational
    if (evidenceTypeVersionDAO.hasOverlappingLiveEvidenceDataAtDate(
      evidenceTypeDef, effectiveFromDate)) {

      ValidationUtil.addInformationalError(
        DYNAMICEVIDENCEADMINISTRATION.ERR_OVERLAPPING_LIVE_EVIDENCE_DATA);
    }

    // Effective from date is mandatory
    if (effectiveFromDate == null || effectiveFromDate.equals(Date.kZeroDate)) {
      // The date check comes after the two DAO checks, so a missing date is still passed to them.
      ValidationUtil.addInformationalError(
        DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_EFFECTIVE_FROM_DATE);
    }
  }

  /**
   * If available - add an informational to the struct for results of the
   * operation of modifying metadata.
   *
   * @param versionNo The evidence type version number.
   * @param modifyMetadataDetails The result of the operation of modifying
   *          metadata.
   * @return modifyMetadataDetails.
   */
  private static ModifyXMLMetadataDetails addInformationalMessagesToModifyResult(
    final int versionNo,
    final ModifyXMLMetadataDetails modifyMetadataDetails) {

    final ValidationMessage validationMessage = ValidationUtil
      .operationHasInformational();

    // Only incorporate to results if there is an error message, otherwise warnings
    // are simply ignored
    if (null != validationMessage && validationMessage.hasError()) {

      // Only an informational with an error fails the result. The message comes from the first
      // informational reported by ValidationUtil.
      modifyMetadataDetails.hasFailed = true;
      modifyMetadataDetails.errorMessage = validationMessage
        .getValiadtionMessage();

      // Supply the correct version number
      modifyMetadataDetails.versionNo = versionNo;
    }

    return modifyMetadataDetails;
  }

  /**
   * Deprecated; delegates to the generic overload.
   *
   * {@inheritDoc}
   */
  @Override
  @Deprecated
  public Boolean isActivationFailed(
    final EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException, InformationalException {

    // The argument must be a StandardEvidenceTypeVersionDef, or the cast throws
    // ClassCastException.
    return isActivationFailed((StandardEvidenceTypeVersionDef) evidenceTypeVersion);
  }

  @Override
  public ActivationFailureReasons viewActivationFailure(
    final Long evidenceTypeVersionID) throws AppException,
    InformationalException {
    final ActivationFailureReasons failureReasons = new ActivationFailureReasons();

    // Only OPEN exceptions of the dynamic evidence related type whose related ID is this version
    // are considered. With none found, the default struct is returned.
    final Set<OfflineException> offlineExceptions = offlineExceptionDAO
      .searchByRelatedDetails(evidenceTypeVersionID,
        DynamicEvidenceExceptionRelatedTypeEntry.DYNAMICEVIDENCE.getCode(),
        ExceptionProcessingStatusEntry.OPEN.getCode());

    for (final OfflineException offlineException : offlineExceptions) {

      final MaintainOfflineException maintainOfflineException = new MaintainOfflineExceptionImpl(
        offlineException.getExceptionXML());

      // Each exception's XML is rendered as text with ": " between its parts.
      failureReasons.failureReasons = maintainOfflineException
        .getAsString(": ");
    }

    return failureReasons;
  }

  /**
   * Performs a scheduling cancellation logic for a dynamic evidence version.
   *
   * @param evidenceTypeVersion Evidence type version to be cancelled.
   * @param statusBeforeCancellation The status of the evidence version before
   *          cancellation.
   * @throws InformationalException
   */
  protected void cancelEvidence(
    final EvidenceTypeVersionDef evidenceTypeVersion,
    final DET_VERSIONSTATUSEntry statusBeforeCancellation)
    throws AppException, InformationalException {
    // Delete all previous work flow items for this evidence type version
    deleteWMEvidenceTypeVersion(evidenceTypeVersion);

    // Every earlier work flow item for this version has been cancelled by this point, so the item
    // inserted below is the only one left for the failure checks to match.
    final DeferredProcessing deferredProcessingObj = DeferredProcessingFactory
      .newInstance();
    final WMEvidenceTypeVersion wmEvidenceTypeVersion = wmEvidenceTypeVersionDAO
      .newInstance();
    wmEvidenceTypeVersion.setEvidenceTypeVersionDef(evidenceTypeVersion);
    // This from-state must be INEDIT or ACTIVE for isCancellationFailed to recognise the item
    // later. Any other prior state is never reported as a failed cancellation.
    wmEvidenceTypeVersion.setFromState(statusBeforeCancellation);
    wmEvidenceTypeVersion
      .setToState(DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.CANCELLED));
    wmEvidenceTypeVersion.insert();

    // Same pattern as activation: the inserted item's ID keys the process, and the handler class
    // is named by string.
    deferredProcessingObj.startProcess("CANCELDYNAMICEVIDENCE",
      wmEvidenceTypeVersion.getID(),
      "norvora.dynamicevidence.sl.impl.CancellationErrorHandler");
  }

  /**
   * Deletes all work flow items for the supplied standard evidence version.
   *
   * @param evidenceTypeVersion The executing evidence version
   */
  private void deleteWMEvidenceTypeVersion(
    final StandardEvidenceTypeVersionDef<Long> evidenceTypeVersion)
    throws AppException, InformationalException {
    // The items are cancelled through their own cancel call rather than deleted outright.
    final Set<WMEvidenceTypeVersion> wmEvidenceTypeVersions = wmEvidenceTypeVersionDAO
      .searchByEvidenceTypeVersion(evidenceTypeVersion);

    for (final WMEvidenceTypeVersion wmEvidenceTypeVersion : wmEvidenceTypeVersions) {
      // Each item is cancelled with its own version number, so an item changed concurrently makes
      // this call fail rather than silently overwrite it.
      wmEvidenceTypeVersion.cancel(wmEvidenceTypeVersion.getVersionNo());
    }
  }

  /**
   * Deprecated; delegates to the generic overload.
   *
   * {@inheritDoc}
   */
  @Override
  @Deprecated
  public Boolean isCancellationFailed(
    final EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException, InformationalException {

    // The argument must be a StandardEvidenceTypeVersionDef, or the cast throws
    // ClassCastException.
    return isCancellationFailed((StandardEvidenceTypeVersionDef) evidenceTypeVersion);
  }

  @Override
  public CancellationFailureReasons viewCancellationFailure(
    final Long evidenceTypeVersionID) throws AppException,
    InformationalException {
    final CancellationFailureReasons failureReasons = new CancellationFailureReasons();

    final Set<OfflineException> offlineExceptions = offlineExceptionDAO
      .searchByRelatedDetails(evidenceTypeVersionID,
        DynamicEvidenceExceptionRelatedTypeEntry.DYNAMICEVIDENCE.getCode(),
        ExceptionProcessingStatusEntry.OPEN.getCode());

    for (final OfflineException offlineException : offlineExceptions) {

      final MaintainOfflineException maintainOfflineException = new MaintainOfflineExceptionImpl(
        offlineException.getExceptionXML());

      failureReasons.failureReasons = maintainOfflineException
        .getAsString(": ");
    }

    return failureReasons;
  }

  /**
   * See if the template evidence type version is active.
   *
   * @param evidenceTypeVersion The template evidence type version
   */
  private void prerequisiteCheckOnTemplateEvidenceTypeVersion(
    final EvidenceTypeVersionDef evidenceTypeVersion) {

    // Is the new inedit copy being based on a non-active version?
    if (!evidenceTypeVersion.isActive()) {
      // The error is added rather than thrown so that it is reported together with the date and
      // evidence type errors at failIfErrorsExist.
      final AppException appEx = DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_NEW_INEDIT_COPY_NOT_ACTIVE_VERSION();
      ValidationHelper.addValidationError(appEx);
    }
  }

  /**
   * Validation for the creation of new inedit evidence type version.
   * </p>
   * An inedit evidence type version is created by either ab initio, or as a
   * copy of an existing evidence type version.
   * </p>
   * The following validations are run to verify that:
   * <ol>
   * <li>The evidence type does not already have INEDIT version. </li>
   * <li>The evidence type itself is not waiting for an activation. (Pending
   * Activation evidence type verisons ).</li>
   * </ol>
   *
   * @param evidenceTypeDef The evidence type.
   */
  private void preConditionsCheckOnEvidenceTypeForNewEvidenceTypeVersions(
    final EvidenceTypeDef evidenceTypeDef) throws InformationalException {

    // Get the evidence type description for error messages
    final String evidenceTypeDescription = AdminCodetableUtil
      .getNonCachedCodetableItemDescription(CASEEVIDENCE.TABLENAME,
        evidenceTypeDef.getEvidenceTypeCode());

    // Both checks run independently, so an evidence type can report both errors in one call.
    AppException appEx = null;

    // Has the evidence type got INEDIT version?
    if (evidenceTypeVersionDAO.hasInEditVersion(evidenceTypeDef)) {

      // This is added as a validation error rather than thrown; the caller decides when to fail.
      appEx = DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EXISTING_INEDIT_EVIDENCE_TYPE_VERSION();
      ValidationHelper.addValidationError(appEx);
    }

    // Is the evidence type itself waiting for some evidence type versions to
    // be activated?
    if (evidenceTypeVersionDAO.hasPendingActivationVersion(evidenceTypeDef)) {

      // The evidence type description is used only in this message.
      appEx = DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_NEW_INEDIT_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS(
        evidenceTypeDescription);
      ValidationHelper.addValidationError(appEx);
    }

  }

  @Override
  public Boolean isActivationFailed(final StandardEvidenceTypeVersionDef<Long> evidenceTypeVersion) throws AppException,
    InformationalException {
    final Set<WMEvidenceTypeVersion> wmEvidenceTypeVersions = wmEvidenceTypeVersionDAO
      .searchByEvidenceTypeVersion(evidenceTypeVersion);

    // This is false when there are no work flow items, or while the version is pending activation
    // or pending cancellation, whatever items exist.
    Boolean activationFailedInd = false;

    // If the evidence type version is neither pending activation nor pending
    // cancellation and an INEDIT to ACTIVE work flow item remains, then
    // activation failed.
    if (!evidenceTypeVersion.getStatus().equals(
      DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.PENDING_ACTIVATION))
      && !evidenceTypeVersion.getStatus().equals(
        DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.PENDING_CANCELLATION))) {

      for (final WMEvidenceTypeVersion wmEvidenceTypeVersion : wmEvidenceTypeVersions) {
        if (wmEvidenceTypeVersion.getFromState().equals(
          DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.INEDIT))
          && wmEvidenceTypeVersion.getToState().equals(
            DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.ACTIVE))) {

          // One matching INEDIT to ACTIVE item is enough; the loop continues but cannot reset the
          // flag.
          activationFailedInd = true;
        }
      }
      return activationFailedInd;
    }
    return activationFailedInd;
  }

  @Override
  public Boolean isCancellationFailed(
    final StandardEvidenceTypeVersionDef<Long> evidenceTypeVersion)
    throws AppException, InformationalException {

    final Set<WMEvidenceTypeVersion> wmEvidenceTypeVersions = wmEvidenceTypeVersionDAO
      .searchByEvidenceTypeVersion(evidenceTypeVersion);

    // This is false when there are no work flow items, or while the version is pending activation
    // or pending cancellation.
    Boolean cancellationFailedInd = false;

    // If the evidence type version is neither pending activation nor pending
    // cancellation and a work flow item to CANCELLED remains, then
    // cancellation failed.
    if (!evidenceTypeVersion.getStatus().equals(
      DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.PENDING_ACTIVATION))
      && !evidenceTypeVersion.getStatus().equals(
        DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.PENDING_CANCELLATION))) {

      for (final WMEvidenceTypeVersion wmEvidenceTypeVersion : wmEvidenceTypeVersions) {
        // Only items moving from INEDIT or from ACTIVE to CANCELLED count as failed cancellations.
        if (wmEvidenceTypeVersion.getFromState().equals(
          DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.INEDIT))
          && wmEvidenceTypeVersion.getToState().equals(
            DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.CANCELLED))) {

          cancellationFailedInd = true;
        } else if (wmEvidenceTypeVersion.getFromState().equals(
          DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.ACTIVE))
          && wmEvidenceTypeVersion.getToState().equals(
            DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.CANCELLED))) {

          cancellationFailedInd = true;
        }
      }
      return cancellationFailedInd;
    }
    return cancellationFailedInd;
  }
}
