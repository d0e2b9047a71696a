package norvora.dynamicevidence.bom.impl;

import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefKey;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.ctm.bom.BusinessObjectHelper;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.XMLParserCache;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation of the ReadAndUpsertBOM interface for the EvidenceTypeVersionDef
 * business object.
 */
public class EvidenceTypeVersionDefReadAndUpsertBOMImpl extends
  BusinessObjectModuleImpl implements ReadAndUpsertBOM {

  /** Instance of EvidenceTypeVersionDefKey class */
  private final EvidenceTypeVersionDefKey evidenceTypeVersionDefKey =
    new EvidenceTypeVersionDefKey();
  
  /**
   * Constructor
   */
  public EvidenceTypeVersionDefReadAndUpsertBOMImpl() {
    // Shares the business object type constant and the 6 with the other modules for this type.
    super(EvidenceTypeVersionDefBOMConstant.kDynamicETVBOType, 6);
    // Injector will not automatically inject @Inject members in implementations
    GuiceWrapper.getInjector().injectMembers(this);
  }

  // ___________________________________________________________________________
  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public Document convertBusinessObjectContentToXML(
    BusinessObjectIdentifier boIdentifier) throws AppException,
    InformationalException {
    // Create a new document
    Document document =
      XMLParserCache.getDocumentBuilder().newDocument();
    
    // Create body header
    Element boBodyHeader = document.createElement("BusinessObjectBody");
    
    // Construct BO content
    constructETVBOContent(boBodyHeader, boIdentifier, document);
    
    // Create a list of BO dependency header
    List<Element> dependencyHeaderList = createBODependencyHeader(document);
    
    // Construct the elements of XML document with BO content
    BusinessObjectHelper businessObjectHelper = new BusinessObjectHelper();
    
    // The body built by constructETVBOContent and the dependency headers go into a single document
    // for this identifier.
    businessObjectHelper.constructBusinessObjectXML(document, boIdentifier,
      dependencyHeaderList, null, boBodyHeader);

    return document;
  }
  
  /**
   * Creates a list of Element for Business Object Dependency Header
   * 
   * @param document 
   *           An object to which the elements will be added
   * @return List<Element> 
   *           List of business object dependency header
   */
  private List<Element> createBODependencyHeader(Document document) {
    /** List of dependency headers */
    List<Element> dependencyHeaderList = new ArrayList<Element>(1);
    
    // A single header element collects all dependent types.
    Element boDependencyHeader =
      document.createElement("BusinessObjectDependencyHeader");
    
    // Prepare list of BO to add as a dependent object 
    List<String> dependencyTypeList = new ArrayList<String>(3);
    // Declares the business object types this one lists as dependencies: evidence type definition,
    // codetable and CER rule set.
    dependencyTypeList.add(EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDef);
    dependencyTypeList.add("Codetable");
    dependencyTypeList.add(
     EvidenceTypeDefBusinessObjectConst.kCerRuleSetDependenyName);
    
    // Each dependency becomes a DependentBusinessObject element holding its type name as text.
    for(String boType : dependencyTypeList){
      
      Element dependentBO = document.createElement("DependentBusinessObject");
      
      Element boDependentObjectType =
        document.createElement("DependentBusinessObjectType");
      boDependentObjectType.appendChild(document.createTextNode(boType));
      
      dependentBO.appendChild(boDependentObjectType);
      
      boDependencyHeader.appendChild(dependentBO);
      
      dependencyHeaderList.add(boDependencyHeader);
    }   
    return dependencyHeaderList;
  }
  
  // ___________________________________________________________________________
  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public void
    upsertEntity(final String entityName, final Object entityObjectDtls)
      throws AppException, InformationalException {
    
    // A new helper is created per call; it injects its own DAOs in its constructor.
    EvidenceTypeVersionDefReadAndUpsertBOMHelper dynamicETVRandUBOMHelperObj =
      new EvidenceTypeVersionDefReadAndUpsertBOMHelper();
        
    // Entity names other than EvidenceTypeVersionDef are ignored without error.
    switch (EntityName.getEntityName(entityName)) {
      case DYNAMICETV:
        // Uses the key last stored by setPrimaryKey on this instance. If none was set, the key
        // keeps its default ID.
        dynamicETVRandUBOMHelperObj.upsertEvidenceTypeVersionDef(
          evidenceTypeVersionDefKey,
          (EvidenceTypeVersionDefDtls) entityObjectDtls);
        break;
      default:
        break;
    }

  }

  // ___________________________________________________________________________
  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public void upsert(BusinessObjectIdentifier boIdentifier, Document doc)
    throws AppException, InformationalException {
    BusinessObjectHelper businessObjectHelper = new BusinessObjectHelper();
    // This module is passed as the target for the document's entities.
    businessObjectHelper.upsertDocument(doc, this);
    // The relationship cache is invalidated after the whole document is upserted.
    EvidenceRelationshipCache.invalidationCache();
  }
  
  // _______________________________________________________________________
  /**
   * 
   * {@inheritDoc}
   */
  public void setPrimaryKey(final Object key, final Object value,
    String entityName) {

    switch (EntityName.getEntityName(entityName)) {
      case DYNAMICETV:
        // Only evidenceTypeVersionDefID is kept. The value's string form must be a decimal long.
        if (key.equals("evidenceTypeVersionDefID")) {
          evidenceTypeVersionDefKey.evidenceTypeVersionDefID =
            Long.valueOf(value.toString());
        }
        break;
      default:
        break;
    }
  }

  // ___________________________________________________________________________
  /**
   * This method converts MetaData BO content stored in database into XML
   * elements.
   * 
   * @param boBodyHeader
   *          An object to which the element will be added
   * @param boIdentfier
   *          BusinessObjectIdentifier for the BO
   * @param document
   *          An object to which the elements will be added
   * @throws AppException
   * @throws InformationalException
   * @norvora.serviceinterface.entity.struct {@link EvidenceTypeVersionDefDtls}
   */
  private void constructETVBOContent(Element boBodyHeader,
    BusinessObjectIdentifier boIdentfier, Document document)
      throws AppException, InformationalException {
    
    // Instance of EvidenceTypeVersionDefReadAndUpsertBOMHelper.
    EvidenceTypeVersionDefReadAndUpsertBOMHelper helperImplObj =
      new EvidenceTypeVersionDefReadAndUpsertBOMHelper(); 
    
    // The helper always returns exactly one element, an empty record when none is found.
    List<EvidenceTypeVersionDefDtls> boList =
      helperImplObj.constructETVBOContent(boIdentfier);
    
    // Instance of BusinessObjectHelper
    BusinessObjectHelper businessObjectHelper = new BusinessObjectHelper();

    // Construct the xml element from the EvidenceTypeVersionDefDtls list
    Element evidenceTypeVersionDefElement =
      businessObjectHelper.constructEntityXML(boList,
        "EvidenceTypeVersionDef",
        "norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef", document);

    // append the new BOEvidenceTypeVersionDef element to BO body
    boBodyHeader.appendChild(evidenceTypeVersionDefElement);
  }

  //_______________________________________________________________________
  /**
   * Helper enum for entity names.
   */
  public enum EntityName {

    /**
     * This name must match the entity element name used in constructETVBOContent.
     */
    DYNAMICETV("EvidenceTypeVersionDef"),
    /**
     * Constant for unknown items.
     */
    UNKNOWN(null);

    private String entityName;

    /**
     * Private constructor.
     * 
     */
    EntityName(String entity) {
      entityName = entity;
    }

    public String getEntityName() {
      return entityName;
    }

    /**
     * @param node
     * @return EntityName
     */
    public static EntityName getEntityName(String node) {
      // Unmatched names give UNKNOWN. The name must not be null, since equals is called on it.
      EntityName result = UNKNOWN;


      for (EntityName value : EntityName.values()) {
        // UNKNOWN's name is null, so it never matches here and is only reached as the default.
        if (node.equals(value.getEntityName())) {

          result = value;
          break;
        }
      }

      return result;
    }
  }
}
