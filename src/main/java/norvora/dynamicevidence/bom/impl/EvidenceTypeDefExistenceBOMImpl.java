/*
 * Reports whether an evidence type definition record exists for a business object identifier. It
 * parses the identifier's key as a long and reads the record with a not-found indicator. The
 * answer rests only on that indicator: the returned details are thrown away, and no record status
 * is checked here. A definition that has been cancelled rather than removed therefore still counts
 * as existing.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

import org.w3c.dom.Document;

/**
 * This class is a special implementation of BusinessObjectModule to check the
 * existence of Evidence Type Definition business Object.
 */
public class EvidenceTypeDefExistenceBOMImpl extends BusinessObjectModuleImpl
  implements ExistenceBOM {

  /**
   * Constructor method.
   */
  public EvidenceTypeDefExistenceBOMImpl() {
    // Uses the same business object type and offset order constants as the delete and dependent
    // modules, so all of them register against one type.
    super(EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType,
      EvidenceTypeDefBusinessObjectConst.kOffsetOrder);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isBusinessObjectExist(
    BusinessObjectIdentifier businessObjectIdentifier, Document boDocument)
    throws AppException, InformationalException {

    boolean isEvidenceTypeDefBOMExist = false;
    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    EvidenceTypeDef evidenceTypeObj = EvidenceTypeDefFactory.newInstance();

    // The key's text must be a decimal number; a key such as "abc" makes Long.valueOf throw
    // NumberFormatException instead of returning false.
    evidenceTypeDefKey.evidenceTypeDefID = Long.valueOf(
      businessObjectIdentifier.getBusinessObjectKey().toString());

    // check the presence of key for evidence type definition
    evidenceTypeObj.read(nfIndicator, evidenceTypeDefKey);

    // The indicator, not the read's return value, decides the result, so a missing row yields
    // false without an exception.
    if (!nfIndicator.isNotFound()) {
      isEvidenceTypeDefBOMExist = true;
    }
    return isEvidenceTypeDefBOMExist;
  }

}
