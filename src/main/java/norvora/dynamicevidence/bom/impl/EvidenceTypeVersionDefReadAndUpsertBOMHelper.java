package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.dynamicevidence.cer.generator.impl.DataAndEnERuleSetGenerator;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDef;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeVersionDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefKey;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.ByteArrayUtil;
import norvora.util.type.NotFoundIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * This class will read EvidenceTypeVersionDef entity for parsing 
 * to create an XML document, upsert from XML content and generate 
 * default ruleset.
 */
public class EvidenceTypeVersionDefReadAndUpsertBOMHelper {

  /** Instance of interface EvidenceRulesetDefDAO */
  @Inject
  private EvidenceRulesetDefDAO evidenceRulesetDefDAO;

  /**
   * Instance of interface EvidenceTypeVersionDefDAO
   */
  @Inject
  private EvidenceTypeVersionDefDAO evidenceVersionTypeDefDAO;

  /**
   * Constructor
   */
  protected EvidenceTypeVersionDefReadAndUpsertBOMHelper() {
    // Injector will not automatically inject @Inject members in implementations
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * This method Insert or Update EvidenceTypeVersionDef BO record based on 
   * configuration of the package implementation that will be invoked 
   * by the framework.
   * 
   * @param evidenceTypeVersionDefKey
   *          - EvidenceTypeVersionDef key to identify the entity
   * @param details
   *          Wrapper class for EvidenceTypeVersionDef.
   * @throws AppException
   * @throws InformationalException
   * @norvora.serviceinterface.struct
   *                 {@link norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls}
   * 
   */
  public void upsertEvidenceTypeVersionDef(
    EvidenceTypeVersionDefKey evidenceTypeVersionDefKey,
    EvidenceTypeVersionDefDtls details) throws AppException,
    InformationalException {
    // Create Validator object.
    EvidenceTypeVersionValidator validator =
      new EvidenceTypeVersionValidator();
    
    //Validate Evidence Type Version
    validator.validateEvidenceTypeVersion(details);
    
    // With an indicator, read reports a missing record instead of throwing. The incoming metadata
    // is Base64 and is decoded before either modify or insert stores it.
    NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    // Instance of stub class for EvidenceTypeVersionDef
    EvidenceTypeVersionDef evidenceTypeVersionDefObj =
      EvidenceTypeVersionDefFactory.newInstance();

    // decode the meta data
    details.xmlMetadata = decodeMetaData(details.xmlMetadata);
    EvidenceTypeVersionDefDtls defDtls =
      evidenceTypeVersionDefObj.read(notFoundIndicator,
        evidenceTypeVersionDefKey);

    // For an existing record, the stored status is validated first. The record is then always put
    // back to INEDIT, and the stored versionNo is copied so modify works against the current row.
    if (!notFoundIndicator.isNotFound()) {

      // Validate By Status (ETV)
      validator.validateETVByStatus(defDtls.evidenceTypeDefID,
        defDtls.effectiveFrom, defDtls.recordStatus);
      details.recordStatus = DET_VERSIONSTATUS.INEDIT;
      details.versionNo = defDtls.versionNo;
      // Modify uses the key passed in by the caller, not the ID inside details.
      evidenceTypeVersionDefObj.modify(evidenceTypeVersionDefKey, details);
      generateRuleSets(details.evidenceTypeVersionDefID);
    } else {
      // A new record always starts as INEDIT. Insert takes its ID from details, not from the key.
      details.recordStatus = DET_VERSIONSTATUS.INEDIT;
      evidenceTypeVersionDefObj.insertEvidenceTypeVersionDef(details);
      // Rule sets are regenerated on both paths, after the write.
      generateRuleSets(details.evidenceTypeVersionDefID);
    }
  }

  /**
   * This method read BO content to parse and create document.
   * @param boIdentfier -BO identifier to locate the record to be read
   * @return - List of EvidenceTypeVersionDefDtls data structure(wrapper class for BO)
   * @throws AppException
   * @throws InformationalException
   * @norvora.serviceinterface.struct
   *          {@link norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls}
   */
  public List<EvidenceTypeVersionDefDtls> constructETVBOContent(
    BusinessObjectIdentifier boIdentfier) throws AppException,
    InformationalException {
    // Create list to add evidence type version definition 
    List<EvidenceTypeVersionDefDtls> boList =
      new ArrayList<EvidenceTypeVersionDefDtls>(1);
    EvidenceTypeVersionDefKey typeVersionDefKey =
      new EvidenceTypeVersionDefKey();
    // The business object key must be a decimal long.
    Long evidenceTypeVersionDefID =
      Long.valueOf(boIdentfier.getBusinessObjectKey().get());
    typeVersionDefKey.evidenceTypeVersionDefID = evidenceTypeVersionDefID;

    // Get Dtls using read method
    EvidenceTypeVersionDef evidenceTypeVersionDefObj =
      EvidenceTypeVersionDefFactory.newInstance();
    // When no record is found, this default-constructed instance is returned. The list therefore
    // always holds exactly one element.
    EvidenceTypeVersionDefDtls evidenceTypeVersionDefDtls =
      new EvidenceTypeVersionDefDtls();

    try {
      // Encoding happens only for a found record. The empty record's metadata is left as
      // constructed.
      evidenceTypeVersionDefDtls =
        evidenceTypeVersionDefObj.read(typeVersionDefKey);

      // encode the meta data by norvora standard
      evidenceTypeVersionDefDtls.xmlMetadata =
        encodeMetaData(evidenceTypeVersionDefDtls.xmlMetadata);

    } catch (RecordNotFoundException e) {
      // an empty record is returned when none is found
    }
    // Add Dtls to the list for returning
    boList.add(evidenceTypeVersionDefDtls);

    return boList;
  }

  /**
   * This method enocode metadata that is stored in Element of the XSD file
   * 
   * @param xmlMetaData
   *          String representation of the xmlMetaData
   * @return String representation of the xmlMetaData
   */
  private String encodeMetaData(String xmlMetaData) {
    // convert the meta data to bytearray
    final String attributeBody = xmlMetaData.toString();
    // getBytes and new String both use the platform default charset. Encoding and decoding
    // therefore round-trip only when both sides share that charset.
    final byte[] attributeBodyInBytes = attributeBody.getBytes();
    // encode the meta data by norvora standard
    final String encodedAttributeBody =
      ByteArrayUtil.byteArrayToBase64EncodedString(attributeBodyInBytes);
    return encodedAttributeBody;
  }

  /**
   * This method decode metadata that is stored in Element of the XSD file
   * 
   * @param attributeValue
   *          String representation of the xmlMetaData
   * @return String representation of the xmlMetaData
   */
  private String decodeMetaData(String attributeValue) {
    /** byte array for handling the evidence definition xml */
    byte[] encodedStringInBytes =
      ByteArrayUtil.base64EncodedStringToByteArray(attributeValue.toString());
    // Decodes with the platform default charset, mirroring encodeMetaData.
    String value = new String(encodedStringInBytes);
    return value;
  }
  
  /**
   * Method of generate the ruleset for the configured evidence type.
   *
   * @param evidenceTypeVersionDefID
   * 
   */
  private void generateRuleSets(final Long evidenceTypeVersionDefID)
    throws AppException, InformationalException {

    // Uses get, so the version must already exist. Here that means it was written just before by
    // modify or insert.
    final norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef evidenceTypeVersion =
      (norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef) evidenceVersionTypeDefDAO
        .get(evidenceTypeVersionDefID);

    EvidenceTypeDef evidenceType = evidenceTypeVersion.getEvidenceTypeDef();
    // This call inserts a ruleset definition when the evidence type has none, so the first upsert
    // for a type creates one.
    EvidenceRulesetDef evidenceRulesetDef = getEvidenceRuleSetDef(evidenceType);

    // verify if it is present
    if (evidenceRulesetDef != null && evidenceTypeVersion != null) {

      final DataAndEnERuleSetGenerator dataAndEnERuleSetGenerator =
        new DataAndEnERuleSetGenerator();
      // Generates the evidence rule sets for this version once a ruleset definition is in place.
      dataAndEnERuleSetGenerator.generateEvidenceRuleSets(evidenceTypeVersion);
    }

  }

  /**
   * Returns the ruleset definition of the evidence type, creating it when
   * none exists.
   * 
   * @param evidenceTypeDef
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  private EvidenceRulesetDef getEvidenceRuleSetDef(EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException {
    EvidenceRulesetDef evidenceRulesetDef; 
    // searchBy gives null when the evidence type has no ruleset definition yet.
    evidenceRulesetDef = evidenceRulesetDefDAO.searchBy(evidenceTypeDef);
    if (evidenceRulesetDef == null) {

      evidenceRulesetDef =
        (EvidenceRulesetDef) evidenceRulesetDefDAO.newInstance();
      evidenceRulesetDef.setEvidenceType(evidenceTypeDef);
      // The new definition is linked to the evidence type before insert, so a later searchBy for
      // the same type finds it.
      evidenceRulesetDef.insert();
    }
    return evidenceRulesetDef;
  }
}
