/*
 * Declares the entity contract for evidence type definition records, the widest of these
 * interfaces. Records are written through insert or insertEvidenceTypeDef, both taking
 * EvidenceTypeDefDtls, read by EvidenceTypeDefKey in four overloads, and changed with modify.
 * Lookups by other fields either return an EvidenceTypeDefDtlsList or feed a ReadmultiOperation,
 * and each such pair shares one search struct. The counts return RecordCounterDetails, and
 * readKeyset returns a KeySetDetails for a keyset code.
 */
package norvora.dynamicevidence.sl.entity.intf;

import norvora.dynamicevidence.sl.entity.struct.CountByEvidenceTypeCodeAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.CountByLogicalNameAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.CountBySecurityGroupNameAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.KeySetDetails;
import norvora.dynamicevidence.sl.entity.struct.PDCTypeAndRecordStatusKey;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByCaseConfigCaseTypeAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeCodeAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeCodePrefixAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByKeysetCodeKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByLogicalNameAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByProductIDAndEvidenceTypeDefStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchBySecurityGroupNameAndStatus;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface EvidenceTypeDef {
  public void insert(EvidenceTypeDefDtls details)
    throws AppException, InformationalException;
  public EvidenceTypeDefDtls read(EvidenceTypeDefKey key)
    throws AppException, InformationalException;
  
  public EvidenceTypeDefDtls read(EvidenceTypeDefKey key, boolean forUpdate)
    throws AppException, InformationalException;
  
  public EvidenceTypeDefDtls read(NotFoundIndicator notFoundInd, 
    EvidenceTypeDefKey key) throws AppException, InformationalException;

  public EvidenceTypeDefDtls read(NotFoundIndicator notFoundInd, 
    EvidenceTypeDefKey key, boolean forUpdate) throws AppException, 
    InformationalException;

  public void modify(EvidenceTypeDefKey key, 
    EvidenceTypeDefDtls dtls) throws AppException, InformationalException;
        
  /**
   * Takes SearchByEvidenceTypeCodeAndStatus. The code-prefix search further down takes its own
   * struct, SearchByEvidenceTypeCodePrefixAndStatus, so the two lookups need separate key objects.
   */
  public EvidenceTypeDefDtlsList searchByEvidenceTypeCodeAndStatus (
    SearchByEvidenceTypeCodeAndStatus evidenceTypeCodeAndStatus) 
    throws AppException, InformationalException;
  
  public void searchByEvidenceTypeCodeAndStatus (
    SearchByEvidenceTypeCodeAndStatus evidenceTypeCodeAndStatus, 
    ReadmultiOperation<EvidenceTypeDefDtls> op) 
    throws AppException, InformationalException;
    
  public EvidenceTypeDefDtlsList searchBySecurityGroupNameAndStatus (
    SearchBySecurityGroupNameAndStatus securityGroupNameAndStatus) 
    throws AppException, InformationalException;
  
  public void searchBySecurityGroupNameAndStatus (
    SearchBySecurityGroupNameAndStatus securityGroupNameAndStatus, 
    ReadmultiOperation<EvidenceTypeDefDtls> op) 
    throws AppException, InformationalException;
  
  /**
   * The four searchByStatusAndNotLinkedTo methods each take a struct that pairs a status with a
   * product ID, an admin integrated case ID, a case configuration case type or a PDC type. The
   * callback overload of each takes the same struct.
   */
  public EvidenceTypeDefDtlsList searchByStatusAndNotLinkedToProduct(
    SearchByProductIDAndEvidenceTypeDefStatusKey key)
    throws AppException, InformationalException;
  
  public void searchByStatusAndNotLinkedToProduct(
    SearchByProductIDAndEvidenceTypeDefStatusKey key, ReadmultiOperation<EvidenceTypeDefDtls> op)
    throws AppException, InformationalException;
  
  public EvidenceTypeDefDtlsList searchByStatusAndNotLinkedToIntegratedCase (
    SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey key)
      throws AppException, InformationalException;
  
  public void searchByStatusAndNotLinkedToIntegratedCase(
    SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey key, 
    ReadmultiOperation<EvidenceTypeDefDtls> op)
    throws AppException, InformationalException;  
  
  /**
   * Status-only search; its callback overload delivers EvidenceTypeDefDtls through op.
   */
  public EvidenceTypeDefDtlsList
    searchByStatus(SearchByEvidenceTypeDefStatusKey key)
    throws AppException, InformationalException;
    
  public void searchByStatus(SearchByEvidenceTypeDefStatusKey key, 
    ReadmultiOperation<EvidenceTypeDefDtls> op) 
    throws AppException, InformationalException;
  
  /**
   * countAllRecords takes no key. Each of the other counts pairs one field (logical name, security
   * group name or type code) with a status in its key struct.
   */
  public RecordCounterDetails
    countAllRecords() throws AppException, 
    InformationalException;
  
  public RecordCounterDetails
    countByLogicalNameAndStatus(CountByLogicalNameAndStatusKey key)
    throws AppException, InformationalException;
    
  /**
   * Its key is CountBySecurityGroupNameAndStatusKey, a different struct from the
   * SearchBySecurityGroupNameAndStatus used by the matching search. Counting and listing the same
   * criteria therefore need two key objects.
   */
  public RecordCounterDetails
    countBySecurityGroupNameNameAndStatus(
    CountBySecurityGroupNameAndStatusKey key)
    throws AppException, InformationalException;
	
  public RecordCounterDetails
    countByEvidenceTypeCodeAndStatus(
    CountByEvidenceTypeCodeAndStatusKey key)
    throws AppException, InformationalException;
	
	/**
	 * The same split applies here: CountByLogicalNameAndStatusKey serves the count and
	 * SearchByLogicalNameAndStatus serves this search and its callback form.
	 */
	public EvidenceTypeDefDtlsList searchByLogicalNameAndStatus ( 
    SearchByLogicalNameAndStatus logNameAndStatus)
    throws AppException, InformationalException;
    
  public void searchByLogicalNameAndStatus (
    SearchByLogicalNameAndStatus logNameAndStatus,
    ReadmultiOperation<EvidenceTypeDefDtls> op ) 
    throws AppException, InformationalException;
    
  /**
   * Second insert taking the same EvidenceTypeDefDtls as insert. The signature alone does not tell
   * the two apart, so check the implementation before swapping one for the other.
   */
  public void insertEvidenceTypeDef(EvidenceTypeDefDtls details)
    throws AppException, InformationalException;
    
  public EvidenceTypeDefDtlsList searchByEvidenceTypeCodePrefixAndStatus (
    SearchByEvidenceTypeCodePrefixAndStatus typeCodePrefixAndStatus)
    throws AppException, InformationalException;
    
  public void searchByEvidenceTypeCodePrefixAndStatus (
    SearchByEvidenceTypeCodePrefixAndStatus typeCodePrefixAndStatus,
    ReadmultiOperation<EvidenceTypeDefDtls> op)
    throws AppException, InformationalException;
	
  /**
   * The only method here that returns KeySetDetails. It is keyed by SearchByKeysetCodeKey rather
   * than by EvidenceTypeDefKey.
   */
  public KeySetDetails readKeyset (SearchByKeysetCodeKey keysetCodeKey)
    throws AppException, InformationalException;
    
  public EvidenceTypeDefDtlsList 
    searchByStatusAndNotLinkedToCaseConfig(
    SearchByCaseConfigCaseTypeAndStatusKey searchByCaseConfigCaseTypeAndStatusKey)
    throws AppException, InformationalException;
    
  public void searchByStatusAndNotLinkedToCaseConfig(
    SearchByCaseConfigCaseTypeAndStatusKey 
    searchByCaseConfigCaseTypeAndStatusKey,
    ReadmultiOperation<EvidenceTypeDefDtls> op)
    throws AppException, InformationalException;
     
  public EvidenceTypeDefDtlsList searchByStatusAndNotLinkedToPDC(PDCTypeAndRecordStatusKey key)
    throws AppException, InformationalException;
  
  public void searchByStatusAndNotLinkedToPDC(PDCTypeAndRecordStatusKey key,
    ReadmultiOperation<EvidenceTypeDefDtls> op)
    throws AppException, InformationalException;
}
