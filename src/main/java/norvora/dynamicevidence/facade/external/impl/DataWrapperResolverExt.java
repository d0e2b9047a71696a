/*
 * Moves attribute values between an external evidence object and the SL data structures, in both
 * directions. resolveData walks the attributes of the SL data. Code values become code table
 * items, related case participant values go into the related participant details, and other values
 * are set directly. It then copies each parent type and ID into an evidence key on the data.
 * resolveReadValues runs the other way: it converts each read attribute and stores code items as
 * their code string.
 */
package norvora.dynamicevidence.facade.external.impl;

import norvora.core.sl.struct.EvidenceKey;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.impl.CpDetailsAdaptor;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Data Wrapper Resolver class
 */
public class DataWrapperResolverExt {


  /**
   * Resolve the evidence object attribute values and parents into the SL data.
   * @param evidenceObject evidence object holding the attribute values
   * @param data SL data details
   * @throws InformationalException
   * @throws AppException
   */
  public static void resolveData(final DynamicEvidenceObjectInf evidenceObject,
    final GenericSLDataDetails data) throws AppException,
      InformationalException {

    DynamicEvidenceDataDetails deData = data.getData();
    List<DynamicEvidenceDataAttributeDetails> attributes = deData.getAttributes();
    for (DynamicEvidenceDataAttributeDetails attribute : attributes) {
      final Object attrValue = evidenceObject.getAttributeValue(attribute.getName());
      // Attributes with no value on the evidence object are skipped, so the SL attribute keeps
      // whatever value it already holds, such as one copied from a previously read record.
      if(attrValue != null) {
        DomainType domainType = attribute.getMetadata().getDomainType();
        if (domainType.getDataType().equals(DE_DATATYPEEntry.DE_CODE)) {
          // Code values arrive as the bare code string and are paired with the table name from the
          // domain type's code table options; a value that is not a String fails the cast.
          CodeTableItem code = new CodeTableItem(
            domainType.getCodeTableOptions().getCodetableName(),
            (String)attrValue);
          DynamicEvidenceTypeConverter.setAttribute(attribute, code);
        } else if(domainType.getDataType().equals(DE_DATATYPEEntry.DE_RELATEDCP)){
          // Related case participant values are expected as a Long role ID and are stored in the
          // related participant details under the attribute name, not on the attribute itself.
          CpDetailsAdaptor cpDtls = new CpDetailsAdaptor();
          cpDtls.setCaseParticipantRoleID((Long)attrValue);
          data.getRelCpDtls().addRelCp(attribute.getName(), cpDtls );
        } else{
          DynamicEvidenceTypeConverter.setAttribute(attribute, attrValue);
        }
      }
    }

    // Each parent type maps to the parent's evidence ID; both go into a new EvidenceKey that is
    // added under that type.
    final Map<String, Long> parents = evidenceObject.getParents();
    final Iterator<String> parentsIterator = parents.keySet().iterator();
    while (parentsIterator.hasNext()) {
      final String parentType = parentsIterator.next();
      EvidenceKey parentKey = new EvidenceKey();
      parentKey.evType = parentType;
      parentKey.evidenceID = parents.get(parentType);
      data.addParent(parentType, parentKey);
    }
  }

  /**
   * Copy the read evidence attribute values onto the evidence object.
   * @param evidenceData read evidence details
   * @param evidenceObject evidence object to populate
   * @return the populated evidence object
   * @throws InformationalException
   * @throws AppException
   */
  public static DynamicEvidenceObject resolveReadValues(ReadEvidenceDetails evidenceData,
    DynamicEvidenceObject evidenceObject)
      throws AppException, InformationalException {
    DynamicEvidenceObject result = evidenceObject;

    DynamicEvidenceDataDetails deData = evidenceData.dtls;
    List<DynamicEvidenceDataAttributeDetails> attributes = deData.getAttributes();
    for (DynamicEvidenceDataAttributeDetails attribute : attributes) {
      final Object attrValue = DynamicEvidenceTypeConverter.convert(attribute);
      // Null converted values are skipped, so the object's attribute stays unset.
      if(attrValue != null) {
        DomainType domainType = attribute.getMetadata().getDomainType();
        if (domainType.getDataType().equals(DE_DATATYPEEntry.DE_CODE)) {
          // Code items are stored back as their code string, which is the String form resolveData
          // expects for code attributes.
          evidenceObject.setAttributeValue(attribute.getName(), ((CodeTableItem)attrValue).code());
        }else{
          evidenceObject.setAttributeValue(attribute.getName(), attrValue);
        }
      }
    }

    return result;
  }



}
