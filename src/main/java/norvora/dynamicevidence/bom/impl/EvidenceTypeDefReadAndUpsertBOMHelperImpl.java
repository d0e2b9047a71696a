package norvora.dynamicevidence.bom.impl;

import norvora.codetable.EVIDENCENATURE;
import norvora.core.sl.fact.EvidenceTypeDefinitionFactory;
import norvora.core.sl.intf.EvidenceTypeDefinition;
import norvora.core.sl.struct.EvidenceTypeCode;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtls;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtlsList;
import norvora.core.sl.struct.EvidenceTypeDefinitionKey;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.util.impl.EvidenceCrudOperation;
import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.administration.fact.SecurityAdminFactory;
import norvora.util.administration.intf.SecurityAdmin;
import norvora.util.administration.struct.SecurityGroupSIDDetails;
import norvora.util.ctm.bom.BusinessObjectHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.NotFoundIndicator;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EvidenceTypeDefReadAndUpsertBOMHelperImpl class contains method which are used to upsert the record for Dynamic Evidence 
 * Also have a method where we finding the Dtls with search criteria and matching it with db and differences are entered into table using modify 
 * or insert.
 *
 */
public class EvidenceTypeDefReadAndUpsertBOMHelperImpl{

  public EvidenceTypeDefReadAndUpsertBOMHelperImpl() {
   GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * Method to append or add the EvidenceTypeDef details into the XML.
   *
   * @param businessObjectElement
   * @param evidenceTypeDefKey
   * @param document
   * @throws AppException
   * @throws InformationalException
   */
  protected void appendEvidenceTypeDef(Element businessObjectElement, EvidenceTypeDefKey evidenceTypeDefKey,
    Document document) throws AppException, InformationalException {
    // The indicator-based read reports a missing record without throwing, so a missing
    // EvidenceTypeDef simply appends nothing.
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    //Initialise BusinessObjectHelper object
    BusinessObjectHelper bomHelper = new BusinessObjectHelper();
    
    EvidenceTypeDef evidenceTypeObj = EvidenceTypeDefFactory.newInstance();
    List<EvidenceTypeDefDtls> evidenceTypeDefDtlsList = new ArrayList<EvidenceTypeDefDtls>();
    
    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeObj.read(nfIndicator, evidenceTypeDefKey);
    if (!nfIndicator.isNotFound()) {
      evidenceTypeDefDtls = evidenceTypeObj.read(evidenceTypeDefKey);
      evidenceTypeDefDtlsList.add(evidenceTypeDefDtls);

      // The list holds the single record read above, so at most one EvidenceTypeDef element is
      // appended.
      if (!evidenceTypeDefDtlsList.isEmpty()) {
        //Construct Entity XML
        Element productElement = bomHelper.constructEntityXML(evidenceTypeDefDtlsList, "EvidenceTypeDef",
          EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefClass.getName(), document);
        //append document
        businessObjectElement.appendChild(productElement);
      }
    }
  }

  /**
   * Method to append or add the EvidenceTypeDefinition details into the XML.
   *
   * @param businessObjectElement
   * @param evidenceTypeDefKey
   * @param document
   * @throws AppException
   * @throws InformationalException
   */
  protected void appendEvidenceTypeDefinition(Element businessObjectElement, EvidenceTypeDefKey evidenceTypeDefKey,
    Document document) throws AppException, InformationalException {
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    //Initialise BusinessObjectHelper object
    BusinessObjectHelper bomHelper = new BusinessObjectHelper();
    
    EvidenceTypeDef evidenceTypeObj = EvidenceTypeDefFactory.newInstance();
    // If this record is missing, the definition list stays empty and no EvidenceTypeDefinition
    // element is added.
    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeObj.read(nfIndicator, evidenceTypeDefKey);
    List<EvidenceTypeDefinitionDtls> evidenceDefinitionDtlsList = new ArrayList<EvidenceTypeDefinitionDtls>();
    
    //Read the data from EvidenceTypeDef BO and get the details for EvidenceTypeDefinition BO
    if (!nfIndicator.isNotFound()) {
      evidenceTypeDefDtls = evidenceTypeObj.read(evidenceTypeDefKey);
      EvidenceTypeCode evidenceTypeCode = new EvidenceTypeCode();
      //Search key is the evidence type code of the EvidenceTypeDef record
      evidenceTypeCode.evidenceType = evidenceTypeDefDtls.evidenceTypeCode;
      
      EvidenceTypeDefinition  evidenceTypeDefinitionObj = EvidenceTypeDefinitionFactory.newInstance();
      // This can match several definitions for one evidence type code, and all of them are written
      // to the XML.
      EvidenceTypeDefinitionDtlsList evidenceTypeDefinitionDtlsList = evidenceTypeDefinitionObj.searchByEvidencetype(evidenceTypeCode);      
      
      for(EvidenceTypeDefinitionDtls dtls : evidenceTypeDefinitionDtlsList.dtls.items()) {
        evidenceDefinitionDtlsList.add(dtls);
      }
    }
    
    // No element is appended when nothing matched, so the body can have an EvidenceTypeDef section
    // with no definitions.
    if (!evidenceDefinitionDtlsList.isEmpty()) {
    //Construct Entity XML
    Element productElement = bomHelper.constructEntityXML(evidenceDefinitionDtlsList,
      "EvidenceTypeDefinition", EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefintionClass.getName(), document);
    //append document
    businessObjectElement.appendChild(productElement);
    }
  }
  
  /**
   * Method Upsert the Evidence Type table, validating the record with EvidenceTypeValidator.
   *
   * @param evidenceTypeDefKey
   * @param entityDtlsObj
   * @throws AppException
   * @throws InformationalException
   */
  protected void upsertEvidenceTypeDef(EvidenceTypeDefKey evidenceTypeDefKey,
    EvidenceTypeDefDtls entityDtlsObj) throws AppException, InformationalException  {
    
	final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    
    EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();
    
    EvidenceTypeDefDtls evidenceTypeDefDtls =evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);
    
    EvidenceTypeValidator validator = new EvidenceTypeValidator();
    //Modify flow
    if (!nfIndicator.isNotFound()) {
    	// Modify checks the incoming details against the stored record, and duplicate checks are
    	// left out here.
    	validator.validateDynamicEvidenceTypeOnModify(evidenceTypeDefDtls,entityDtlsObj);
    	// Duplicate validation is only done on create.
    	  entityDtlsObj.versionNo = evidenceTypeDefDtls.versionNo;
          //Modify the EvidenceTypeDef BO Records
          modify(evidenceTypeDefKey, entityDtlsObj);
        //Create flow
        } else {
        	// Creation runs a full validation, then a duplicate check on code, logical name and
        	// security group, and only then inserts.
        	validator.validateDynamicEvidenceType(entityDtlsObj);
        	validator.validateDuplicates(entityDtlsObj.evidenceTypeCode,entityDtlsObj.logicalName,entityDtlsObj.securityGroupName);
      	    // Security identifiers are generated only after a successful insert, and never on
      	    // modify.
      	    insert(entityDtlsObj);
        	//Generate the security identifiers for the evidence type's operations
        	generateSecurityGroupIDForEvidenceGroup(entityDtlsObj);
        }
  }
  
