package norvora.dynamicevidence.bom.impl;

import norvora.core.sl.struct.EvidenceTypeDefinitionDtls;
import norvora.core.sl.struct.EvidenceTypeDefinitionKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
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
 * The read and upsert implementation of the EvidenceTypeDef business object.
 *
 */
public class EvidenceTypeDefReadAndUpsertBOMImpl extends
    BusinessObjectModuleImpl implements ReadAndUpsertBOM {
    
  /**
   * These fields carry keys from setPrimaryKey to upsertEntity, so one instance holds state for
   * the document being upserted.
   */
  final NotFoundIndicator nfIndicator = new NotFoundIndicator();
  
  /** Evidence TypeDefinition Key*/
  EvidenceTypeDefinitionKey  evidenceTypeDefinitionKey= new EvidenceTypeDefinitionKey();
  
  /** Evidence TypeDef Key*/
  EvidenceTypeDefKey  evidenceTypeDefKey= new EvidenceTypeDefKey();
  
  /** Evidence RuleSet key*/
  EvidenceRulesetDefKey evidenceRuleSetDefKey = new EvidenceRulesetDefKey();
 
  
  /** EvidenceTypeDefReadAndUpsertBOMImpl constructor.*/
  public EvidenceTypeDefReadAndUpsertBOMImpl() {
    super(EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType,
      EvidenceTypeDefBusinessObjectConst.kOffsetOrder);
  }
  /**
   * read method to get Evidence Type Definition entity related information.
   *
   *
   ** @see norvora.util.ctm.bom.RecordBOM#convertBusinessObjectContentToXML(norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier)
   * @param boIdentifier
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public Document convertBusinessObjectContentToXML(
		  BusinessObjectIdentifier boIdentifier) throws AppException,
			  InformationalException {

	  // The business object key's string form must be numeric, or Long.valueOf throws
	  // NumberFormatException.
	  EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();

	  //Retrieve the record ID from BO Identifier
	  evidenceTypeDefKey.evidenceTypeDefID = Long.valueOf(boIdentifier
			  .getBusinessObjectKey().toString());
	  //Initialise document variable
	  Document document;

	  //Get the document builder
	  document = XMLParserCache.getDocumentBuilder().newDocument();

	  //Create a body header node
	  Element boBodyHeader = document.createElement("BusinessObjectBody");
	  //Construct Business Object Content 

	  //Delegates to EvidenceTypeDefReadAndUpsertBOMHelperImpl
	  constructEvidenceTypeDefBOContent(boBodyHeader, evidenceTypeDefKey,
			  document);

	  // The dependency header declares code table, security group and properties resources as
	  // dependent business object types.
	  List<Element> dependencyHeaderList = createBODependencyHeader(document);

	  //Construct XML to be returned
	  BusinessObjectHelper boHelper = new BusinessObjectHelper();
	  // The helper's returned document replaces the local one, and that returned document is what
	  // is handed back.
	  document = boHelper.constructBusinessObjectXML(document, boIdentifier,
			  dependencyHeaderList, null, boBodyHeader);

	  return document;
  }

  /**
   * 
   * Method to create the dependency header for the EvidenceTypeDef BO
   * 
   * @param document
   * @return
   */
  private List<Element> createBODependencyHeader(Document document) {

	  List<Element> dependencyHeaderList = new ArrayList<Element>(1);

	  Element boDependencyHeader = document.createElement("BusinessObjectDependencyHeader");

	  // Each type becomes one DependentBusinessObject child under a single dependency header
	  // element.
	  List<String> dependencyTypeList = new ArrayList<String>(3);
	  dependencyTypeList.add("Codetable");
	  dependencyTypeList.add("SecurityGroup");
	  dependencyTypeList.add("PropertiesAppResource");


	  for (String boType : dependencyTypeList) {

		  Element dependentBO = document.createElement("DependentBusinessObject");

		  Element boDependentObjectType = document.createElement("DependentBusinessObjectType");
		  boDependentObjectType.appendChild(document.createTextNode(boType));
		  dependentBO.appendChild(boDependentObjectType);

		  boDependencyHeader.appendChild(dependentBO);

		  dependencyHeaderList.add(boDependencyHeader);

	  }

	  return dependencyHeaderList;
  }

  /**
   * Helper method to construct the EvidenceTypeDef BO content.
   * 
   *
   * @param bOBodyRootElement
   * @param evidenceTypeDefKey
   * @param document
   * @throws AppException
   * @throws InformationalException
   */
  protected void constructEvidenceTypeDefBOContent(
		  Element bOBodyRootElement, EvidenceTypeDefKey evidenceTypeDefKey,
		  Document document) throws AppException, InformationalException {
	  //EvidenceTypeDef
	  EvidenceTypeDefReadAndUpsertBOMHelperImpl evidenceTypeDefHelper = new EvidenceTypeDefReadAndUpsertBOMHelperImpl();
	  evidenceTypeDefHelper.appendEvidenceTypeDef(bOBodyRootElement, evidenceTypeDefKey, document);
	  
	  //EvidenceTypeDefinition
	  evidenceTypeDefHelper.appendEvidenceTypeDefinition(bOBodyRootElement, evidenceTypeDefKey, document);

  }

  /** 
  * upsert method can be used to add the new Evidence Type Definition related information to the respective entity
  *
  * @see norvora.util.ctm.bom.RecordBOM#upsert(norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier, org.w3c.dom.Document)
  * @param boIdentifier
  * @param boDocument
  * @throws AppException
  * @throws InformationalException
  */
  @Override
  public void upsert(BusinessObjectIdentifier boIdentifier,
      Document boDocument) throws AppException, InformationalException {
    //BO Helper
    BusinessObjectHelper boHelper = new BusinessObjectHelper();

    // call further operations for appropriate functionality
    boHelper.upsertDocument(boDocument, this);
    // The cache is cleared only after the whole document is upserted; if upsertDocument throws,
    // this line is not reached.
    EvidenceRelationshipCache.invalidationCache();

  }
  /**
  * The setPrimaryKey method to capture the entity named primary key(s) and set it to entity key(s)  
  *
  * @see norvora.util.ctm.bom.ImporterBOM#setPrimaryKey(java.lang.Object, java.lang.Object, java.lang.String)
  *
  * @param key
  * @param value
  * @param entity
  */
  @Override
  public void setPrimaryKey(Object key, Object value, String entity) {
    // Entities this class does not handle, and key names other than the ID field, are silently
    // ignored.
    switch (EntityName.getEntityName(entity)) {
    case EVIDENCETYPEDEF:     
      if (key.equals("evidenceTypeDefID")) {
        // value is parsed through toString, so both numbers and numeric strings are accepted.
        evidenceTypeDefKey.evidenceTypeDefID = Long.valueOf(value.toString());
      }
      break;
      
    case EVIDENCETYPEDEFINITION:
      if (key.equals("evidenceTypeDefinitionID")) {
    	  evidenceTypeDefinitionKey.evidenceTypeDefinitionID = Long.valueOf(value.toString());
      }
      break;
    default:
      break;
    }
  }
  /**
   * This uses the key captured by the most recent setPrimaryKey call for that entity. If no such
   * call was made, the key keeps its field-initialised values.
   */
  @Override
  public void upsertEntity(String entity, Object entityDtlsObj)
      throws AppException, InformationalException {
   //EvidenceTypeDef and EvidenceTypeDefinition are upserted by the helper
    EvidenceTypeDefReadAndUpsertBOMHelperImpl evidenceTypeDefHelper = new EvidenceTypeDefReadAndUpsertBOMHelperImpl();
    switch (EntityName.getEntityName(entity)) {
    case EVIDENCETYPEDEF:
      // entityDtlsObj must be the Dtls type matching the entity, or the cast throws
      // ClassCastException.
      evidenceTypeDefHelper.upsertEvidenceTypeDef(evidenceTypeDefKey,(EvidenceTypeDefDtls) entityDtlsObj);
      break;
    case EVIDENCETYPEDEFINITION:
      evidenceTypeDefHelper.upsertEvidenceTypeDefinition(evidenceTypeDefinitionKey,(EvidenceTypeDefinitionDtls) entityDtlsObj);
      break;
    default:
      break;
    }
  }

   /**
    * ENUM Class for Entity Name
    * 
    */
    public static enum EntityName {
    	EVIDENCETYPEDEF("EvidenceTypeDef"),
    	EVIDENCETYPEDEFINITION("EvidenceTypeDefinition"),
    	/**
    	 * UNKNOWN has a null name, so it never matches in getEntityName and is only returned as
    	 * the fallback.
    	 */
    	UNKNOWN(null);
    /**  String field EntityName name*/
    private String entityName;
    
    /** String field EntityName constructor to set the name*/
    private EntityName(String entityName) {
      this.entityName = entityName;
    }
    /**
     *  method to get EntityName name.
     *
     * @return  entityName
     */
    public String getEntityName() {
  return entityName;
    }
    /**
     * method to get entity name.
     *
     * @param entityName
     * @return result
     */
    public static EntityName getEntityName(String entityName) {
      EntityName result = UNKNOWN;
      for (EntityName value : values()) {
        // Matching is exact and case-sensitive, and a null entityName throws NullPointerException
        // here.
        if (entityName.equals(value.getEntityName())) {
          result = value;
          break;
        }
      }
      return result;
    }
  }
}
