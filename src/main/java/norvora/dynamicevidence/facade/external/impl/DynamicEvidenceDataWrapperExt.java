package norvora.dynamicevidence.facade.external.impl;

import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.facade.wrapper.impl.MetadataUtil;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

/**
 * Dynamic evidence data wrapper class.
 * This class provides method to get/set evidence attributes.
 */
public class DynamicEvidenceDataWrapperExt {

  /**
   * This date selects the metadata version. When it is null, the version of the read data is kept.
   */
  private Date effectiveDate;

  /**
   * Private wrapper constructor.
   * This restricts the initialization of this class.
   */
  private DynamicEvidenceDataWrapperExt() { /* Do Nothing */
  }

  /**
   * Wrapper Constructor.
   * This will initialize effective date.
   * @param effectiveDate data object effective date
   */
  public DynamicEvidenceDataWrapperExt(final Date effectiveDate) {
    this.effectiveDate = effectiveDate;
  }


  /**
   * Set data and participants for SL create/modify evidence
   * @param evidence evidence object holding the attribute values
   * @param evidenceDescriptorDetails evidence descriptor
   * @param readDtls previously read evidence data, or null
   * @return the SL data details
   * @throws AppException
   * @throws InformationalException
   */
  public GenericSLDataDetails setDataAndParticipants(DynamicEvidenceObjectInf evidence, EvidenceDescriptorDetails evidenceDescriptorDetails,
    DynamicEvidenceDataDetails readDtls) throws AppException, InformationalException {

    GenericSLDataDetails data = new GenericSLDataDetails();
    data.setDescriptor(evidenceDescriptorDetails);
    if (readDtls != null) {
      EvidenceTypeVersionDef etv = readDtls.getEvidenceTypeVersionDefinition();
      if (effectiveDate != null) {
        // This must come after setDescriptor, because the version is looked up from the data's
        // descriptor.
        etv = new MetadataUtil().getMetadataVersion(data, effectiveDate);
      }
      // For a different version, fresh data is built and the values of same-named attributes are
      // copied in. Attributes missing from the new version are dropped.
      if (!readDtls.getEvidenceTypeVersionDefinition().equals(etv)) {
        DynamicEvidenceDataDetails dataDtls = DynamicEvidenceDataDetailsFactory.newInstance(etv);
        updateDataAttrs(dataDtls, readDtls);
        data.setData(dataDtls);
      } else {
        data.setData(readDtls);
      }
    }
    // This must run before resolveData, which reads data.getData(). On create, readDtls is null,
    // so the data comes from the version in effect on effectiveDate.
    initializeData(data);
    DataWrapperResolverExt.resolveData(evidence, data);
    return data;
  }

  /**
   * Read evidence data attributes and assign to DynamicEvidenceObject wrapper
   * @param evidenceData read evidence details
   * @return the populated evidence object
   * @throws AppException
   * @throws InformationalException
   */
  public DynamicEvidenceObject getData(ReadEvidenceDetails evidenceData) throws AppException,
      InformationalException {
    EvidenceTypeVersionDef etv = evidenceData.dtls.getEvidenceTypeVersionDefinition();
    // The object is stamped with this wrapper's effective date, not with a date from the read
    // details.
    DynamicEvidenceObject readEvidenceObject = new DynamicEvidenceObject(evidenceData.descriptor.caseID, effectiveDate, etv.getEvidenceTypeDef().getEvidenceTypeCode());
    DynamicEvidenceObject result = null;
    result = DataWrapperResolverExt.resolveReadValues(evidenceData, readEvidenceObject);
    return result;
  }

  /**
   * If SL read evidence data is null, initialize the SL data accordingly
   * @param data SL data details
   */
  private void initializeData(GenericSLDataDetails data) {
    if (data.getData() == null) {
      DynamicEvidenceDataDetails dataDtls = DynamicEvidenceDataDetailsFactory.newInstance(new MetadataUtil().getMetadataVersion(
        data, effectiveDate));
      data.setData(dataDtls);
    }
  }

  /**
   * Copy the values of the read attributes into the matching data attributes
   * @param dataDtls data details to update
   * @param readDtls read data details
   */
  private void updateDataAttrs(DynamicEvidenceDataDetails dataDtls,
    DynamicEvidenceDataDetails readDtls) {
    for (DynamicEvidenceDataAttributeDetails attr : readDtls.getAttributes()) {
      DynamicEvidenceDataAttributeDetails dataAttr = dataDtls.getAttribute(attr.getName());
      // A read attribute with no match in the target version is ignored. Target attributes that
      // were not read keep their new-instance values.
      if (dataAttr != null)
        dataAttr.setValue(attr.getValue());
    }
  }

  /**
   * Evidence Data type conversion
   * @param domainType domain type of the attribute
   * @param clss value to check
   * @return true if dataType and class type are of same type.
   * @throws AppException
   * @throws InformationalException
   */
  public boolean verifyEvidenceDataType(DomainType domainType, Object clss)
      throws AppException, InformationalException {
    final DE_DATATYPEEntry dataType = domainType.getDataType();
    boolean isValid = false;
    // Because && binds tighter than ||, each type is paired with its own class test. An integer
    // accepts Integer or Long, and a code accepts a String. A null value never matches, since
    // isInstance(null) is false.
    if (dataType.equals(DE_DATATYPEEntry.DE_STRING) && String.class.isInstance(clss)
      || dataType.equals(DE_DATATYPEEntry.DE_TIME) && DateTime.class.isInstance(clss)
      || dataType.equals(DE_DATATYPEEntry.DE_DATE) && Date.class.isInstance(clss)
      || dataType.equals(DE_DATATYPEEntry.DE_BOOL) && Boolean.class.isInstance(clss)
      || dataType.equals(DE_DATATYPEEntry.DE_INTEGER)
      && (Integer.class.isInstance(clss) || Long.class.isInstance(clss))
      || dataType.equals(DE_DATATYPEEntry.DE_MONEY) && Money.class.isInstance(clss)
      || dataType.equals(DE_DATATYPEEntry.DE_CODE) && String.class.isInstance(clss)
      || dataType.equals(DE_DATATYPEEntry.DE_REAL) && Double.class.isInstance(clss)
      || dataType.equals(DE_DATATYPEEntry.DE_RELATEDCP) && Long.class.isInstance(clss)
      || dataType.equals(DE_DATATYPEEntry.DE_RELATEDEMP) && Long.class.isInstance(clss)
      || dataType.equals(DE_DATATYPEEntry.DE_ADDRESS) && Long.class.isInstance(clss)
    		  ) {
      isValid = true;
    }
    return isValid;
  }

}
