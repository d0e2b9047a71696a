package norvora.dynamicevidence.facade.intf;

import norvora.dynamicevidence.facade.struct.ActivateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ActivationDescription;
import norvora.dynamicevidence.facade.struct.ActivationFailureKey;
import norvora.dynamicevidence.facade.struct.ActivationFailureReasons;
import norvora.dynamicevidence.facade.struct.AttributeNameDetails;
import norvora.dynamicevidence.facade.struct.CancelEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.CancelEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CancellationFailureKey;
import norvora.dynamicevidence.facade.struct.CancellationFailureReasons;
import norvora.dynamicevidence.facade.struct.CodetableDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CreateInEditEvidenceTypeVersionCopyDetails;
import norvora.dynamicevidence.facade.struct.EvidenceEditorInitialData;
import norvora.dynamicevidence.facade.struct.EvidenceTypeNameKey;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetailsList;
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
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * DynamicEvidenceAdmin provides the methods to manage Evidence Types.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface DynamicEvidenceAdmin {

  /**
   * List the evidence types.
   * 
   * @return list of evidence types.
   * @throws AppException
   * @throws InformationalException
   */
  public ListEvidenceTypeDetailsList listEvidenceTypes() throws AppException,
      InformationalException;

  /**
   * List the evidence type versions.
   * 
   * @param listEvidenceTypeVersionKey - evidence type version key
   * @return list of evidence type versions
   * @throws AppException
   * @throws InformationalException
   */
  public ListEvidenceTypeVersionDetailsList listEvidenceTypeVersions(
    ListEvidenceTypeVersionKey listEvidenceTypeVersionKey)
    throws AppException,
      InformationalException;

  /**
   * Create an evidence type.
   * 
   * @param details - details required to create an evidence type.
   * @throws AppException
   * @throws InformationalException
   */
  public void createEvidenceType(CreateEvidenceTypeDetails details)
    throws AppException,
      InformationalException;

  /**
   * Modify an evidence type.
   * 
   * @param evTypeKey - details required to modify an evidence type.
   * @throws AppException
   * @throws InformationalException
   */
  public void modifyEvidenceType(ModifyEvidenceTypeDetails evTypeKey)
    throws AppException,
      InformationalException;

  /**
   * Cancel an evidence type.
   * 
   * @param key - details required to cancel an evidence type.
   * @throws AppException
   * @throws InformationalException
   */
  public void cancelEvidenceType(CancelEvidenceTypeDetails key)
    throws AppException,
      InformationalException;

  /**
   * Create evidence type version.
   * 
   * @param key - details required to create evidence type version.
   * @throws AppException
   * @throws InformationalException
   */
  public void createEvidenceTypeVersion(CreateEvidenceTypeVersionDetails key)
    throws AppException,
      InformationalException;

  /**
   * Read evidence type.
   * 
   * @param key - details to read an evidence type.
   * @return evidence type details
   * @throws AppException
   * @throws InformationalException
   */
  public ReadEvidenceTypeDetails readEvidenceType(ReadEvidenceTypeKey key)
    throws AppException,
      InformationalException;

  /**
   * Cancel an evidence type version in the edit state.
   * 
   * @param key - details required to cancel an evidence type version.
   * @throws AppException
   * @throws InformationalException
   */
  public void cancelEvidenceTypeVersion(CancelEvidenceTypeVersionDetails key)
    throws AppException,
      InformationalException;

  /**
   * Activate an evidence type version.
   * 
   * @param key - details required to activate an evidence type version.
   * @throws AppException
   * @throws InformationalException
   */
  public void activateEvidenceTypeVersion(ActivateEvidenceTypeVersionDetails key)
    throws AppException,
      InformationalException;

  /**
   * Create a copy of an active evidence type version in edit state with no 
   * version.
   * 
   * @param key - details required to create a edit evidence type version copy
   * @throws AppException
   * @throws InformationalException
   */
  public void createInEditEvidenceTypeVersionCopy(
    CreateInEditEvidenceTypeVersionCopyDetails key)
    throws AppException,
      InformationalException;

  /**
   * Read details required for copying an evidence type version.
   *
   * @param key - details required to read the to copy evidence type version.
   * @return details about the evidence type version to copy from
   * @throws AppException
   * @throws InformationalException
   */
  public ReadToCopyEvidenceTypeVersionDetails readToCopyEvidenceTypeVersion(
    ReadToCopyEvidenceTypeVersionKey key)
    throws AppException,
      InformationalException;

  /**
   * Read the effective from date of an evidence type version.
   * 
   * @param key - details required to read effective from date.
   * @return details about effective from date
   * @throws AppException
   * @throws InformationalException
   */
  public ReadEffectiveFromDateDetails readEffectiveFromDate(
    ReadEffectiveFromDateKey key)
    throws AppException,
      InformationalException;

  /**
   * Modify the effective from date of an evidence type version.
   * 
   * @param key - details required to modify the effective from date
   * @throws AppException
   * @throws InformationalException
   */
  public void modifyEffectiveFromDate(ModifyEffectiveFromDateDetails key)
    throws AppException,
      InformationalException;

  /**
   * Read the metadata for an evidence type or evidence type version.
   * 
   * @param key - details required to read the metadata.
   * @return metadata
   * @throws AppException
   * @throws InformationalException
   */
  public ReadXMLMetadataDetails readXMLMetadata(ReadXMLMetadataKey key)
    throws AppException,
      InformationalException;

  /**
   * Modify the metadata for an edit mode evidence type version.
   * 
   * @param key - details required to modify the metadata.
   * @return details about the modified metadata
   * @throws AppException
   * @throws InformationalException
   */
  public ModifyXMLMetadataDetails modifyXMLMetadata(ModifyXMLMetadataKey key)
    throws AppException,
      InformationalException;

  /**
   * Reads the locale of the user executing.
   * 
   * @return the user locale.
   * @throws AppException
   * @throws InformationalException
   */
  public ReadUserLocaleDetails readUserLocale() throws AppException,
      InformationalException;

  /**
   * Read the initial data required to init the evidence editor.
   * 
   * @param key - details required to read the initial data.
   * @return the initial data
   * @throws AppException
   * @throws InformationalException
   */
  public EvidenceEditorInitialData readEvidenceEditorInitialData(
    ReadEvidenceEditorInitialDataKey key)
    throws AppException,
      InformationalException;

  /**
   * Read the reasons why the activation of an evidence type version failed.
   * 
   * @param key - details required to read the activation failure.
   * @return details about the activation failure reasons.
   * @throws AppException
   * @throws InformationalException
   */
  public ActivationFailureReasons viewActivationFailure(
    ActivationFailureKey key)
    throws AppException,
      InformationalException;

  /**
   * Read the details of a codetable.
   * 
   * @param key - details required to read the codetable.
   * @return details about the codetable
   * @throws AppException
   * @throws InformationalException
   */
  public CodetableDetails readCodetableDetails(ReadCodetableDetailsKey key)
    throws AppException,
      InformationalException;

  /**
   * Read the reasons why the cancellation of an evidence type version failed.
   * 
   * @param key - details required to read the cancellation failure.
   * @return details about the cancellation failure reasons.
   * @throws AppException
   * @throws InformationalException
   */
  public CancellationFailureReasons viewCancellationFailure(
    CancellationFailureKey key)
    throws AppException,
      InformationalException;

  /**
   * List the evidence type versions of an evidence type.
   *
   * @param key - key required to list the evidence type versions.
   * @return the list of evidence type versions
   * @throws AppException
   * @throws InformationalException
   */
  public ListEvidenceTypeVersionDetailsList1 listEvidenceTypeVersions1(
    ListEvidenceTypeVersionKey key)
    throws AppException,
      InformationalException;

  /**
   * Read the attribute names for a given evidence type.
   * 
   * @param key - details required to read the attributes names for a given 
   * evidence type. 
   * @return the attributes for that evidence.
   * @throws AppException
   * @throws InformationalException
   */
  public AttributeNameDetails readEvidenceTypeAttributes(
    EvidenceTypeNameKey key)
    throws AppException,
      InformationalException;

  /**
   * Returns the Activation Description Message.
   *
   * @param key - details required to read the activation description message.
   * @return the Description Message.
   * @throws AppException
   * @throws InformationalException
   */
  public ActivationDescription activationDescriptionMsg(
    ActivateEvidenceTypeVersionDetails key)
    throws AppException,
      InformationalException;
}
