package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import org.w3c.dom.Document;

/**
 * This class implements ExistenceBOM
 */
public class EvidenceTypeVersionDefExistenceBOMImpl
  extends BusinessObjectModuleImpl implements ExistenceBOM {

  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  /**
   * Same business object type and constructor argument as the delete and dependent modules.
   */
  protected EvidenceTypeVersionDefExistenceBOMImpl() {
    super(EvidenceTypeVersionDefBOMConstant.kDynamicETVBOType, 6);
    // Injects the services provided by certain Guice modules into this
    // object's dependencies.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * This method checks is business entity object exists in the DBMS
   *
   * @param boIdentifier BusinessObjectIdentifier
   *
   */
  public boolean isBusinessObjectExist(BusinessObjectIdentifier boIdentifier, Document boDocument)
    throws AppException, InformationalException {
    // The key text must parse as a long. A non-numeric key throws instead of returning false.
    Long evidenceTypeDefID = Long.valueOf(boIdentifier.getBusinessObjectKey().get());
    EvidenceTypeVersionDef evidenceTypeVersionDef = evidenceTypeVersionDefDAO.getIfExist(evidenceTypeDefID);
    // A null from getIfExist is the only case treated as absent.
    if(evidenceTypeVersionDef == null){
      return false;
    }
    return true;
  }

}