  /**
  * For create flow, we want to generate the security identifiers of
  * every evidence operation and add them to the evidence security group
  * @param entityDtlsObj
  * @throws AppException
  * @throws InformationalException
  */
  private void generateSecurityGroupIDForEvidenceGroup (EvidenceTypeDefDtls entityDtlsObj) throws AppException, InformationalException
  {
	  // One SID is built per CRUD operation, and the security cache is reloaded once after the
	  // loop, not once per SID.
	  for (EvidenceCrudOperation op : EvidenceCrudOperation.operations) {
		  String opSid = getOperationSid(op.getOpName(),entityDtlsObj.securityGroupName);
		  //For every evidence crud operation
        //1.Verify whether group(EVIDENCEGROUP) exists 
      //2.If group exists, add SID to the group
		  updateGroupSecurity(entityDtlsObj.securityGroupName,opSid);
      }
      //Finally, reload the security cache
	  CacheAdminFactory.newInstance().reloadSecurityCache();
  }
  
  /**
   * Returns operation sid using operation name.
   * @param opName
   * @param securityGroupName
   * @return
   */
  private static String getOperationSid(String opName,String securityGroupName){
    // For example, opName "read" and group "INCOME" give "read.INCOME".
    String sid = opName+'.'+securityGroupName;
    return sid;
  }
  
