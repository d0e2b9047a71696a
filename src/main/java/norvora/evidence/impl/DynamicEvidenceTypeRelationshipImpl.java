package norvora.evidence.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.struct.EvidenceTypeDtls;
import norvora.core.sl.infrastructure.struct.EvidenceTypeDtlsList;
import norvora.dynamicevidence.definition.impl.Child;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

/**
 * The Dynamic implementation for parent child relationship.
 *
 */
public class DynamicEvidenceTypeRelationshipImpl implements
  EvidenceTypeRelationship {

  /** The EvidenceTypeVersionDefDAO injector. */
  @Inject
  protected EvidenceTypeVersionDefDAO etVerDefDAO;

  /**
   * Lists the codes of the child types defined on the version of the given type that is active
   * today. The result depends on the current date, so it can change when a new version becomes
   * active. With no active version it is empty rather than null.
   */
  @Override
  public EvidenceTypeDtlsList getChildTypeList(CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {

    // Local variable to hold return values
    final EvidenceTypeDtlsList evidenceTypeDtlsList =
      new EvidenceTypeDtlsList();

    // Use the current date, when we wish to retrieve the Child/Parent information
    // we use the current date for the active version
    final EvidenceTypeVersionDef etv = getEvidenceTypeVersion(evidenceType.getCode());

    // Guard against missing EvidenceTypeVersion
    if (etv != null) {

      // Loop through all child evidence types
      for (Child child : etv.listChildren()) {

        // A new struct per child, so each list entry is its own object.
        final EvidenceTypeDtls evidenceTypeDtls = new EvidenceTypeDtls();

        // Set the value of the child evidence type
        evidenceTypeDtls.evidenceType = child.getEvidenceTypeCode().getCode();

        // Add the child evidence type to the list
        evidenceTypeDtlsList.dtls.addRef(evidenceTypeDtls);
      }
    }

    // Return the list of child evidence types (if any)
    return evidenceTypeDtlsList;
  }

  /**
   * Mandatory parents come first, then optional parents, each in the order its list returns them.
   * No duplicates are removed, so a type listed as both kinds appears twice. With no active
   * version the result is empty.
   */
  @Override
  public EvidenceTypeDtlsList getParentTypeList(CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {
    // Local variable to hold return values
    final EvidenceTypeDtlsList evidenceTypeDtlsList =
      new EvidenceTypeDtlsList();

    // Use the current date, when we wish to retrieve the Child/Parent information
    // we use the current date for the active version
    final EvidenceTypeVersionDef etv = getEvidenceTypeVersion(evidenceType.getCode());

    // Guard against missing EvidenceTypeVersion
    if (etv != null) {

      // Loop through all mandatory parent evidence types
      for (MandatoryParent parent : etv.listMandatoryParents()) {

        final EvidenceTypeDtls evidenceTypeDtls = new EvidenceTypeDtls();

        // Set the value of the parent evidence type
        evidenceTypeDtls.evidenceType = parent.getEvidenceTypeCode().getCode();

        // Add the parent evidence type to the list
        evidenceTypeDtlsList.dtls.addRef(evidenceTypeDtls);
      }

      // Loop through all optional parent evidence types
      for (OptionalParent parent : etv.listOptionalParents()) {

        final EvidenceTypeDtls evidenceTypeDtls = new EvidenceTypeDtls();

        // Set the value of the parent evidence type
        evidenceTypeDtls.evidenceType = parent.getEvidenceTypeCode().getCode();

        // Add the parent evidence type to the list
        evidenceTypeDtlsList.dtls.addRef(evidenceTypeDtls);
      }
    }

    // Return the list of parent evidence types (if any)
    return evidenceTypeDtlsList;
  }

  /**
   * Returns the Evidence type version for the given Evidence type.
   *
   * @param evidenceType The evidence type.
   *
   * @return the evidence type version.
   */
  protected EvidenceTypeVersionDef getEvidenceTypeVersion(String evidenceType) {

    // Retrieve the evidence type version active at the current date
    return etVerDefDAO.getActiveEvidenceTypeVersionAtDate(evidenceType,
      Date.getCurrentDate());
  }
}
