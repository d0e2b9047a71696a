package norvora.dynamicevidence.sl.entity.intf;

import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionDtls;
import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * WM Evidence Type Version.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface WMEvidenceTypeVersion {

  /**
   * This method creates a new WM Evidence Type version by inserting a record with
   * the given set of attribute values. If an error occurs a <code>AppException</code> or 
   * <code>InformationalException</code> is thrown.
   * 
   *  @param dtls 
   *         This parameter is used to get the parameter which contains all 
   *         attributes of related to the WM Evidence Type Version.
   *         
   *  @throws AppException Generic Exception Signature
   *  @throws InformationalException Generic Exception Signature
   */
  public void insert(WMEvidenceTypeVersionDtls dtls)
    throws AppException, InformationalException;

  /**
   * This method updates a WM Evidence Type version record.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param key 
   *       This parameter is used to get the key which connect to the
   *       WMEvidenceTypeVersion which is going to get updated.
   *       
   * @param dtls 
   *       This parameter contains all the attribute details for the WMEvidenceTypeVersion.
   *       
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public void modify(norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKey key,
    WMEvidenceTypeVersionDtls dtls) throws AppException, InformationalException;

  /**
   * This method read entity with default behaviour - non relationship.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param key 
   *       This parameter is used to get the key which connect to the
   *       WMEvidenceTypeVersion which is going to get read.
   *       
   * @return <code>WMEvidenceTypeVersionDtls</code> object which contains all the details
   * for the WM Evidence Type Version record which is read.
   *  
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public WMEvidenceTypeVersionDtls read(
    norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKey key)
    throws AppException, InformationalException;

  /**
   * This method read entity with controlled behaviour - non relationship.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param key 
   *       This parameter is used to get the key which connect to the
   *       WMEvidenceTypeVersion which is going to get read.
   * 
   * @param forUpdate 
   *      This parameter expects a boolean attribute which is used for indicating 
   *      whether the read operation needs to be done for updated or not.
   * 
   * @return <code>WMEvidenceTypeVersionDtls</code> object which contains all the details
   * for the WM Evidence Type Version record which is read.
   *  
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public WMEvidenceTypeVersionDtls read(
    norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKey key,
    boolean forUpdate) throws AppException, InformationalException;

  /**
   * This method read entity with controlled behaviour - relationship.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param notFoundIndicator 
   *         Not found indicator
   * 
   * @param key 
   *       This parameter is used to get the key which connect to the
   *       WMEvidenceTypeVersion which is going to get read.
   *       
   * @return <code>WMEvidenceTypeVersionDtls</code> object which contains all the details
   * for the WM Evidence Type Version record which is read.
   *  
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public WMEvidenceTypeVersionDtls read(
    norvora.util.type.NotFoundIndicator notFoundIndicator,
    norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKey key)
    throws AppException, InformationalException;

  /**
   * This method reads entity information from the entity table. This method can be used for reading 
   * the record for update. The NotFoundIndicator has been passed as the first parameter. 
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   *  
   * @param nfIndicator 
   *         Not found indicator
   * 
   * @param key
   *       This parameter is used to get the key which connect to the
   *       WMEvidenceTypeVersion which is going to get read.
   *      
   * @param forUpdate 
   *      This parameter expects a boolean attribute which is used for indicating 
   *      whether the read operation needs to be done for updated or not.
   * 
   * @return <code>WMEvidenceTypeVersionDtls</code> object which contains all the details
   * for the WM Evidence Type Version record which is read.
   *  
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public WMEvidenceTypeVersionDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKey key,
    boolean forUpdate) throws AppException, InformationalException;

  /**
   * This method deletes the given entity record.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   *  
   * @param key 
   *       This parameter is used to get the key which connect to the
   *       WMEvidenceTypeVersion which is going to get removed.
   *      
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public void remove(
    norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKey key)
    throws AppException, InformationalException;

  /**
   * This method will return the WMEvidenceTypeVersion information of the 
   * evidence type version ID that is passed in. 
   *  
   * @param WMEvidenceTypeVersionKey 
   *       This parameter is used to get the WMEvidenceTypeVersionKey which contains all 
   *       the attributes which are used for performing the 
   *       searchByEvidenceTypeVersion functionality.
   *       
   * @return  <code>WMEvidenceTypeVersionDtlsList</code>  :   A list of WMEvidenceTypeVersionDtls objects.
   * 
   *  @throws AppException Generic Exception Signature
   *  @throws InformationalException Generic Exception Signature
   */
  public WMEvidenceTypeVersionDtlsList searchByEvidenceTypeVersion(
    norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKeyStruct1 WMEvidenceTypeVersionKey)
    throws AppException, InformationalException;

  /**
   * This method will return the WMEvidenceTypeVersion information of the 
   * evidence type version ID that is passed in. This method allows the 
   * caller to supply the operation object that will execute the query. 
   * This allows cursor support with a Readmulti operation.  
   *  
   * @param WMEvidenceTypeVersionKey 
   *       This parameter is used to get the WMEvidenceTypeVersionKey which contains all 
   *       the attributes which are used for performing the 
   *       searchByEvidenceTypeVersion functionality.
   *       
   * @param WMETVDtlsReader
   *        This parameter is used to get the cursor for the search.
   *       
   *  @throws AppException Generic Exception Signature
   *  @throws InformationalException Generic Exception Signature
   */
  public void searchByEvidenceTypeVersion(
    norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionKeyStruct1 WMEvidenceTypeVersionKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionDtls> WMETVDtlsReader)
    throws AppException, InformationalException;
}
