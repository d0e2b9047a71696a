/*
 * Builds DOM documents describing dynamic evidence types for a data mapping editor. Each type
 * becomes an evidenceType element carrying its name, type code, ID and related participant, plus
 * an attributes child listing the attributes of its latest active version. The public methods
 * gather evidence type definitions in one of three ways: from case-type admin links, from a single
 * definition ID, or from a case configuration's dynamic evidence links. Two of them hand the list
 * to getEvidenceTypesDocument, which nests each type under elements for its optional and mandatory
 * parents. Parent lookups search the document as it is being built, so the result depends on the
 * order in which types are processed.
 */
package norvora.evidence.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.entity.struct.ICEvidenceSearchKey;
import norvora.dynamicevidence.definition.impl.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.evidencetypeslink.facade.fact.EvidenceTypesLinkFactory;
import norvora.evidencetypeslink.facade.intf.EvidenceTypesLink;
import norvora.evidencetypeslink.facade.struct.CaseAdminKey;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.XMLParserCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CDMEEvidenceTypesImpl implements EvidenceTypes {

  /**
   * Loads definitions by ID, and resolves each parent type code to its active definition.
   */
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /*
   * elements, attributes and hard-coded values contants
   */
  private final String kEvidenceTypeNodeName = "evidenceType";

  private final String kAttributesNodeName = "attributes";

  private final String kAttributeNodeName = "attribute";

  private final String kNameAttribName = "name";

  private final String kIDAttribName = "id";

  private final String kDomainTypeAttribName = "domainType";
  
  private final String kCategoryAttribName = "category";

  private final String kIsMandatoryAttribName = "isMandatory";

  /**
   * Root element that wraps every type in documents built by getEvidenceTypesDocument;
   * getDataMappingEditorMetadata does not use it.
   */
  private final String kEvidenceTypesNodeName = "evidence-types";

  private final String kEvidenceTypeCodeAttibname = "typeCode";

  /**
   * Holds the related participant name of the latest active version, as computed by
   * getParticipantAttr.
   */
  private final String kRelParticipantAttibname = "relatedParticipant";

  /**
   * Written as "true" only on evidenceType elements nested under an optional parent; otherwise the
   * attribute is absent.
   */
  private final String kOptionalParentAttibname = "optionalParent";

  // Inject DynamicEvidenceUtil class
  @Inject
  DynamicEvidenceUtil evidenceUtil;

  /**
   * Used only to keep dynamic evidence types when building from a case configuration.
   */
  @Inject
  private EvidenceNature evidenceNature;

  public CDMEEvidenceTypesImpl() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Collects the definition behind each admin link for the case type and builds the nested
   * evidence-types document from them.
   */
  public Document getEvidenceTypesForCaseType(final ICEvidenceSearchKey key)
    throws AppException, InformationalException {

    final Set<AdminICEvidenceTypeDefLink> adminICEvidenceTypeDefLinkSet =
      evidenceUtil.listAdminICEvidenceTypeDefLinks(key);

    final Iterator<AdminICEvidenceTypeDefLink> adminICEvideceTypeDefLinkIterator =
      adminICEvidenceTypeDefLinkSet.iterator();

    final List<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> evidenceTypeDefList =
      new ArrayList<norvora.dynamicevidence.definition.impl.EvidenceTypeDef>();

    while (adminICEvideceTypeDefLinkIterator.hasNext()) {

      final AdminICEvidenceTypeDefLink adminICEvidenceTypeDefLink =
        adminICEvideceTypeDefLinkIterator.next();

      evidenceTypeDefList
        .add(adminICEvidenceTypeDefLink.getEvidenceTypeDef());
    }
    // With no linked types the caller gets an empty document with no root element, not null.
    if (0 == evidenceTypeDefList.size()) {
      return createNewXMLDocument();
    }
    return getEvidenceTypesDocument(evidenceTypeDefList);
  }

  /**
   * Builds a document whose root is one evidenceType element for the definition with the given ID,
   * with no evidence-types wrapper and no parent nesting.
   */
  public Document getDataMappingEditorMetadata(
    final EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException {

    // The argument only supplies the ID; the DAO result is cast to the dynamic definition type
    // used by the element builders.
    final norvora.dynamicevidence.definition.impl.EvidenceTypeDef dynamicEvidenceTypeDef =
      (norvora.dynamicevidence.definition.impl.EvidenceTypeDef) evidenceTypeDefDAO
        .get(evidenceTypeDef.getEvidenceTypeDefID());

    final Document evidenceAttributesDocument = createNewXMLDocument();

    final Element evidenceTypeElement =
      getEvidenceTypeElement(dynamicEvidenceTypeDef,
        evidenceAttributesDocument);

    evidenceAttributesDocument.appendChild(evidenceTypeElement);

    return evidenceAttributesDocument;

  }

  /**
   * Builds the attributes element holding one attribute element per
   * attribute of the latest version of the evidence type.
   */
  private Element getEvidenceAttributesElement(
    final norvora.dynamicevidence.definition.impl.EvidenceTypeDef dynamicEvidenceTypeDef,
    final Document document) {

    // retrieve the latest evidence type version
    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      getLatestEvidencTypeVersionDef(dynamicEvidenceTypeDef);

    // create an evidence instance
    final DynamicEvidenceDataDetails details =
      DynamicEvidenceDataDetailsFactory
        .newInstance(evidenceTypeVersionDef);

    // retrieve the attributes of this evidence instance
    final List<DynamicEvidenceDataAttributeDetails> attributesDetails =
      details.getAttributes();

    // Create Attributes elements
    final Element attributesElement = document
      .createElement(kAttributesNodeName);

    // One attribute element per attribute, in the order getAttributes returns them.
    for (final DynamicEvidenceDataAttributeDetails dataAttribute : attributesDetails) {

      attributesElement
        .appendChild(getAttributeElement(document, dataAttribute));
    }

    return attributesElement;
  }

  /**
   * <attribute isMandatory="true|false" name="evidenceAttributeName"
   * domainType="DE_STRING" category="STATIC|COMPUTED|ACCUMULATED" />
   */
  private Element getAttributeElement(final Document document,
    final DynamicEvidenceDataAttributeDetails dataAttribute) {

    final Attribute attrib = dataAttribute.getMetadata();

    final Element attribute = document.createElement(kAttributeNodeName);

    attribute.setAttribute(kNameAttribName, attrib.getName());
    // domainType holds the code of the domain's data type, and category holds the enum constant
    // name.
    attribute.setAttribute(kDomainTypeAttribName,
      attrib.getDomainType().getDataType().getCode());
    attribute.setAttribute(kCategoryAttribName,
      attrib.getAttributeCategory().name()); 
    // Written as the text true or false.
    attribute.setAttribute(kIsMandatoryAttribName,
      new Boolean(attrib.isMandatory()).toString());

    return attribute;
  }

  /**
   * Not implemented.
   *
   * @param key
   *          the evidence search key
   * @return always null
   * @throws AppException
   * @throws InformationalException
   */
  public Document getDataMappingEditorMetadataByCaseType(
    final ICEvidenceSearchKey key)
    throws AppException, InformationalException {

    // Right now this method has not been implemented. This should return
    // elements similar to a filtered getDataMappingEditorMetadata() output,
    // based on the cases type
    return null;

  }

  /**
   * Shorthand for an element without the optionalParent marker.
   */
  private Element getEvidenceTypeElement(
    final norvora.dynamicevidence.definition.impl.EvidenceTypeDef evidenceTypeDef,
    final Document document) {

    return getEvidenceTypeElement(evidenceTypeDef, document, false);
  }

  /**
   * Builds a new element on every call. A type placed under several parents, or both under a
   * parent and at root, therefore gets separate copies, each with its own attributes child.
   */
  private Element getEvidenceTypeElement(
    final norvora.dynamicevidence.definition.impl.EvidenceTypeDef evidenceTypeDef,
    final Document document, final boolean hasOptionalParent) {

    final Element evidenceTypeElement = document
      .createElement(kEvidenceTypeNodeName);

    // Add the type code and name of the evidence type.
    evidenceTypeElement.setAttribute(kNameAttribName, evidenceTypeDef
      .getLogicalName());

    evidenceTypeElement.setAttribute(kEvidenceTypeCodeAttibname,
      evidenceTypeDef.getEvidenceTypeCode());

    // The ID is boxed to Long and written as decimal text.
    evidenceTypeElement.setAttribute(kIDAttribName, ((Long) evidenceTypeDef
      .getID()).toString());
    // adding participant info as part of the attribute.
    evidenceTypeElement.setAttribute(kRelParticipantAttibname,
      getParticipantAttr(evidenceTypeDef));

    if (hasOptionalParent) {
      // Mark the element as the child of an optional parent
      evidenceTypeElement.setAttribute(kOptionalParentAttibname, "true");

    }

    final Element attributes =
      getEvidenceAttributesElement(evidenceTypeDef, document);
    // Add the attributes element to the evidence type element
    evidenceTypeElement.appendChild(attributes);

    return evidenceTypeElement;
  }

  /**
   * Returns the related participant name of the latest active version, or null when there is no
   * active version or that version has no related participant.
   */
  private String getParticipantAttr(
    final norvora.dynamicevidence.definition.impl.EvidenceTypeDef evidenceTypeDef) {

    // retrieve the latest evidence type version
    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      getLatestEvidencTypeVersionDef(evidenceTypeDef);

    if (null != evidenceTypeVersionDef
      && null != evidenceTypeVersionDef.getRelatedParticipant()) {
      return evidenceTypeVersionDef.getRelatedParticipant().getName();
    }

    return null;
  }

  /**
   * Builds a new evidence types document for the given evidence types.
   *
   * @return Document
   */
  private Document getEvidenceTypesDocument(
    final List<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> evidenceTypeDefList)
    throws AppException, InformationalException {

    final Document evidenceTypesDocument = createNewXMLDocument();

    // Create root element
    final Element evidenceTypesElement = evidenceTypesDocument
      .createElement(kEvidenceTypesNodeName);

    // The root is attached before the loop because getExistingParentNodes and isExistingElement
    // only find elements already in the document tree.
    evidenceTypesDocument.appendChild(evidenceTypesElement);

    for (final norvora.dynamicevidence.definition.impl.EvidenceTypeDef evidenceTypeDef : evidenceTypeDefList) {

      // retrieve the latest evidence type version
      final EvidenceTypeVersionDef evidenceTypeVersionDef =
        getLatestEvidencTypeVersionDef(evidenceTypeDef);

      // A type with no active version has no parent links to read, so it goes straight under the
      // root.
      if (null == evidenceTypeVersionDef) {
        evidenceTypesElement
          .appendChild(getEvidenceTypeElement(evidenceTypeDef,
              evidenceTypesDocument));

      } else {

        // Create child elements of optional parents
        final List<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> optionalParentETList =
          listOptionalParents(evidenceTypeVersionDef);
        for (final norvora.dynamicevidence.definition.impl.EvidenceTypeDef parentEvidenceTypeDef : optionalParentETList) {
          final List<Element> parentVersionElementList =
            getExistingParentNodes(evidenceTypesDocument,
              parentEvidenceTypeDef.getLogicalName(),
              parentEvidenceTypeDef.getEvidenceTypeCode());

          // If the parent is not in the document yet, a parent element is added at root with the
          // child nested inside and flagged optionalParent. Example: for the list [B, A], where B
          // has optional parent A, processing B creates A at root with B inside. When A is reached
          // it has no parents, and isExistingElement finds that A element, so A is not added
          // again.
          if (0 == parentVersionElementList.size()) {
            final Element parentETElement =
              getEvidenceTypeElement(parentEvidenceTypeDef,
                evidenceTypesDocument);
            evidenceTypesElement.appendChild(parentETElement);
            parentETElement
              .appendChild(getEvidenceTypeElement(evidenceTypeDef,
                evidenceTypesDocument, true));
          } else {
            // Otherwise a copy of the child goes under every matching element. This includes
            // parent elements that are themselves nested under another type, since the search
            // covers the whole document.
            for (final Element parentElement : parentVersionElementList) {
              parentElement.appendChild(getEvidenceTypeElement(
                evidenceTypeDef, evidenceTypesDocument, true));
            }

          }
        }
        // Also attach the evidence type itself to the root node.
        if (0 != optionalParentETList.size()) {
          // So a type with optional parents is listed both under each parent and once more,
          // unflagged, at root.
          evidenceTypesElement.appendChild(getEvidenceTypeElement(
            evidenceTypeDef, evidenceTypesDocument));
        }

        // Create child elements of mandatory parents
        final List<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> mandatoryParentETList =
          listMandatoryParents(evidenceTypeVersionDef);
        // Mandatory parents nest the child the same way but without the optionalParent flag, and
        // no standalone root copy is made, so such a type appears only under its parents.
        for (final norvora.dynamicevidence.definition.impl.EvidenceTypeDef mandatoryParentET : mandatoryParentETList) {
          final List<Element> mandatoryParentElementList =
            getExistingParentNodes(evidenceTypesDocument,
              mandatoryParentET.getLogicalName(),
              mandatoryParentET.getEvidenceTypeCode());

          if (0 == mandatoryParentElementList.size()) {
            final Element parentETElement =
              getEvidenceTypeElement(mandatoryParentET, evidenceTypesDocument);
            evidenceTypesElement.appendChild(parentETElement);
            parentETElement
              .appendChild(getEvidenceTypeElement(evidenceTypeDef,
                evidenceTypesDocument));
          } else {
            for (final Element parentElement : mandatoryParentElementList) {
              parentElement.appendChild(getEvidenceTypeElement(
                evidenceTypeDef, evidenceTypesDocument));
            }

          }
        }

        // Evaluated after parent handling, so it also sees copies just nested under parents; it
        // only affects types that have no parents of either kind.
        final boolean existingElement =
          isExistingElement(evidenceTypesDocument,
            evidenceTypeDef.getLogicalName(),
            evidenceTypeDef.getEvidenceTypeCode());

        // Neither optional parent nor mandatory parent and not yet in the
        // document, then add the evidence type to the root node
        if (0 == optionalParentETList.size()
          && 0 == mandatoryParentETList.size() && !existingElement) {

          // A parentless type already present, for example one created earlier as another type's
          // parent, is not duplicated at root.
          evidenceTypesElement
            .appendChild(getEvidenceTypeElement(evidenceTypeDef,
              evidenceTypesDocument));
        }
      }
    }

    return evidenceTypesDocument;
  }

  /**
   * Returns every evidenceType element anywhere in the document whose name and typeCode both
   * match, in document order, or an empty list when none match.
   */
  private List<Element> getExistingParentNodes(
    final Document evidenceTypesDocument, final String evidenceName,
    final String typeCode) {
    Element parentNode = null;

    // Copying matches into a list keeps the caller's later appends from changing what it iterates,
    // because the NodeList from getElementsByTagName is live.
    final List<Element> parentNodeList = new ArrayList<Element>();

    final NodeList versionNodeList = evidenceTypesDocument
      .getElementsByTagName(kEvidenceTypeNodeName);

    for (int i = 0; i < versionNodeList.getLength(); i++) {

      parentNode = (Element) versionNodeList.item(i);

      if (parentNode.getAttribute(kNameAttribName).equals(evidenceName)
        && parentNode.getAttribute(kEvidenceTypeCodeAttibname).equals(
            typeCode)) {
        parentNodeList.add(parentNode);

      }
    }

    return parentNodeList;
  }

  /**
   * Picks the active version with the latest effective-from date, or returns null when the
   * definition has no active versions.
   */
  private EvidenceTypeVersionDef getLatestEvidencTypeVersionDef(
    final norvora.dynamicevidence.definition.impl.EvidenceTypeDef evidenceTypeDef) {

    final Set<EvidenceTypeVersionDef> evidenceTypeVersionSet =
      evidenceTypeDef.getActiveEvidenceTypeVersions();

    if (evidenceTypeVersionSet.size() == 0) {

      return null;
    }
    final Iterator<EvidenceTypeVersionDef> iterator =
      evidenceTypeVersionSet.iterator();

    /*
     * iterate through the evidence type versions and
     * return the latest evidence type version
     */

    EvidenceTypeVersionDef latestEvidenceTypeDefVersion = null;

    EvidenceTypeVersionDef evidenceTypeDefVersion = null;

    while (iterator.hasNext()) {

      if (latestEvidenceTypeDefVersion == null) {

        // The first version the set yields seeds the comparison.
        latestEvidenceTypeDefVersion = iterator.next();
        continue;
      }

      evidenceTypeDefVersion = iterator.next();

      // The candidate is replaced only on a strictly later date, so among versions with equal
      // dates the one the set yields first is kept.
      if (latestEvidenceTypeDefVersion.getEffectiveFromDate().before(
        evidenceTypeDefVersion.getEffectiveFromDate())) {

        latestEvidenceTypeDefVersion = evidenceTypeDefVersion;
      }
    }

    return latestEvidenceTypeDefVersion;

  }

  /**
   * Resolves each mandatory parent's type code to its active definition through the DAO, keeping
   * the order of listMandatoryParents.
   */
  private List<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> listMandatoryParents(
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final List<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> evidenceMandatoryParentList =
      new ArrayList<norvora.dynamicevidence.definition.impl.EvidenceTypeDef>();

    final List<MandatoryParent> mandatoryParentsList =
      evidenceTypeVersionDef.listMandatoryParents();

    for (final MandatoryParent mandatoryParent : mandatoryParentsList) {
      evidenceMandatoryParentList
        .add(evidenceTypeDefDAO
          .readActiveEvidenceTypeDefByTypeCode(mandatoryParent
            .getEvidenceTypeCode().getCode()));
    }

    return evidenceMandatoryParentList;

  }

  /**
   * Uses the same name and typeCode match as getExistingParentNodes, but stops at the first hit.
   */
  private boolean isExistingElement(final Document evidenceTypesDocument,
    final String evidenceName, final String typeCode) {
    Element existingETNode = null;

    final NodeList existingElementsList = evidenceTypesDocument
      .getElementsByTagName(kEvidenceTypeNodeName);

    for (int i = 0; i < existingElementsList.getLength(); i++) {

      existingETNode = (Element) existingElementsList.item(i);

      if (existingETNode.getAttribute(kNameAttribName).equals(evidenceName)
        && existingETNode.getAttribute(kEvidenceTypeCodeAttibname).equals(
            typeCode)) {

        return true;
      }
    }

    return false;
  }

  /**
   * Resolves each optional parent's type code to its active definition through the DAO, in list
   * order.
   */
  private List<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> listOptionalParents(
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final List<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> evidenceOptionalParentList =
      new ArrayList<norvora.dynamicevidence.definition.impl.EvidenceTypeDef>();

    final List<OptionalParent> optionalParentList =
      evidenceTypeVersionDef.listOptionalParents();

    for (final OptionalParent optionalParent : optionalParentList) {

      evidenceOptionalParentList
        .add(evidenceTypeDefDAO
          .readActiveEvidenceTypeDefByTypeCode(optionalParent
            .getEvidenceTypeCode().getCode()));
    }

    return evidenceOptionalParentList;
  }

  private Document createNewXMLDocument() {

    // Each call yields a new, empty document with no root element.
    return XMLParserCache.getDocumentBuilder().newDocument();
  }

  /**
   * @param key Key object identifying the case configuration
   * @return XML Document containing the metadata as 
   * <code>getDataMappingEditorMetadata</code> does but limited to the
   * dynamic evidence types linked to the case configuration
   * @throws AppException
   * @throws InformationalException
   */
  public Document getDataMappingEditorMetadataByCaseConfiguration(
    final CaseAdminKey key) throws AppException,
    InformationalException {

    final EvidenceTypesLink evidenceTypesLink =
      EvidenceTypesLinkFactory.newInstance();
    // via EvidenceTypeLink look up relevant Dynamic Evidence Types

    // based on Case's identifier avaialble in CaseAdminKey
    final EvidenceTypeLinkDetailsList availableEvidenceTypes =
      evidenceTypesLink.listEvidenceLinks(key);

    /*
     * Now, lookup evidence type defs corresponding to each evidence type and
     * add to list of evidence type defs. process only Dynamic EvidenceTypes
     */

    final List<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> evidenceTypeDefList =
      new ArrayList<norvora.dynamicevidence.definition.impl.EvidenceTypeDef>();

    for (final EvidenceTypeLinkDetails details : availableEvidenceTypes.dtlsList) {

      // Only links whose evidence type code resolves to the dynamic nature are kept; the
      // definition is then loaded by the link's evidence type ID.
      if (evidenceNature.getEvidenceNatureCode(
        CASEEVIDENCEEntry.get(details.evidenceTypeCode)).equals(
        EVIDENCENATUREEntry.DYNAMIC)) {

        evidenceTypeDefList.add(evidenceTypeDefDAO.get(Long
          .valueOf(details.evidenceTypeID)));
      }
    }

    // return Document suitable for arranging filtered attributes and
    // parents-children relationships
    if (0 == evidenceTypeDefList.size()) {
      // With no dynamic types linked, an empty document with no root is returned, matching
      // getEvidenceTypesForCaseType.
      return createNewXMLDocument();
    }
    return getEvidenceTypesDocument(evidenceTypeDefList);
  }
}
