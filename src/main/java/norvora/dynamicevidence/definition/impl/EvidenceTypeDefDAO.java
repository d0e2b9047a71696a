package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.dynamicevidence.sl.entity.struct.KeySetDetails;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.exception.AppException;
import norvora.util.persistence.StandardDAO;

import java.util.List;
import java.util.Set;

/**
 * Guice binds this DAO to EvidenceTypeDefDAOImpl by default.
 */
@ImplementedBy(norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAOImpl.class)
public interface EvidenceTypeDefDAO 
extends StandardDAO<EvidenceTypeDef> {

  /**
   * Only active evidence types that have no link to the given product are returned.
   */
  public Set<EvidenceTypeDef> listActiveEvidenceTypesNotLinkedToProduct(long productId);
  public Set<EvidenceTypeDef> listAllActiveEvidenceTypes();
  
  /**
   * Gets an active set of Evidence Type definitions that are not linked
   * to a particular Investigation Configuration
   * 
   * @param icID
   * The ID of the Investigation Configuration
   * @return Set of {@link EvidenceTypeDef}
   */
  public Set<EvidenceTypeDef> listActiveEvidenceTypesNotLinkedToIC(long icID);

  public boolean isDynamicEvidenceTypeCode(String evidenceTypeCode);

  /**
   * Single-result lookup by evidence type code, limited to active definitions.
   */
  public EvidenceTypeDef readActiveEvidenceTypeDefByTypeCode(String evidenceTypeCode);

  /**
   * The uniqueness checks below support validation before an evidence type is inserted or
   * modified.
   */
  public boolean isSecurityGroupNameUnique(String securityGroupName);

  public boolean isLogicalNameUnique(String logicalName);
	  
  public boolean isEvidenceTypeCodeUnique(String evidenceTypeCode);

  /**
   * @return The number of evidence type records
   */
  public long getNubmerOfRecords();

  /**
   * Retrives all the evidence types by logical name from the DB. 
   * @param logicalName LogicalName for which evidence types need to be fetched.
   * @return List of Evidence types
   */
  public List<EvidenceTypeDef> listActiveEvidenceTypesByLogicalName(
      String logicalName);
  
  /**
   * Retrieves all evidence types with matching security group name.
   * This list is needed for uniqueness validation.
   * @param securityGroupName The name of the security group
   * @return List of evidence types whose security group names match the param
   */
  public List<EvidenceTypeDef> listActiveEvidenceTypesBySecurityGroupName(
      String securityGroupName);

  /**
   * Single-result counterpart of listActiveEvidenceTypesByLogicalName.
   */
  public EvidenceTypeDef readActiveEvidenceTypeDefByLogicalName(
      String logicalName);
  /**
   * Retrives all the evidence types by code prefix from the DB.
   * @param codePrefix Code prefix for which evidence types need to be
   * fetched.
   * @return Set of Evidence Type DEs whose codes start with specified
   * prefix.
   * @throws AppException 
   */
  public Set<EvidenceTypeDef> listActiveEvidenceTypeDefByCodePrefix(
      String codePrefix) throws AppException;

  public KeySetDetails readDynamicEvidenceCodeKeySetDetails();
  
  /**
   * Queries and returns a set of Evidence Type definitions that are not linked
   * to a particular Case Configuration
   * @param caseConfig
   * The Case Configuration
   * @return Set of {@link EvidenceTypeDef}
   */
  public Set<EvidenceTypeDef> listActiveEvidenceTypesNotLinkedToCaseConfiguration(
      CaseConfiguration caseConfig);
  
  /**
   * Fetches an active set of Evidence Types NOT linked to a Person Data Class
   * @param parentDEType
   * Person Data Class Entity Type to link
   * @return Set of {@link EvidenceTypeDef}
   */
  public Set<EvidenceTypeDef> listActiveEvidenceTypesNotLinkedToPDC(
      String parentDEType);
}
