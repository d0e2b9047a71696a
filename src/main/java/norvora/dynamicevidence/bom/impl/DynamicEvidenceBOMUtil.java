package norvora.dynamicevidence.bom.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.TEMPORAL_EVIDENCE_TYPE_APPROVAL;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * Dynamic Evidence Util class to access DE Core Data Model
 */
public class DynamicEvidenceBOMUtil {

  /**
   * Holds the description last matched by isExistingEvidenceTypeName or
   * isExistingTemporalEvidenceTypeName. It is one static value shared by all callers. A later
   * match overwrites it, a check with no match leaves it unchanged, and it is "" until the first
   * match.
   */
  private static String codetableItemDescription = "";

  public static final int kMaxEvidenceTypeCodePrefixLength = 3;

  // Default length of a code table code.
  public static final int kCodetableCodeLength = 10;

  // Evidence Group name
  public static final String kEvidenceGroup = "EVIDENCEGROUP";

  /**
   * Method to check the codetable item description existence for evidence type
   */
  public static boolean isEvidenceTypeCodeNotExists(String evidenceTypeCode)
    throws AppException, InformationalException {

    // The result is inverted: true means CASEEVIDENCE has no entry for the code, inferred from the
    // lookup throwing AppRuntimeException.
    try {

      evidenceTypeCode = AdminCodetableUtil.getNonCachedCodetableItemDescription(
        CASEEVIDENCE.TABLENAME, evidenceTypeCode);

      return false;

    } catch (AppRuntimeException e) {
      return true;
    }

  }

  /**
   * Method to check the codetable item description existence for evidence type
   */
  public static boolean isTemporalEvidenceTypeCodeNotExists(String evidenceTypeCode)
    throws AppException, InformationalException {
    
    // Same inverted rule as above, checked against TEMPORAL_EVIDENCE_TYPE_APPROVAL.
    try {
      
      evidenceTypeCode = AdminCodetableUtil.getNonCachedCodetableItemDescription(
          TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME, evidenceTypeCode);
      
      return false;
      
    } catch (AppRuntimeException e) {
      return true;
    }
    
  }
  
  /**
   * Checks whether another evidence type code table item has the same
   * description as the given code; if so the description is stored.
   * 
   * @param evidenceTypeCode
   * @return true if another item has the same description
   * @throws AppException
   * @throws InformationalException
   */
  public static boolean isExistingEvidenceTypeName(String evidenceTypeCode)
    throws AppException, InformationalException {

    // Unlike the existence checks above, an exception from this lookup is not caught here.
    String description =
      AdminCodetableUtil.getNonCachedCodetableItemDescription(
        CASEEVIDENCE.TABLENAME, evidenceTypeCode);

    CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();

    CodeTableAdminListAllItemsAndDefaultOut allItems =
      codeTableAdminObj.listAllItems(CASEEVIDENCE.TABLENAME);

    // Codes and descriptions are compared ignoring case, and the loop stops at the first match. If
    // code "INC1" has the description "Income", item "inc1" is skipped as the same code, while
    // item "INC2" described as "INCOME" is a duplicate.
    for (CodeTableItemDetails item : allItems.dtls) {

      if (!item.code.equalsIgnoreCase(evidenceTypeCode)
        && item.description.equalsIgnoreCase(description)) {

        DynamicEvidenceBOMUtil.setDescription(description);

        return true;
      }

    }

    return false;
  }

  /**
   * Checks whether another temporal evidence type code table item has the
   * same description as the given code; if so the description is stored.
   * 
   * @param evidenceTypeCode
   * @return true if another item has the same description
   * @throws AppException
   * @throws InformationalException
   */
  public static boolean isExistingTemporalEvidenceTypeName(String evidenceTypeCode)
    throws AppException, InformationalException {
    
    String description =
        AdminCodetableUtil.getNonCachedCodetableItemDescription(
            TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME, evidenceTypeCode);
    
    CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();
    
    CodeTableAdminListAllItemsAndDefaultOut allItems =
        codeTableAdminObj.listAllItems(TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME);
    
    // Same matching rules as the CASEEVIDENCE check, applied to the temporal approval table.
    for (CodeTableItemDetails item : allItems.dtls) {
      
      if (!item.code.equalsIgnoreCase(evidenceTypeCode)
          && item.description.equalsIgnoreCase(description)) {
        
        DynamicEvidenceBOMUtil.setDescription(description);
        
        return true;
      }
      
    }
    
    return false;
  }
  
  /**
   * Checks whether the temporal evidence type code table holds any item with
   * a code other than the given one.
   * 
   * @param evidenceTypeCode
   * @return boolean
   * @throws AppException
   * @throws InformationalException
   */
  public static boolean isExistingTemporalEvidenceTypeCode(String evidenceTypeCode)
    throws AppException, InformationalException {
    
    CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();
    
    CodeTableAdminListAllItemsAndDefaultOut allItems =
        codeTableAdminObj.listAllItems(TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME);
    
    // Returns true at the first item whose code differs from the given one, ignoring case. An
    // empty table, or one holding only that code, gives false.
    for (CodeTableItemDetails item : allItems.dtls) {
      
      if (!item.code.equalsIgnoreCase(evidenceTypeCode)) {
        return true;
      }
    }
    
    return false;
    
  }

  /**
   * Method to get the evidence type logical name from evidence type def
   * 
   * @param id
   * @return the logical name, or an empty string if not found
   * @throws AppException
   * @throws InformationalException
   */
  public static String getEvidenceTypeLogicalName(Long id)
    throws AppException, InformationalException {

    NotFoundIndicator nfIndicator = new NotFoundIndicator();

    EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();
    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();

    evidenceTypeDefKey.evidenceTypeDefID = id;

    EvidenceTypeDefDtls evidenceTypeDefDtls =
      evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);

    // When the record is missing or null, the result is "" rather than an exception, so callers
    // can pass it as a message argument.
    if (!nfIndicator.isNotFound() && evidenceTypeDefDtls != null) {
      return evidenceTypeDefDtls.logicalName;
    }

    return "";
  }

  public static void setDescription(String description) {

    codetableItemDescription = description;
  }

  public static String getDescription() {

    return codetableItemDescription;
  }

}
