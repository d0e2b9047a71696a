/*
 * Reports whether an AdminICEvidenceTypeDefLink record exists for a business object identifier.
 * The identifier's key is parsed as the link ID, the record is read with a not-found indicator,
 * and the indicator alone decides the result.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.dynamicevidence.sl.entity.fact.AdminICEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

import org.w3c.dom.Document;

/**
 * Class checks for existence of AdminICEvidenceTypeDefLink business object
 * module
 * 
 */
public class AdminICEvidenceTypeDefLinkExistenceBOMImpl extends
    BusinessObjectModuleImpl implements ExistenceBOM {

  /**
   * Constructor. This will register the business-object-type in the
   * bo-metadata.
   */
  public AdminICEvidenceTypeDefLinkExistenceBOMImpl(){
    super(
      EvidenceTypeDefBusinessObjectConst.kAdminICEvidenceTypeDefLinkBOType,
      4);
  }

  @Override
  public boolean isBusinessObjectExist(
    BusinessObjectIdentifier businessObjectIdentifier, Document boDocument)
    throws AppException, InformationalException {

    // Stays false unless the read below finds the record.
    boolean isEvidenceTypeDefBOMExist = false;

    AdminICEvidenceTypeDefLinkKey adminICETDefKey =
      new AdminICEvidenceTypeDefLinkKey();

    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    AdminICEvidenceTypeDefLink evidenceTypeObj = 
        AdminICEvidenceTypeDefLinkFactory.newInstance();

    // The key's string form is parsed as a Long; a non-numeric key throws NumberFormatException
    // before any read.
    adminICETDefKey.adminICEvidenceTypeDefLinkID =  Long.valueOf(
        businessObjectIdentifier.getBusinessObjectKey().toString());

    // The returned details are discarded; only the indicator's state is used.
    evidenceTypeObj.read(nfIndicator, adminICETDefKey);

    // A found record flips the result to true; the boDocument argument plays no part.
    if (!nfIndicator.isNotFound()) {
      isEvidenceTypeDefBOMExist = true;
    }

    return isEvidenceTypeDefBOMExist;
  }

}
