package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.codetable.RECORDSTATUS;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.administration.fact.SecurityAdminFactory;
import norvora.util.administration.intf.SecurityAdmin;
import norvora.util.administration.struct.SecurityGroupSIDDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.NotFoundIndicator;

/**
 * Validates dynamic evidence type definitions.
 *
 * Some of the methods are used for validations on the edit page.
 *
 */
public class EvidenceTypeValidator {

  /**
   * Filled by the injector call in the constructor, not by Guice building this class, so an
   * instance made with new still gets its DAO.
   */
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Constructor.
   */
  public EvidenceTypeValidator() {
    // Injects the services provided by certain Guice modules into this
    // object's dependencies.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * validateDuplicates method used to validate duplicates like
   * evidence type name, evidence type code, security group name and logical
   * name.
   *
   * @param evidenceTypeCode
   * @param logicalName
   * @param securityGroupName
   * @throws AppException - Application exception
   * @throws InformationalException - Informational exception
   */
  public void validateDuplicates(String evidenceTypeCode, String logicalName,
      String securityGroupName) throws AppException, InformationalException {
    // Validate duplicate evidence type code.
    if (!(evidenceTypeDefDAO.isEvidenceTypeCodeUnique(evidenceTypeCode))) {
      // Most rejections in this class call EvidenceRelationshipCache.invalidationCache() before
      // throwing, and new checks here should do the same. The two OnModify comparisons do not.
      // Checks run in order and the first failure ends the call, so only one error is reported.
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_DUPLICATE_EVIDENCE_TYPE_CODE);
      appException.arg(evidenceTypeCode);
      throw appException;
    }

    // Security group name uniqueness is checked before logical name uniqueness. Swapping them
    // changes which error the user sees when both are duplicated.
    if (!(evidenceTypeDefDAO.isSecurityGroupNameUnique(securityGroupName))) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_DUPLICATE_SECURITY_NAME);
      appException.arg(securityGroupName);
      throw appException;
    }

    if (!(evidenceTypeDefDAO.isLogicalNameUnique(logicalName))) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_DUPLICATE_LOGICAL_NAME);
      appException.arg(logicalName);
      throw appException;
    }
    // The evidence type code, not a name, is compared with existing evidence type names.
    // getDescription() takes no argument, so its text depends on state held by
    // DynamicEvidenceBOMUtil. Keep the lookup directly before it.
    if (DynamicEvidenceBOMUtil.isExistingEvidenceTypeName(evidenceTypeCode)) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_DUPLICATE_EVIDENCE_TYPE_NAME);
      appException.arg(DynamicEvidenceBOMUtil.getDescription());
      throw appException;
    }
    // Ensures the evidence type code does not clash with an existing
    // temporal evidence type name.
    if (DynamicEvidenceBOMUtil
      .isExistingTemporalEvidenceTypeName(evidenceTypeCode)) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_DUPLICATE_TEMPORAL_EVIDENCE_TYPE_NAME);
      appException.arg(DynamicEvidenceBOMUtil.getDescription());
      throw appException;
    }

  }

  /**
   * validateEvidenceTypeCode method used to validate evidence type code on
   * clone page.
   *
   * @param evidenceTypeCode
   * @throws AppException
   * @throws InformationalException
   */
  public void validateEvidenceTypeCode(String evidenceTypeCode)
    throws AppException, InformationalException {
    // Used on the clone page. The code must pass both the evidence type and the temporal evidence
    // type lookups. These messages carry no argument.
    if (DynamicEvidenceBOMUtil.isEvidenceTypeCodeNotExists(evidenceTypeCode)) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_CODE_NOT_FOUND);
      throw appException;
    }
    if (DynamicEvidenceBOMUtil
      .isTemporalEvidenceTypeCodeNotExists(evidenceTypeCode)) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_TEMPORAL_EVIDENCE_TYPE_CODE_NOT_FOUND);
      throw appException;
    }
  }

  /**
   * Validates that the security group exists and has security identifiers.
   *
   * @param securityGroupName
   * @throws InformationalException
   * @throws AppException
   */
  public void validateSecurityGroup(String securityGroupName)
    throws InformationalException, AppException {

    // The group is read twice, once per check. A group that exists but has an empty identifier
    // list fails only the second check.
    if (!isSecurityGroupExists(securityGroupName)) {
      EvidenceRelationshipCache.invalidationCache();
      AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_SECURITY_GROUP_NOT_FOUND);
      throw appException;
    }
    if (!isSecurityIdentifierExists(securityGroupName)) {
      EvidenceRelationshipCache.invalidationCache();
      AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_SECURITY_IDENTIER_NOT_FOUND);
      throw appException;
    }

  }

  /**
   * This method check whether the security group exists or not.
   *
   * @param groupName security group name
   * @return true if the security group details could be read
   * @throws AppException, InformationalException
   */
  private boolean isSecurityGroupExists(String groupName)
    throws AppException, InformationalException {
    final SecurityAdmin securityAdminObj = SecurityAdminFactory.newInstance();
    SecurityGroupSIDDetails details = null;
    // Any AppException from the read yields false on every path, so a failed read is always
    // reported as a missing group rather than propagated.
    try {
      details = securityAdminObj.readSecurityGroupDetails(groupName);
    } catch (AppException e) {
      if (e.equals(INFRASTRUCTURE.ID_NO_GROUP_NAME)) {
        return false;
      }
      e.printStackTrace();
      return false;

    }

    // A null result also counts as a missing group.
    if (details != null)
      return true;
    else
      return false;

  }

  /**
   * True only when the group can be read and its security identifier list has at least one entry.
   * A read failure gives false instead of an exception.
   */
  private boolean isSecurityIdentifierExists(String groupName)
    throws AppException, InformationalException {

    final SecurityAdmin securityAdminObj = SecurityAdminFactory.newInstance();
    SecurityGroupSIDDetails details = null;
    try {
      details = securityAdminObj.readSecurityGroupDetails(groupName);
    } catch (AppException e) {
      return false;
    }
    if (details != null && details.securityIdentifierDetailsList.dtls.size() > 0)
      return true;
    else
      return false;
  }

  /**
   *
   * This method gets the evidence type logical name using the evidence type id
   *
   * @param id - evidence type id
   * @return String - evidence type Logical name
   * @throws AppException - Application exception
   * @throws InformationalException - Informational exception
   */
  public String getEvidenceTypeLogicalName(Long id)
    throws AppException, InformationalException {
    // The not-found indicator lets a missing row come back without an exception. A not-found flag
    // and a null result both give an empty string, so callers cannot tell a missing row from an
    // empty logical name.
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    final EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory
      .newInstance();
    final EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    evidenceTypeDefKey.evidenceTypeDefID = id;
    final EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeDefObj
      .read(nfIndicator, evidenceTypeDefKey);
    if (!nfIndicator.isNotFound() && (evidenceTypeDefDtls != null)) {
      return evidenceTypeDefDtls.logicalName;
    } else {
      return "";
    }
  }

  /**
   * This method validate dynamic evidence type record in JCA.
   *
   * @param dtls EvidenceTypeDefDtls
   * @throws AppException
   * @throws InformationalException
   */
  public void validateDynamicEvidenceType(EvidenceTypeDefDtls dtls)
    throws AppException, InformationalException {
    // The order is null check, status, code, logical name, then security group. A cancelled type
    // is rejected before anything else is looked at. recordStatus must not be null, because the
    // status check calls a method on it.
    if (dtls == null) {
      EvidenceRelationshipCache.invalidationCache();
      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_VERSION_DEF_RECORD_NOT_FOUND);
    }
    validateEvidenceTypeStatus(dtls.logicalName, dtls.recordStatus);
    validateEvidenceTypeCode(dtls.evidenceTypeCode);
    validateLogicalName(dtls.logicalName);
    validateSecurityGroup(dtls.securityGroupName);

  }


  /**
   * This method validate dynamic evidence type record in JCA while modify also.
   *
   * @param exsitingDtls EvidenceTypeDefDtls
   * @param modifiedDtls EvidenceTypeDefDtls
   * @throws AppException
   * @throws InformationalException
   */
  public void validateDynamicEvidenceTypeOnModify(
    EvidenceTypeDefDtls exsitingDtls, EvidenceTypeDefDtls modifiedDtls)
    throws AppException, InformationalException {
    // Only modifiedDtls is null-checked. exsitingDtls must be non-null because its names are
    // dereferenced below. The security group is not looked up here. It must instead match the
    // existing one.
    if (modifiedDtls == null) {
      EvidenceRelationshipCache.invalidationCache();
      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_VERSION_DEF_RECORD_NOT_FOUND);
    }
    validateEvidenceTypeStatus(modifiedDtls.logicalName,
      modifiedDtls.recordStatus);
    validateEvidenceTypeCode(modifiedDtls.evidenceTypeCode);
    validateLogicalName(modifiedDtls.logicalName);

    // Logical name and security group name must stay unchanged, compared ignoring case. For
    // example, "Income" to "INCOME" passes, while "Income" to "Earnings" is rejected.
    validateLogicalNameOnModify(exsitingDtls.logicalName,
      modifiedDtls.logicalName);
    validateSecurityGroupNameOnModify(exsitingDtls.securityGroupName,
      modifiedDtls.securityGroupName);
  }

  /**
   * Validates the evidence type code, logical name and security group of an
   * evidence type definition.
   *
   * @param evidenceTypeDef
   * @throws AppException
   * @throws InformationalException
   */
  public void validateDynamicEvidenceType(
    norvora.dynamicevidence.definition.impl.EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException {
    // This overload takes the definition-layer object and, unlike the struct overload, has no
    // cancelled-status check.
    if (evidenceTypeDef == null) {
      EvidenceRelationshipCache.invalidationCache();
      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_VERSION_DEF_RECORD_NOT_FOUND);
    }
    validateEvidenceTypeCode(evidenceTypeDef.getEvidenceTypeCode());
    validateLogicalName(evidenceTypeDef.getLogicalName());
    validateSecurityGroup(evidenceTypeDef.getSecurityGroupName());

  }

  /**
   * This method validate dynamic logical name.
   *
   * @param logicalName Logical name
   * @throws AppException
   * @throws InformationalException
   */
  public void validateLogicalName(String logicalName)
    throws AppException, InformationalException {
    // Only null and zero length are rejected. A name of spaces alone passes.
    if (logicalName == null || (logicalName.length() == 0)) {
      EvidenceRelationshipCache.invalidationCache();
      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_DEF_RECORD_NOT_FOUND);
    }

  }

  /**
   * This method validate Evidence type status.
   *
   * @param exceptionArgument exception's arguments
   * @param status Evidence type status
   * @throws AppException
   */
  public void validateEvidenceTypeStatus(String exceptionArgument, String status)
    throws AppException {
    // status must be non-null. The match ignores case. exceptionArgument is used only as the
    // message argument.
    if (status.equalsIgnoreCase(RECORDSTATUS.CANCELLED)) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_CANCELLED_ET_CANNOT_BE_MODIFIED);
      appException.arg(exceptionArgument);
      throw appException;
    }
  }

  /**
   * This method validate the New logical name while editing the record at
   * Evidence Editor Page.
   *
   * @param existingLogicalName Existing Logical Name
   * @param newLogicalName New Logical Name
   * @throws AppException
   */
  public void validateLogicalNameOnModify(String existingLogicalName,
    String newLogicalName) throws AppException {

    // existingLogicalName must be non-null. A null new name never matches and is rejected. A
    // change of case alone is accepted.
    if (!existingLogicalName.equalsIgnoreCase(newLogicalName)) {
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_NEW_LOGICAL_NAME_FOUND);
      appException.arg(newLogicalName);
      throw appException;
    }
  }

  /**
   * This method validate security group's name while editing the record at
   * Evidence Editor Page.
   *
   */
  public void validateSecurityGroupNameOnModify(
    String existingSecurityGroupName, String newSecurityGroupName)
    throws AppException {

    // Same rule as the logical name: existingSecurityGroupName must be non-null, and a case-only
    // change is accepted.
    if (!existingSecurityGroupName.equalsIgnoreCase(newSecurityGroupName)) {
      final AppException appException = new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_NEW_SECURITY_GROUP_NAME_FOUND);
      appException.arg(newSecurityGroupName);
      throw appException;
    }
  }
}
