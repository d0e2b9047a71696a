package norvora.dynamicevidence.sl.entity.intf;

import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * PDCEvidenceType definition table - root of the links tree.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface PDCEvidenceTypeDefLink {
  
  /**
   * This method creates a new Dynamic Evidence Type Link by inserting the record with the attributes 
   * that are passed in this method. If an error occurs a <code>AppException</code> or 
   * <code>InformationalException</code> is thrown. 
   * 
   * @param dtls
   * This parameter contains all the attributes related to the Dynamic Evidence 
   * Type Link which is going to get created.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public void insert(norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls dtls)
    throws AppException, InformationalException;
    
  /**
   * This method read entity with default behaviour - non relationship.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param key
   * The key of the evidence type link record which needs to be read.
   * 
   * @return <code>PDCEvidenceTypeDefLinkDtls</code> object which represent the data which are read from entity.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public PDCEvidenceTypeDefLinkDtls read(
    norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException;

  /**
   * This method read entity with controlled behaviour - non relationship.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param key
   * The key of the read object.
   * 
   * @param forUpdate
   * The forUpdate indicator of the read object.
   * 
   * @return <code>PDCEvidenceTypeDefLinkDtls</code> object which represent the data which are read from entity.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   */
  public PDCEvidenceTypeDefLinkDtls read(
    norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkKey key,
    boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * This method read entity with controlled behaviour - relationship.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param notFoundIndicator
   * The notFoundIndicator.
   * 
   * @param key
   * The PDCEvidenceTypeDefLinkKey object for this record.
   * 
   * @return <code>PDCEvidenceTypeDefLinkDtls</code> object which represent the data which are read from entity.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   */
  public PDCEvidenceTypeDefLinkDtls read(
    norvora.util.type.NotFoundIndicator notFoundIndicator,
    norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException;

  /**
   * This method read entity with controlled behaviour - relationship.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param nfIndicator
   * The notFoundIndicator.
   * 
   * @param key
   * The PDCEvidenceTypeDefLinkKey object for this record.
   * 
   * @param forUpdate
   * The forUpdate indicator.
   * 
   * @return <code>PDCEvidenceTypeDefLinkDtls</code> object which represent the data which are read from entity.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   */
  public PDCEvidenceTypeDefLinkDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkKey key,
    boolean forUpdate) throws AppException, InformationalException;

  /**
   * This method will return the pdcitem links information that reference the 
   * evidence type definition id that is passed in.
   * 
   * @param searchByEvidenceTypeDefKey
   * This is the key that will be needed for executing the query. 
   * 
   * @return List of all Evidence Type Links which have the same Evidence Type which is 
   * provided in the parameters.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */
  public norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtlsList searchByEvidenceTypeDef(
    norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey searchByEvidenceTypeDefKey)
    throws AppException, InformationalException;

  /**
   * This method will return the pdcitem links information that reference the 
   * evidence type definition id that is passed in.
   * 
   * This method allows the caller to supply the operation object that will execute 
   * the query. This allows cursor support with a Readmulti operation.
   *
   * @param searchByEvidenceTypeDefKey
   * This is the key that will be needed for executing the query. 
   * 
   * @param pdcEvidenceTypeDefLinkDtlsReader 
   *        Operation object which receives the results of the query    
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */
  public void searchByEvidenceTypeDef(
    norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey searchByEvidenceTypeDefKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls> pdcEvidenceTypeDefLinkDtlsReader)
    throws AppException, InformationalException;

  /**
   * This method will return the pdcitem links information that reference the 
   * pdc type that is passed in. The search is also based on the evidence type status.
   * 
   * @param pdcTypeAndRecordStatusKey
   * This is the key that will be needed for executing the search.   
   * 
   * @return <code>PDCEvidenceTypeDefLinkDtlsList</code> List of PDCEvidenceTypeDefLinkDtls dtls objects.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */
  public norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtlsList searchByPDCTypeAndEvidenceTypeStatus(
    norvora.dynamicevidence.sl.entity.struct.PDCTypeAndRecordStatusKey pdcTypeAndRecordStatusKey)
    throws AppException, InformationalException;

  /**
   * This method will return the pdcitem links information that reference the 
   * pdc type that is passed in. The search is also based on the evidence type status.
   * 
   * This method allows the caller to supply the operation object that will execute 
   * the query. This allows cursor support with a Readmulti operation.
   *   
   * @param pdcTypeAndRecordStatusKey
   * This is the key that will be needed for executing the search.
   * 
   * @param pdcEvidenceTypeDefLinkDtlsReader 
   *        Operation object which receives the results of the query    
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */
  public void searchByPDCTypeAndEvidenceTypeStatus(
    norvora.dynamicevidence.sl.entity.struct.PDCTypeAndRecordStatusKey pdcTypeAndRecordStatusKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls> pdcEvidenceTypeDefLinkDtlsReader)
    throws AppException, InformationalException;

  /**
   * This method modifies entity.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param key
   * This parameter is used to indicate the key of the Evidence Type Link which is going to get updated.
   * 
   * @param dtls
   * This parameter contains all the attributes details of the Evidence Type Link
   * which is going to get updated.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public void modify(
    norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkKey key,
    norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls dtls)
    throws AppException, InformationalException;

  /**
   * This method removes the record with the specified primary key.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param key
   * This parameter indicates which Evidence Type Link which needs to get removed.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */

  public void remove(
    norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException;

  /**
   * This method performs a search by shareable indicator and evidence type status.
   * 
   * @param searchByShareableIndAndEvidenceTypeStatusKey
   * This parameter contains all the attributes which are used for executing the search.
   * 
   * @return <code>PDCEvidenceTypeDefLinkDtlsList</code> object which represent the output of the search.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtlsList searchByShareableIndAndEvidenceTypeStatus(
    norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey searchByShareableIndAndEvidenceTypeStatusKey)
    throws AppException, InformationalException;

  /**
   * This method performs a search by shareable indicator and evidence type status.
   * 
   * This method allows the caller to supply the operation object that will execute 
   * the query. This allows cursor support with a Readmulti operation.  
   * 
   * @param searchByShareableIndAndEvidenceTypeStatusKey
   * This parameter contains all the attributes which are used for executing the search.
   * 
   * @param pdcEvidenceTypeDefLinkDtlsReader  
   *        Operation object which receives the results of the query    
   *   
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public void searchByShareableIndAndEvidenceTypeStatus(
    norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey searchByShareableIndAndEvidenceTypeStatusKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls> pdcEvidenceTypeDefLinkDtlsReader)
    throws AppException, InformationalException;

  /**
   * This method counts the links between an evidence type and a PDC type.
   * 
   * @param countPDCEvidenceTypeLinksKey
   * This parameter contains all the attributes which are used for executing the search.
   * 
   * @return <code>RecordCounterDetails</code> object which represent the output of the search.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails countEvidenceTypeLinks(
    norvora.dynamicevidence.sl.entity.struct.CountPDCEvidenceTypeLinksKey countPDCEvidenceTypeLinksKey)
    throws AppException, InformationalException;
}
