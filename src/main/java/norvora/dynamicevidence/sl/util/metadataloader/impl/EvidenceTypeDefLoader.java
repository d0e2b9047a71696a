package norvora.dynamicevidence.sl.util.metadataloader.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEMETADATALOADER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

/**
 * Finds the active evidence type definition for a logical name and records an error when there is
 * none.
 */
public class EvidenceTypeDefLoader {

  // ___________________________________________________________________________
  // Constructor
  public EvidenceTypeDefLoader() {
    // Fills the injected DAO. This must run before any lookup, because the field is assigned
    // nowhere else.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  // ___________________________________________________________________________
  // IMPL data access objects
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * This method returns evidence type for given logical name.
   *
   * @param logicalName
   * The logical name of evidence type
   * @return evidenceTypeDef
   * The evidence type definition for given logical name
   * @throws InformationalException
   */
  public EvidenceTypeDef getEvidenceTypeDefinition(String logicalName)
    throws InformationalException {

    // read the active evidence type by its logical name
    EvidenceTypeDef evidenceTypeDef = evidenceTypeDefDAO
      .readActiveEvidenceTypeDefByLogicalName(logicalName);

    // if evidence type not found then add affected error and
    // change operation status to fail
    InformationalManager informationalManager = TransactionInfo.getInformationalManager();
    // When no definition is found, an error is added and failOperation is called, and the null is
    // still returned. Callers must therefore check the result for null.
    if (evidenceTypeDef == null) {
      MetadataLoaderUtil.logInfo(
        DYNAMICEVIDENCEMETADATALOADER.INF_NO_EVIDENCE_TYPE_ON_SYSTEM,
        logicalName);
      informationalManager.addInformationalMsg(new AppException(
        DYNAMICEVIDENCEMETADATALOADER.INF_NO_EVIDENCE_TYPE_ON_SYSTEM).arg(
        logicalName), "", InformationalElement.InformationalType.kError);

      informationalManager.failOperation();
    }

    return evidenceTypeDef;

  }

}
