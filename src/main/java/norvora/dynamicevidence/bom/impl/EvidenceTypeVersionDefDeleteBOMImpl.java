package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import org.w3c.dom.Document;

/**
 * This class have just cancellation logic for Evidence type version Definition
 * BOM
 */
public class EvidenceTypeVersionDefDeleteBOMImpl
  extends BusinessObjectModuleImpl implements DeleteBOM {

  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  protected EvidenceTypeVersionDefDeleteBOMImpl() {
    super(EvidenceTypeVersionDefBOMConstant.kDynamicETVBOType, 6);
    // Injects the services provided by certain Guice modules into this
    // object's dependencies.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * This method have cancellation logic for Evidence type version Definition
   * BOM. This method just implements cancellation logic.
   *
   * @param boIdentifier
   * @param boDocument
   *
   */
  public void delete(BusinessObjectIdentifier boIdentifier, Document boDocument)
    throws AppException, InformationalException {
    // The key text must parse as a long. Otherwise Long.valueOf throws NumberFormatException. The
    // ID is used to look up a version definition.
    Long evidenceTypeDefID = Long.valueOf(boIdentifier.getBusinessObjectKey().get());
    EvidenceTypeVersionDef evidenceTypeVersionDef = (EvidenceTypeVersionDef)evidenceTypeVersionDefDAO.get(evidenceTypeDefID);
    // Cancels rather than removes the record, passing the version number just read so the cancel
    // applies to the record as loaded.
    evidenceTypeVersionDef.cancel(evidenceTypeVersionDef.getVersionNo());

  }

}
