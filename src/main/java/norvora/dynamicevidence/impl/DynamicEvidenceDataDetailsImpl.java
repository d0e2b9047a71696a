/*
 * Holds one piece of dynamic evidence as a map of attribute details built from an evidence type
 * version definition, together with the evidence id and version number. The constructor walks the
 * definition's attribute groups and creates one details object per attribute through
 * DynamicEvidenceDataAttributeDetailsFactory, keyed by name. Readers then fetch attributes by name
 * or as a list. The id starts at 0 and the version number at null until their setters are called.
 */
package norvora.dynamicevidence.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.CalculatedAttribute;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEDATAOBJECT;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * This class is the implementation of the DynamicEvidenceData structure.
 */
final class DynamicEvidenceDataDetailsImpl
  implements DynamicEvidenceDataDetails {

  /**
   * The id of the evidence.
   */
  private Long id = 0L;

  /**
   * The evidence type version metadata.
   */
  EvidenceTypeVersionDef metadataVersion;

  /**
   * attribute data
   */
  SortedMap<String, DynamicEvidenceDataAttributeDetails> attributesMap =
    new TreeMap<>();

  /**
   * The version number of the evidence.
   */
  private Integer versionNo;

  /**
   * Constructs the evidence details starting from a metadata definition.
   */
  DynamicEvidenceDataDetailsImpl(EvidenceTypeVersionDef metadataVersion) {
    // A definition whose ID is null or 0 is rejected, so an instance always carries attributes
    // from a stored definition.
    if (metadataVersion.getID() != null && metadataVersion.getID() != 0) {

      List<DataAttribute> dataAttributes =
        metadataVersion.getDataAttributes();

      for (DataAttribute dataAttribute : dataAttributes) {
        DynamicEvidenceDataAttributeDetails attribute =
          DynamicEvidenceDataAttributeDetailsFactory.newInstance(dataAttribute);
        // Entries are keyed by name, so a later group (calculated, address, comments, employment)
        // with the same name replaces an earlier entry rather than adding a second one.
        attributesMap.put(attribute.getName(), attribute);
      }

      List<RelatedCaseParticipantAttribute> relatedCPAttributes =
        metadataVersion.listRelatedCaseParticipantAttributes();

      for (RelatedCaseParticipantAttribute relatedCPAttribute : relatedCPAttributes) {
        DynamicEvidenceDataAttributeDetails attribute =
          DynamicEvidenceDataAttributeDetailsFactory.newInstance(relatedCPAttribute);
        attributesMap.put(attribute.getName(), attribute);
      }

      List<CalculatedAttribute> calAttributes =
        metadataVersion.getCalculatedAttributes();

      for (CalculatedAttribute calAttribute : calAttributes) {
        DynamicEvidenceDataAttributeDetails attribute =
          DynamicEvidenceDataAttributeDetailsFactory.newInstance(calAttribute);
        attributesMap.put(attribute.getName(), attribute);
      }

      List<Attribute> addressAttributes =
        metadataVersion.getAddressAttributes();

      for (Attribute addressAttribute : addressAttributes) {
        DynamicEvidenceDataAttributeDetails attribute =
          DynamicEvidenceDataAttributeDetailsFactory
            .newInstance(addressAttribute);
        attributesMap.put(attribute.getName(), attribute);
      }

      // The comments and related employment attributes are optional single attributes and are
      // skipped when absent; they are keyed by the metadata attribute's own name.
      Attribute commentsAttribute = metadataVersion.getCommentsAttribute();
      if (commentsAttribute != null) {
        DynamicEvidenceDataAttributeDetails attribute =
          DynamicEvidenceDataAttributeDetailsFactory
            .newInstance(commentsAttribute);
        attributesMap.put(commentsAttribute.getName(), attribute);
      }

      Attribute relatedEmpAttribute =
        metadataVersion.getRelatedEmploymentAttribute();
      if (relatedEmpAttribute != null) {
        DynamicEvidenceDataAttributeDetails attribute =
          DynamicEvidenceDataAttributeDetailsFactory
            .newInstance(relatedEmpAttribute);
        attributesMap.put(relatedEmpAttribute.getName(), attribute);
      }

    } else {
      // Thrown before any field is assigned, so no partially built instance escapes.
      throw new AppRuntimeException(
        DYNAMICEVIDENCEDATAOBJECT.ERR_UNKNOWN_EVIDENCE_METADATA);
    }
    // Assigned only after every attribute was created, so a factory failure leaves nothing to use.
    this.metadataVersion = metadataVersion;
  }

  @Override
  public List<DynamicEvidenceDataAttributeDetails> getAttributes() {
    // Returns a fresh list in the map's sorted name order, for example "amount" before
    // "startDate", so callers can change the list without touching the map, though the details
    // objects themselves are shared.
    return new ArrayList<>(attributesMap.values());  
  }

  @Override
  public DynamicEvidenceDataAttributeDetails getAttribute(String name) {
    // The name is trimmed before lookup, so " income " finds "income"; an unknown name gives null
    // and a null name fails on trim.
    return attributesMap.get(name.trim());
  }

  @Override
  public EvidenceTypeVersionDef getEvidenceTypeVersionDefinition() {
    return metadataVersion;
  }

  @Override
  public Long getID() {
    return id;
  }

  @Override
  public void setID(Long id) {
    this.id = id;
  }

  @Override
  public Integer getVersionNo() {
    return versionNo;
  }

  @Override
  public void setEtv(EvidenceTypeVersionDef etv) {
    // Only the definition reference is replaced; the attribute map built by the constructor stays
    // as it was.
    this.metadataVersion = etv;
  }

  @Override
  public void setVersionNo(Integer versionNo) {
    this.versionNo = versionNo;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();

    String etCode =
      metadataVersion.getEvidenceTypeDef().getEvidenceTypeCode();

    sb.append(getClass().getName()).append("@").append(hashCode()).append(
      ":").append(" ");
    // If the code table description cannot be read, both exceptions are swallowed so toString
    // still returns text, and the raw type code appended next stays readable.
    try {
      sb.append(GeneralUtility.readCodeTableItemDescription(etCode,
        CASEEVIDENCE.TABLENAME, ProgramLocale.getDefaultServerLocale()));
    } catch (AppException e) {
      // no code
    } catch (InformationalException e) {
      // no code
    }

    sb.append(":").append(etCode).append(" ");
    sb.append(Long.class.getName()).append(" ").append("id").append(":")
      .append(id).append(" ").append(" ");
    // Attributes print in sorted name order through getAttributes, each followed by two spaces.
    for (DynamicEvidenceDataAttributeDetails attribute : getAttributes()) {
      sb.append(attribute.toString()).append(" ").append(" ");
    }
    sb.append(Integer.class.getName()).append(" ").append("versionNo").append(
      ":").append(versionNo).append(" ").append(" ");
    return (sb.toString());
  }

}
