/*
 * Declares the entity contract for version records of evidence type definitions. Versions are
 * written through insert or insertEvidenceTypeVersionDef, read by EvidenceTypeVersionDefKey in
 * four overloads, and changed or deleted by that key. SearchByEvidenceTypeDefAndStatusKey drives
 * the matching search, the excluding search, and the count for each, so one key object can serve a
 * list and its count. The other three counts take their own key structs: live evidence data per
 * version, overlapping versions by status, and overlapping live data per evidence type and date.
 */
package norvora.dynamicevidence.sl.entity.intf;

import norvora.dynamicevidence.sl.entity.struct.CountLiveEvidenceDataForEvidenceTypeAndDateKey;
import norvora.dynamicevidence.sl.entity.struct.CountLiveEvidenceDataForVersionKey;
import norvora.dynamicevidence.sl.entity.struct.CountOverlappingVersionsByStatusKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefKey;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeVersionStatus;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface EvidenceTypeVersionDef {
  public void insert(EvidenceTypeVersionDefDtls details)
    throws AppException, InformationalException;
  
  public EvidenceTypeVersionDefDtls read(EvidenceTypeVersionDefKey key)
    throws AppException, InformationalException;
  
  public EvidenceTypeVersionDefDtls read(EvidenceTypeVersionDefKey key, boolean forUpdate)
    throws AppException, InformationalException;
  
  public EvidenceTypeVersionDefDtls read(NotFoundIndicator notFoundInd, 
    EvidenceTypeVersionDefKey key) throws AppException, InformationalException;

  public EvidenceTypeVersionDefDtls read(NotFoundIndicator notFoundInd, 
    EvidenceTypeVersionDefKey key, boolean forUpdate) throws AppException, 
    InformationalException;

  public void modify(EvidenceTypeVersionDefKey key, 
    EvidenceTypeVersionDefDtls dtls) throws AppException, InformationalException;
    
  public EvidenceTypeVersionDefDtlsList searchByEvidenceTypeDefAndStatus(
    SearchByEvidenceTypeDefAndStatusKey key)
    throws AppException, InformationalException;
  
  public void searchByEvidenceTypeDefAndStatus(SearchByEvidenceTypeDefAndStatusKey key, 
    ReadmultiOperation<EvidenceTypeVersionDefDtls> op) 
    throws AppException, InformationalException;
  
  public RecordCounterDetails
    countLiveEvidenceDataForVersion(CountLiveEvidenceDataForVersionKey key)
    throws AppException, InformationalException;

  public RecordCounterDetails
    countOverlappingVersionsByStatus(CountOverlappingVersionsByStatusKey key)
    throws AppException, InformationalException;

  /**
   * Its key, CountLiveEvidenceDataForEvidenceTypeAndDateKey, is built from an evidence type and a
   * date rather than a version. This differs from countLiveEvidenceDataForVersion above.
   */
  public RecordCounterDetails countOverlappingLiveEvidenceDataForEvidenceTypeAndDate(
    CountLiveEvidenceDataForEvidenceTypeAndDateKey key)
      throws AppException, InformationalException;
      
  /**
   * Same key struct as searchByEvidenceTypeDefAndStatus. Only the method chosen decides whether
   * the status it carries is matched or excluded.
   */
  public EvidenceTypeVersionDefDtlsList
    searchByEvidenceTypeDefExcludingStatus(
    SearchByEvidenceTypeDefAndStatusKey searchKey) 
    throws AppException, InformationalException;
  
  public void searchByEvidenceTypeDefExcludingStatus (
    SearchByEvidenceTypeDefAndStatusKey searchKey, 
    ReadmultiOperation<EvidenceTypeVersionDefDtls> op) 
    throws AppException, InformationalException;
  
  /**
   * readAll takes no key. The callback overload below takes only op, whose parameter name reads
   * like a details struct but is the ReadmultiOperation.
   */
  public EvidenceTypeVersionDefDtlsList readAll()
    throws AppException, InformationalException;
  
  public void readAll(ReadmultiOperation<EvidenceTypeVersionDefDtls> 
    evidenceTypeVesionDefDtls) 
    throws AppException, InformationalException;
  
  public EvidenceTypeVersionDefDtlsList
    searchByStatus(SearchByEvidenceTypeVersionStatus key)
    throws AppException, InformationalException;
  
  public void searchByStatus(SearchByEvidenceTypeVersionStatus key, 
    ReadmultiOperation<EvidenceTypeVersionDefDtls> op) 
    throws AppException, InformationalException;
  
  public RecordCounterDetails
    countByEvidenceTypeDefExcludingStatus(
    SearchByEvidenceTypeDefAndStatusKey key) throws AppException, 
      InformationalException;
      
  /**
   * Takes the same EvidenceTypeVersionDefDtls as insert, and the two cannot be told apart by
   * signature.
   */
  public void insertEvidenceTypeVersionDef(EvidenceTypeVersionDefDtls details) 
    throws AppException, InformationalException;
    
  public RecordCounterDetails countByEvidenceTypeDefAndStatus (
    SearchByEvidenceTypeDefAndStatusKey evTypeDefAndStatusKey) 
    throws AppException, InformationalException;
    
  /**
   * Keyed by EvidenceTypeVersionDefKey, the same key that the read overloads and modify use.
   */
  public void remove(EvidenceTypeVersionDefKey evTypeVersionDefKey)
    throws AppException, InformationalException;
  
}