  /**
   * Adds operation sid to group if group is already defined. Otherwise
   * does nothing.
   * @param groupName
   * @param sid
   * @throws AppException
   * @throws InformationalException
   */
 private static void updateGroupSecurity(String groupName,String sid) throws AppException, InformationalException
 {
   // The SID is added to EVIDENCEGROUP only, and only when that group exists; otherwise the SID is
   // not stored in any group.
   if(groupExists("EVIDENCEGROUP")) {
     addSidToGroup("EVIDENCEGROUP",sid);
     }
 }

  /**
   *Returns true if group is defined in db.
   */
 private static boolean groupExists(String groupName) throws AppException, InformationalException
 {
         SecurityAdmin securityAdminObj = SecurityAdminFactory.newInstance();
         SecurityGroupSIDDetails details = null;
    
         try {
           details= securityAdminObj.readSecurityGroupDetails(groupName);
         } catch (AppException e) {
             if(e.equals(INFRASTRUCTURE.ID_NO_GROUP_NAME)){
               return false;
             }
         // Any other AppException from the read reaches the caller, so the whole create flow
         // fails.
         throw e;
         }
      // A null read result is also treated as a missing group.
      if(details == null){return false;}
      return true;
}

 /**
  * Adds sid to group.
  * @param grpName
  * @param sid
  * @throws AppException
  * @throws InformationalException
  */
  private static void addSidToGroup(String grpName,String sid) throws AppException, InformationalException{
    SecurityAdmin securityGroupAdminObj =  SecurityAdminFactory.newInstance();
    securityGroupAdminObj.addSIDToGroup(sid, grpName);
  }

  /**
   * Method is used to modify the EvidenceTypeDef BO Records
   *
   * @param evidenceTypeDefKey
   * @param entityDtlsObj
   * @throws AppException
   * @throws InformationalException
   */
  private void modify(EvidenceTypeDefKey evidenceTypeDefKey, EvidenceTypeDefDtls entityDtlsObj)
    throws AppException, InformationalException {
    EvidenceTypeDef evidenceTypeDef = EvidenceTypeDefFactory.newInstance();
    evidenceTypeDef.modify(evidenceTypeDefKey, entityDtlsObj);
  }

  /**
   * Method is used to insert the EvidenceTypeDef BO Records
   *
   * @param entityDtlsObj
   * @throws AppException
   * @throws InformationalException
   */
  private void insert(EvidenceTypeDefDtls entityDtlsObj) throws AppException, InformationalException {
    EvidenceTypeDef evidenceTypeDef = EvidenceTypeDefFactory.newInstance();
    evidenceTypeDef.insertEvidenceTypeDef(entityDtlsObj);
  }

  /**
   * This method creates a new Evidence Type Definition Record if none exists yet.
   *
   * @param evidenceTypeDefinitionKey
   * @param entityDtlsObj
   * @throws AppException
   * @throws InformationalException
   */
  protected void upsertEvidenceTypeDefinition(EvidenceTypeDefinitionKey evidenceTypeDefinitionKey,
    EvidenceTypeDefinitionDtls entityDtlsObj) throws AppException, InformationalException {
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    //Read the existing EvidenceTypeDefinition BO object
    EvidenceTypeDefinition evidenceTypeDefinitionObj = EvidenceTypeDefinitionFactory.newInstance();
    // An existing definition is never changed; this method can only insert.
    EvidenceTypeDefinitionDtls evidenceTypeDefinitionDtls = evidenceTypeDefinitionObj.read(nfIndicator,
        evidenceTypeDefinitionKey);
    
 // Check if the evidence type definition already exists
    if (nfIndicator.isNotFound() || evidenceTypeDefinitionDtls==null) {
      // create new evidence type definition
      EvidenceTypeDefinition evidenceTypeDefinitionObj1 = EvidenceTypeDefinitionFactory.newInstance();
      // Only the ID and evidence type are copied from the incoming details, the nature is forced
      // to DYNAMIC, and every other field keeps its default.
      EvidenceTypeDefinitionDtls evidenceTypeDefinitionDtls1 =new EvidenceTypeDefinitionDtls();
      evidenceTypeDefinitionDtls1.evidenceTypeDefinitionID = entityDtlsObj.evidenceTypeDefinitionID;
      evidenceTypeDefinitionDtls1.evidenceNature = EVIDENCENATURE.DYNAMIC;
      evidenceTypeDefinitionDtls1.evidenceType = entityDtlsObj.evidenceType;
      evidenceTypeDefinitionObj1.insert(evidenceTypeDefinitionDtls1);
    }
    
  }
}
