/*
 * Removes the AdminICEvidenceTypeDefLink record named by a business object identifier, after first
 * reading it to confirm it exists. The identifier's key is parsed as the record's numeric ID, and
 * a missing record leaves delete doing nothing.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.dynamicevidence.sl.entity.fact.AdminICEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.NotFoundIndicator;

import org.w3c.dom.Document;

/**
 * Delete BOM for AdminICEvidenceTypeDefLink business object module.
 * 
 */
public class AdminICEvidenceTypeDefLinkDeleteBOMImpl extends
    BusinessObjectModuleImpl implements DeleteBOM {
  
  /**
   * Constructor. This will register the business-object-type.
   */
  public AdminICEvidenceTypeDefLinkDeleteBOMImpl(){
    super(
      EvidenceTypeDefBusinessObjectConst.kAdminICEvidenceTypeDefLinkBOType,
      4);
    // Runs Guice member injection on this instance once the superclass constructor has finished.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void delete(BusinessObjectIdentifier boIdentifier, Document boDocument)
      throws AppException, InformationalException {
    
    //Check if AdminICEvidenceTypeDefLink BO exists
    AdminICEvidenceTypeDefLinkKey adminICETDefLinkKey = 
        new AdminICEvidenceTypeDefLinkKey();
    // The key's string form is parsed as a Long, so a key such as "42" selects link 42 and a
    // non-numeric key throws NumberFormatException before any read.
    adminICETDefLinkKey.adminICEvidenceTypeDefLinkID = Long.valueOf(boIdentifier.
            getBusinessObjectKey().toString());
    AdminICEvidenceTypeDefLink adminICEvidenceLinkDefObj = AdminICEvidenceTypeDefLinkFactory.newInstance();
    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    // The result and the indicator are both checked below, so a record that is not found leads to
    // no remove call.
    AdminICEvidenceTypeDefLinkDtls dtls =
        adminICEvidenceLinkDefObj.read(nfIndicator, adminICETDefLinkKey);
    
    //Delete BO
    if(null!=dtls && !nfIndicator.isNotFound())
    {
      // Removes by the same key that was just read, so the record confirmed above is the one
      // deleted.
      adminICEvidenceLinkDefObj.remove(adminICETDefLinkKey);
    }
  }  
}
