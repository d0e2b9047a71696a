/*
 * Reads and writes single integrated case evidence type definition link records on behalf of the
 * read-and-upsert module. appendAdminICEvidenceTypeDefLink reads one link by key and adds it to a
 * DOM element as entity XML. upsertAdminICEvidenceTypeDefLink validates incoming details and then
 * modifies the stored record or inserts a new one. Both methods refresh a cache afterwards: the
 * evidence relationship cache after a read, and the code table cache after a write.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.dynamicevidence.sl.entity.fact.AdminICEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.ctm.bom.BusinessObjectHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.NotFoundIndicator;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helper class for AdminICEvidenceTypeDefLinkReadAndUpsertBOMImpl.
 */
public class AdminICEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl {

  /**
   * Constructs an instance of this helper class.
   */
  public AdminICEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl() {

    // Injects this helper's members through the Guice injector, since instances are created with
    // new rather than by the injector.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Appends the AdminICEvidenceTypeDefLink details to the document.
   */
  protected void appendAdminICEvidenceTypeDefLink(
    final Element businessObjectElement,
    final AdminICEvidenceTypeDefLinkKey adminICETDefLinkKey,
    final Document document) throws AppException, InformationalException {

    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    final BusinessObjectHelper bomHelper = new BusinessObjectHelper();

    // Read the Integrated case Evidence Type definition Link details
    final AdminICEvidenceTypeDefLink adminICETDefLinkObj =
      AdminICEvidenceTypeDefLinkFactory.newInstance();
    final AdminICEvidenceTypeDefLinkDtls adminICETDefLinkDtls =
      adminICETDefLinkObj.read(nfIndicator, adminICETDefLinkKey);

    // Wraps the single record in a list because constructEntityXML takes a list. The list holds
    // one entry when the link exists and none otherwise.
    final List<AdminICEvidenceTypeDefLinkDtls> dtlsList = new ArrayList<>();
    if (!nfIndicator.isNotFound()) {
      dtlsList.add(adminICETDefLinkDtls);

    }

    // When the link is not found, no entity element is appended and the business object element is
    // left unchanged.
    if (!dtlsList.isEmpty()) {
      final Element productElement =
        bomHelper.constructEntityXML(dtlsList, "AdminICEvidenceTypeDefLink",
          EvidenceTypeDefBusinessObjectConst.kAdminICEvidenceTypeDefLinkClass
            .getName(),
          document);

      businessObjectElement.appendChild(productElement);
    }

    // Clears the evidence relationship cache after building the XML, whether or not a record was
    // found.
    EvidenceRelationshipCache.invalidationCache();
  }

  /**
   * Upsert the Admin Integrated Case Evidence Type Definition Link.
   */
  protected void upsertAdminICEvidenceTypeDefLink(
    final AdminICEvidenceTypeDefLinkKey adminICETDefLinkKey,
    final AdminICEvidenceTypeDefLinkDtls entityDtlsObj)
      throws AppException, InformationalException {

    final AdminICEvidenceTypeLinkValidator validator =
      new AdminICEvidenceTypeLinkValidator();
    // Validation runs before any read or write, so an exception here leaves the link table
    // untouched.
    validator.validateIntegratedCaseEvidenceTypeDefLink(entityDtlsObj);
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    final AdminICEvidenceTypeDefLink adminICETDefLinkObj =
      AdminICEvidenceTypeDefLinkFactory.newInstance();
    final AdminICEvidenceTypeDefLinkDtls adminICETDefLinkDtls =
      adminICETDefLinkObj.read(nfIndicator, adminICETDefLinkKey);

    if (!nfIndicator.isNotFound()) {

      // Copies the stored version number into the incoming details, so the modify runs against the
      // version currently on record rather than one carried in from outside.
      entityDtlsObj.versionNo = adminICETDefLinkDtls.versionNo;
      adminICETDefLinkObj.modify(adminICETDefLinkKey, entityDtlsObj);
    } else {
      // A key with no stored record becomes an insert of the incoming details as they stand.
      adminICETDefLinkObj.insert(entityDtlsObj);
    }

    // Update the codetable cache
    CacheAdminFactory.newInstance().reloadCodetableCache();
  }

}
