/*
 * Stores, reads and updates address-valued attributes of dynamic evidence. Each such attribute
 * holds an address record ID as a string. On create, non-empty address data is inserted as a new
 * address and its ID is written to the attribute. On read, each stored ID is resolved back to
 * address data. On modify, the stored evidence descriptor's status decides whether the linked
 * address record is edited in place (in edit) or a new record is created (active). A mandatory
 * address attribute left empty adds an informational error labelled with its address cluster's
 * title or its field label.
 */
package norvora.dynamicevidence.sl.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.fact.AddressDataFactory;
import norvora.core.fact.AddressFactory;
import norvora.core.intf.Address;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressKey;
import norvora.core.struct.EmptyIndStruct;
import norvora.core.struct.OtherAddressData;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.AddressCluster;
import norvora.dynamicevidence.definition.ui.impl.ClusterCategory;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.StandardField;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.AddressEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.ui.domaindefs.impl.UIAttributeUtil;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;
import norvora.util.type.struct.Struct;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Evidence service pattern handling address attributes.
 *
 */
public class AddressPattern
    extends EvidenceServiceInterface {

  public AddressPattern(
      EvidenceTypeVersionDef evTypeVersion) {

    super(evTypeVersion);
  }

  @Override
  public long applyCreatePattern(GenericSLDataDetails genericDtls)
      throws AppException,
        InformationalException {

    // new way to access address data
    AddressEvidenceDetails addressDetails = genericDtls.getAddressDetails();

    // fetch address attributes
    Set<String> addressAttributeNames = addressDetails.getAddressAttributeNames();

    // For each address attribute
    Address addressObj = AddressFactory.newInstance();
    // One holder and one Address object are reused for all attributes; addressData is overwritten
    // on each pass.
    OtherAddressData otherAddressData = new OtherAddressData();

    for (String addressAttributeName : addressAttributeNames) {

      otherAddressData.addressData = addressDetails
          .getAddressDetails(addressAttributeName);

      EmptyIndStruct addressEmpty = addressObj.isEmpty(otherAddressData);

      // check for mandatory
      Attribute attr = UIAttributeUtil
          .getAttribute(getEvidenceTypeVersion(), addressAttributeName);
      boolean isMandatory = attr.isMandatory();

      if (!addressEmpty.emptyInd) {
        AddressDtls addressDtls = new AddressDtls();

        addressDtls.addressData =
            addressDetails.getAddressDetails(addressAttributeName);

        // The addressID read after insert is the new record's key; for example, key 1234 is stored
        // as the attribute value "1234".
        addressObj.insert(addressDtls);

        genericDtls.getData().getAttribute(addressAttributeName)
            .setValue(Long.toString(addressDtls.addressID));
      } else if (isMandatory) {

        // The error is queued, not thrown, so later attributes are still processed. An empty
        // optional address leaves the attribute value untouched.
        createMissingMandatoryAddressError(attr);
      }
    }

    // TODO: what is to be achieved by returning a zero value? Can't we just
    // return void
    return 0;
  }

  @Override
  public ReadEvidenceDetails applyReadPattern(EvidenceCaseKey key,
      ReadEvidenceDetails currDtls)
      throws AppException,
        InformationalException {

    // The details passed in are updated in place and returned; no copy is made.
    ReadEvidenceDetails readEvidenceDetails = currDtls;

    // fetch address atributes
    List<Attribute> addressAttributes =
        readEvidenceDetails.dtls.getEvidenceTypeVersionDefinition()
            .getAddressAttributes();

    AddressEvidenceDetails addressDetails = new AddressEvidenceDetails();

    for (Attribute addressAttribute : addressAttributes) {

      String addressId = readEvidenceDetails.dtls
          .getAttribute(addressAttribute.getName()).getValue();

      // An empty value or "0" means no linked address, and both are recorded as a null entry. A
      // value that is not numeric makes parseLong throw NumberFormatException.
      if (!StringHelper.isEmpty(addressId) && Long.parseLong(addressId) != 0) {

        Address addressObj = AddressFactory.newInstance();
        AddressKey addressKey = new AddressKey();
        AddressDtls addressDtls = new AddressDtls();

        addressKey.addressID = Long.parseLong(addressId);

        addressDtls = addressObj.read(addressKey);

        addressDetails.addAddressDetails(addressAttribute.getName(),
            addressDtls.addressData);
      } else {

        // The null entry keeps every address attribute present in the added details, including
        // those with no address.
        addressDetails.addAddressDetails(addressAttribute.getName(), null);
      }
    }

    // add address details as metadata
    readEvidenceDetails.addAddressDetails(addressDetails);

    return readEvidenceDetails;
  }

  public static String getDefaultAddress()
      throws AppException,
        InformationalException {

    return AddressDataFactory.newInstance().getAddressDataForLocale()
        .addressData;
  }

  @Override
  public void applyModifyPattern(GenericSLDataDetails genericDtls,
      ReturnEvidenceDetails retDtls)
      throws AppException,
        InformationalException {

    // Check the current evidence status:
    EvidenceControllerInterface evidenceControllerObj =
        (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();

    EvidenceDescriptorKey key = new EvidenceDescriptorKey();

    key.evidenceDescriptorID = genericDtls.getDescriptor().evidenceDescriptorID;

    EvidenceDescriptorDtls storedEvidenceDescriptor =
        evidenceControllerObj.readEvidenceDescriptorDtls(key);

    // An in-edit descriptor is never treated as active. Any status other than in edit or active
    // leaves the address attributes unchanged.
    boolean isInEdit = storedEvidenceDescriptor.statusCode
        .equals(EVIDENCEDESCRIPTORSTATUS.INEDIT);
    boolean isActive = isInEdit ? false
        : storedEvidenceDescriptor.statusCode
            .equals(EVIDENCEDESCRIPTORSTATUS.ACTIVE);

    AddressEvidenceDetails addressDetails = genericDtls.getAddressDetails();
    Set<String> addressAttributeNames = addressDetails.getAddressAttributeNames();
    for (String addressAttributeName : addressAttributeNames) {
      String newAddressData = addressDetails
          .getAddressDetails(addressAttributeName);
      DynamicEvidenceDataAttributeDetails addressAttribute =
          genericDtls.getData().getAttribute(addressAttributeName);

      // A null or empty stored value becomes 0, meaning no linked record; for example, "" gives 0
      // and "56" gives 56.
      String existingAddressStringId = addressAttribute.getValue();
      long existingAddressId;
      if (existingAddressStringId == null
          || existingAddressStringId.length() == 0) {
        existingAddressId = 0;
      } else {
        existingAddressId = Long.parseLong(existingAddressStringId);
      }

      if (isInEdit) {
        modiFyAddressAttributeOnInEditEvidence(existingAddressId,
            newAddressData, addressAttribute);
      } else if (isActive) {
        modifyAddressAttributeOnActiveEvidence(existingAddressId,
            newAddressData, addressAttribute);
      }
    }
  }

  private void modifyAddressAttributeOnActiveEvidence(long existingAddressId,
      String newAddressDetails,
      DynamicEvidenceDataAttributeDetails addressAttribute)
      throws AppException,
        InformationalException {

    Address addressObj = AddressFactory.newInstance();

    OtherAddressData newAddressData = new OtherAddressData();
    newAddressData.addressData = newAddressDetails;

    // Active evidence never has its linked record modified. Non-empty data always creates a new
    // address and repoints the attribute, for example from "56" to the new key, while record 56
    // stays as it was. With empty data, a mandatory attribute keeps its value and raises an error,
    // and an optional one is cleared to "".
    if (existingAddressId != 0) {
      if (!addressObj.isEmpty(newAddressData).emptyInd) {
        createAndSetNewAddress(addressAttribute, newAddressDetails);
      } else {
        // check for mandatory
        Attribute attr = UIAttributeUtil
            .getAttribute(getEvidenceTypeVersion(), addressAttribute.getName());
        boolean isMandatory = attr.isMandatory();
        if (isMandatory) {
          createMissingMandatoryAddressError(attr);
        } else {
          addressAttribute.setValue("");
        }
      }
    } else // address attribute not associated with an address object
           // previously
    {
      // With no previous record, only non-empty data creates one.
      if (!addressObj.isEmpty(newAddressData).emptyInd) {
        createAndSetNewAddress(addressAttribute, newAddressDetails);
      }
    }
  }

  private void modiFyAddressAttributeOnInEditEvidence(long existingAddressId,
      String newAddressDetails,
      DynamicEvidenceDataAttributeDetails addressAttribute)
      throws AppException,
        InformationalException {

    Address addressObj = AddressFactory.newInstance();

    if (existingAddressId != 0) {

      OtherAddressData newAddressData = new OtherAddressData();
      newAddressData.addressData = newAddressDetails;
      if (addressObj.isEmpty(newAddressData).emptyInd) {
        // check for mandatory
        Attribute attr = UIAttributeUtil
            .getAttribute(getEvidenceTypeVersion(), addressAttribute.getName());
        if (attr.isMandatory()) {
          createMissingMandatoryAddressError(attr);
          // Returning here keeps both the existing record and the attribute value as they were.
          return;
        }
      }

      AddressDtls addressDtls = new AddressDtls();

      AddressKey addressKey = new AddressKey();
      OtherAddressData existingAddressData = new OtherAddressData();
      addressKey.addressID = existingAddressId;

      AddressDtls readAddressDtls = addressObj.read(addressKey);
      existingAddressData.addressData = readAddressDtls.addressData;

      // Empty data on an optional attribute reaches this point, so the existing record's address
      // data is overwritten with it unless the two compare equal; the attribute keeps the same ID.
      if (!isAddressEqual(newAddressDetails, readAddressDtls.addressData)) {
        addressKey.addressID = readAddressDtls.addressID;

        // The update starts from the stored record's fields, so only addressData differs from what
        // was read.
        addressDtls.assign((Struct) readAddressDtls);

        addressDtls.addressData = newAddressDetails;
        addressObj.modify(addressKey, addressDtls);
      }
    } else // address attribute not associated with an address object
           // previously
    {
      // Same as the active case with no previous record: a record is created only for non-empty
      // data.
      OtherAddressData newAddressData = new OtherAddressData();
      newAddressData.addressData = newAddressDetails;
      if (!addressObj.isEmpty(newAddressData).emptyInd) {
        createAndSetNewAddress(addressAttribute, newAddressDetails);
      }
    }

  }

  private boolean isAddressEqual(String firstAddressData,
      String secondAddressData) {

    // Null and empty values are settled before Address.isEqual is called. Both null, or both
    // empty, count as equal; exactly one null, or exactly one empty, counts as unequal. For
    // example, (null, "") returns false at the first XOR.
    if (firstAddressData == null && secondAddressData == null) {
      return true;
    } else if (firstAddressData == null ^ secondAddressData == null) {
      return false;
    }

    // check for empty address data

    if (firstAddressData.length() == 0 && secondAddressData.length() == 0) {
      return true;
    } else if (firstAddressData.length() == 0 ^ secondAddressData
        .length() == 0) {
      return false;
    }

    OtherAddressData firstAddressDataObj = new OtherAddressData();
    OtherAddressData secondAddressDataObj = new OtherAddressData();

    firstAddressDataObj.addressData = firstAddressData;
    secondAddressDataObj.addressData = secondAddressData;

    try {
      return AddressFactory.newInstance()
          .isEqual(firstAddressDataObj, secondAddressDataObj).equalInd;
    } catch (AppException e) {
      // The method declares no checked exceptions, so both kinds are rethrown wrapped as
      // unchecked.
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

  }

  private void createAndSetNewAddress(
      DynamicEvidenceDataAttributeDetails addressAttribute,
      String addressData)
      throws AppException,
        InformationalException {

    Address addressObj = AddressFactory.newInstance();
    AddressDtls addressDtls = new AddressDtls();

    addressDtls.addressData = addressData;
    addressObj.insert(addressDtls);

    // insert fills addressID, which becomes the attribute's string value.
    addressAttribute.setValue(Long.toString(addressDtls.addressID));
  }

  /**
   * Method for creating error when mandatory attribute is missing
   *
   * @throws InformationalException
   */
  private void createMissingMandatoryAttributeError(String label)
      throws InformationalException {

    InformationalManager informationalManager =
        TransactionInfo.getInformationalManager();
    AppException appException = new AppException(
        INFRASTRUCTURALVALIDATION.ERR_MISSING_MANDATORY_ATTRIBUTE);
    appException.arg(label);

    // The error goes onto the transaction's informational manager with error type instead of being
    // thrown here.
    informationalManager.addInformationalMsg(appException, "",
        InformationalElement.InformationalType.kError);
  }

  /**
   * Creates the error for a mandatory address attribute left empty, labelled
   * with its address cluster's title where it has one.
   *
   * @param attr the address attribute.
   * @throws InformationalException
   */
  private void createMissingMandatoryAddressError(Attribute attr)
      throws InformationalException {

    Locale locale = ProgramLocale
        .parseLocale(TransactionInfo.getProgramLocale());
    AddressCluster addrCluster = getAddressClusterForAttribute(attr);
    String label = GeneralUtility
        .getFieldLabel(getEvidenceTypeVersion(), attr);
    // Without a cluster, or with a cluster that has no title, the field label is used. Otherwise
    // the title is resolved for the program locale.
    if (addrCluster != null && addrCluster.getTitle() != null) {
      label = addrCluster.getTitle()
          .getValue(getEvidenceTypeVersion(), locale);
    }

    createMissingMandatoryAttributeError(label);
  }

  private AddressCluster getAddressClusterForAttribute(Attribute attribute) {
    // find and fetch the address cluster associated with the attribute
    UserInterface ui = getEvidenceTypeVersion().getUserInterface();
    // Without a user interface there is no cluster, so the caller falls back to the field label.
    if (ui == null) {
      return null;
    }

    for (ClusterCommon cluster : ui.getClustersList()) {
      // Only address-category clusters are cast and checked. The first one whose field source
      // equals the attribute name is returned.
      if (ClusterCategory.ADDRESS_CLUSTER.equals(cluster.getClusterCategory())) {
        AddressCluster addrCluster = (AddressCluster) cluster;
        StandardField field = addrCluster.getField();
        if (attribute.getName().equals(field.getSource())) {
          return addrCluster;
        }
      }
    }
    return null;
  }
}
