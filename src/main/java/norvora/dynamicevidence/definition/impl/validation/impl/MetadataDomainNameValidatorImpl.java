package norvora.dynamicevidence.definition.impl.validation.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.ConsolidatedMetadataAccess;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Validation for domain names.
 * 
 */
final class MetadataDomainNameValidatorImpl
  implements
    MetadataValidator {

  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  /**
   * Maps domain name to data type. Active versions are loaded first, then the new version's
   * attributes are checked against the result.
   */
  private final Map<String, DE_DATATYPEEntry> domainTypeMap =
    new HashMap<>();

  public MetadataDomainNameValidatorImpl() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Validates the domain names added for the metadata. The domain names of all
   * active evidences are collected, and the domain names of the given evidence
   * are checked against them - this is done to make sure that attributes with
   * the same domain name are of the same type in all evidences.
   *
   * @param evidenceVersion
   * @param metadataAccess
   * @throws InformationalException
   *
   */
  @Override
  public void validate(
    EvidenceTypeVersionDef evidenceVersion,
    ConsolidatedMetadataAccess metadataAccess)
    throws InformationalException {

    validateForDomainNameTypes(evidenceVersion);

  }

  /**
   * The domain names added to the attributes of evidences are iterated and a
   * verification is made if the details are same across other evidences. If any
   * changes or inconsistent are found, an informational error is added.
   *
   * @param evidenceTypeVersion
   * @throws InformationalException
   */
  private void validateForDomainNameTypes(
    EvidenceTypeVersionDef evidenceTypeVersion)
    throws InformationalException {

    // Get list of all active evidences
    Set<EvidenceTypeDef> activeEvidenceTypes =
      evidenceTypeDefDAO.listAllActiveEvidenceTypes();

    // for each active evidence
    for (EvidenceTypeDef activeEvidenceType : activeEvidenceTypes) {
      // Get active evidence versions
      Set<EvidenceTypeVersionDef> activeEvidenceTypeVersions =
        evidenceTypeVersionDefDAO
          .getActiveEvidenceTypeVersions(activeEvidenceType);

      // Conflicts among active versions are not reported. A later version overwrites an earlier
      // entry for the same domain name.
      for (EvidenceTypeVersionDef activeEvidenceTypeVersion : activeEvidenceTypeVersions) {
        iterateDataAttributeForActiveEvidence(activeEvidenceTypeVersion);
      }

    }

    // This must run after the loop so the map already holds the data types of active versions.
    validateDomainNameDataTypes(evidenceTypeVersion);
  }

  /**
   * The domain names and data type of the normal attributes of newly added
   * evidences are iterated and a verification is made with the stored details
   * of domain names and data types. A domain name not yet stored is added, a
   * stored domain name with a different data type adds an informational error.
   *
   * @param evidenceTypeVersion
   * @throws InformationalException
   */
  private void validateDomainNameDataTypes(
    EvidenceTypeVersionDef evidenceTypeVersion)
    throws InformationalException {

    // Get list of all attributes
    List<DataAttribute> dataAtts = evidenceTypeVersion.getDataAttributes();

    // New names are added to the map as they are met. For example, two attributes in this version
    // both named "amount", one a date and one a number, conflict with each other.
    for (DataAttribute dataAtt : dataAtts) {

      String domainName = dataAtt.getDomainName();

      // if domain name is not blank
      if (domainName != null && !domainName.isEmpty()) {

        DE_DATATYPEEntry dataType = domainTypeMap.get(domainName);

        // if a domain name with the data type is not found in the map
        // add it to the map
        if (dataType == null) {
          domainTypeMap.put(domainName,
            dataAtt.getDomainType().getDataType());
        } else {
          // if the the data type and domain name are found in the
          // map ... compare the data type, if not equal add error

          if (!dataType.equals(dataAtt.getDomainType().getDataType())) {

            // The arguments are the domain name, the new data type, and the data type already
            // recorded.
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_DOMAIN_NAME_CONFLICT_DATA_TYPE,
              domainName,
              dataAtt.getDomainType().getDataType().toString(),
              dataType.toString());
          }
        }
      }
    }
  }

  /**
   * The domain names and data type of the normal attributes of active evidences
   * are iterated and added to a map.
   *
   * @param activeEvidenceTypeVersion
   * @throws InformationalException
   */
  private void iterateDataAttributeForActiveEvidence(
    EvidenceTypeVersionDef activeEvidenceTypeVersion)
    throws InformationalException {

    // Get list of normal attributes
    List<DataAttribute> dataAtts =
      activeEvidenceTypeVersion.getDataAttributes();

    // Blank domain names are skipped. For a repeated name, the last attribute's data type wins.
    for (DataAttribute dataAtt : dataAtts) {

      String domainName = dataAtt.getDomainName();

      // if domain name is not blank
      if (domainName != null && !domainName.isEmpty()) {

        // append to the map
        domainTypeMap.put(domainName, dataAtt.getDomainType().getDataType());

      }
    }
  }
}
