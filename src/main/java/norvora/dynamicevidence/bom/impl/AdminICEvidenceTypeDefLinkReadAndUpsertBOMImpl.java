/*
 * Exports one integrated case evidence type definition link as a business object XML document and
 * writes such a document back into the link table. For export, the link ID is parsed from the
 * identifier, the helper adds the link's entity XML under a BusinessObjectBody element, and
 * BusinessObjectHelper wraps it with dependency headers naming the admin integrated case and
 * evidence type definition types. For import, upsert hands the document to
 * BusinessObjectHelper.upsertDocument with this module as callback. Through setPrimaryKey and
 * upsertEntity, the link ID and the link details then reach the helper's upsert. The two callbacks
 * share the adminICETDefLinkKey field, so the key must be set before the entity is upserted.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.core.bom.impl.BusinessObjectConst;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.util.ctm.bom.BusinessObjectHelper;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.NotFoundIndicator;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation class for read and upsert AdminICEvidenceTypeDefLink
 * Business object.
 */
public class AdminICEvidenceTypeDefLinkReadAndUpsertBOMImpl extends
  BusinessObjectModuleImpl implements ReadAndUpsertBOM {

  /**
   * Declared as a field but not read by any method shown here.
   */
  final NotFoundIndicator nfIndicator = new NotFoundIndicator();

  /**
   * Shared state between callbacks: setPrimaryKey fills in the link ID, and upsertEntity later
   * uses this key to choose between modify and insert.
   */
  AdminICEvidenceTypeDefLinkKey adminICETDefLinkKey =
    new AdminICEvidenceTypeDefLinkKey();

  /**
   * Constructor of AdminICEvidenceTypeDefLinkReadAndUpsertBOMImpl.
   */
  public AdminICEvidenceTypeDefLinkReadAndUpsertBOMImpl() {

    super(EvidenceTypeDefBusinessObjectConst.kAdminICEvidenceTypeDefLinkBOType,
      4);
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public Document convertBusinessObjectContentToXML(
    final BusinessObjectIdentifier boIdentifier) throws AppException,
      InformationalException {

    final AdminICEvidenceTypeDefLinkKey prodEvidenceTypeDefLinkKey =
      new AdminICEvidenceTypeDefLinkKey();

    // The identifier's key must be the numeric link ID as text; anything else makes Long.valueOf
    // throw NumberFormatException.
    prodEvidenceTypeDefLinkKey.adminICEvidenceTypeDefLinkID =
      Long.valueOf((boIdentifier.getBusinessObjectKey()).toString());

    Document document =
      XMLParserCache.getDocumentBuilder().newDocument();

    final Element boBodyHeader =
      document.createElement("BusinessObjectBody");

    constructAdminICEvidenceTypeDefLinkBOContent(boBodyHeader,
      prodEvidenceTypeDefLinkKey, document);

    final List<Element> dependencyHeaderList =
      createBODependencyHeader(document);

    final BusinessObjectHelper boHelper = new BusinessObjectHelper();

    // The helper returns the assembled document, which replaces the local reference; the body and
    // dependency headers built above are passed to it, with null as the fourth argument.
    document =
      boHelper.constructBusinessObjectXML(document, boIdentifier,
        dependencyHeaderList, null, boBodyHeader);

    return document;
  }

  /**
   * Method creates the Business object Dependency header.
   */
  private List<Element> createBODependencyHeader(
    final Document document) {

    final List<Element> dependencyHeaderList = new ArrayList<Element>(1);

    final Element boDependencyHeader =
      document.createElement("BusinessObjectDependencyHeader");

    final List<String> dependencyTypeList =
      new ArrayList<String>(2);

    // Declares the admin integrated case and evidence type definition business object types as
    // dependencies of this link type.
    dependencyTypeList.add(BusinessObjectConst.kAdminICBOType.getTypeName());
    dependencyTypeList.add(EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType.getTypeName());
    for (final String boType : dependencyTypeList) {

      final Element dependentBO =
        document.createElement("DependentBusinessObject");
      final Element boDependentObjectType =
        document.createElement("DependentBusinessObjectType");
      boDependentObjectType.appendChild(document.createTextNode(boType));
      dependentBO.appendChild(boDependentObjectType);
      boDependencyHeader.appendChild(dependentBO);
      dependencyHeaderList.add(boDependencyHeader);
    }

    return dependencyHeaderList;
  }

  /**
   * Method to construct the Admin Integrated Case Evidence Type Definition
   * Link Business object body.
   */
  protected void constructAdminICEvidenceTypeDefLinkBOContent(
    final Element bOBodyRootElement,
    final AdminICEvidenceTypeDefLinkKey evidenceTypeDefKey,
    final Document document) throws AppException, InformationalException {

    final AdminICEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl evidenceTypeDefHelper =
      new AdminICEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl();
    evidenceTypeDefHelper.appendAdminICEvidenceTypeDefLink(
      bOBodyRootElement, evidenceTypeDefKey, document);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void upsert(final BusinessObjectIdentifier boIdentifier,
    final Document boDocument) throws AppException,
      InformationalException {

    final BusinessObjectHelper boHelper = new BusinessObjectHelper();
    boHelper.upsertDocument(boDocument, this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setPrimaryKey(final Object key, final Object value,
    final String entityName) {

    // Only the link entity's "adminICEvidenceTypeDefLinkID" key is stored; any other key or entity
    // name is ignored.
    switch (EntityName.getEntityName(entityName)) {

    case ADMINICEVIDENCETYPEDEFLINK:
      if (key.equals("adminICEvidenceTypeDefLinkID")) {
        // The value is parsed from its string form, so a non-numeric value throws
        // NumberFormatException.
        adminICETDefLinkKey.adminICEvidenceTypeDefLinkID =
          Long.valueOf(value.toString());
      }

      break;
    default:
      break;
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void upsertEntity(final String entityName,
    final Object entityDtlsObj) throws AppException,
      InformationalException {

    final AdminICEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl adminICETDefLinkHelper =
      new AdminICEvidenceTypeDefLinkReadAndUpsertBOMHelperImpl();

    switch (EntityName.getEntityName(entityName)) {
    // Upserts using the key stored by the most recent setPrimaryKey call, with the details cast to
    // the link struct; any other entity name does nothing.
    case ADMINICEVIDENCETYPEDEFLINK:
      adminICETDefLinkHelper.upsertAdminICEvidenceTypeDefLink(
        adminICETDefLinkKey,
        (AdminICEvidenceTypeDefLinkDtls) entityDtlsObj);
      break;
    default:
      break;
    }

  }

  /**
   * Admin Integrated Case Evidence Type Definition Link Entity names for
   * read and upsert.
   *
   */
  public enum EntityName {

    /**
     * AdminICEvidenceTypeDefLink.
     */
    ADMINICEVIDENCETYPEDEFLINK("AdminICEvidenceTypeDefLink"),
    /**
     * Internal Use only.
     */
    UNKNOWN(null);

    /**
     * Holds the entity name as it appears in the business object XML; for UNKNOWN it is null.
     */
    private String entityName;

    EntityName(final String entityName) {

      this.entityName = entityName;
    }

    /**
     * Get the entity name.
     *
     * @return entity name
     */
    public String getEntityName() {

      return entityName;
    }

    /**
     * Get the entity name instance from the name.
     *
     * @param entityName entityName
     *
     * @return EntityName
     */
    public static EntityName getEntityName(final String entityName) {

      // Falls back to UNKNOWN when nothing matches. Because UNKNOWN's name is null and equals
      // never matches null, UNKNOWN is only ever the fallback. The argument itself must not be
      // null, since equals is called on it.
      EntityName result = UNKNOWN;
      for (final EntityName value : values()) {
        if (entityName.equals(value.getEntityName())) {
          result = value;
          break;
        }
      }
      return result;
    }
  }
}
