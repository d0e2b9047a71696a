package norvora.dynamicevidence.sl.entity.intf;

import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Product Evidence Types definition table - Root of the links tree. 
 *
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ProductEvidenceTypeDefLink {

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
  public void insert(norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls dtls)
    throws AppException, InformationalException;

  /**
   * This method read entity with default behaviour - non relationship.
   * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
   * is thrown.
   * 
   * @param key
   * The key of the read object.
   * 
   * @return <code>ProductEvidenceTypeDefLinkDtls</code> object which represent the data which are read from entity.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  public ProductEvidenceTypeDefLinkDtls read(
    norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey key)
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
   * @return <code>ProductEvidenceTypeDefLinkDtls</code> object which represent the data which are read from entity.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   */
  public ProductEvidenceTypeDefLinkDtls read(
    norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey key,
    boolean forUpdate) throws AppException, InformationalException;
  
  /**
  * This method read entity with controlled behaviour - relationship.
  * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
  * is thrown.
  *
  * @param notFoundIndicator
  * The notFoundIndicator.
  * 
  * @param key
  * The ProductEvidenceTypeDefLinkKey object for this record.
  * 
  * @return <code>ProductEvidenceTypeDefLinkDtls</code> object which represent the data which are read from entity.
  * 
  * @throws AppException Generic Exception Signature
  * @throws InformationalException Generic Exception Signature 
  */
  public ProductEvidenceTypeDefLinkDtls read(
    norvora.util.type.NotFoundIndicator notFoundIndicator,
    norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException;

  /**
  * This method read entity with controlled behaviour - relationship.
  * If an error occurs a <code>AppException</code> or <code>InformationalException</code> 
  * is thrown.
  *
  * @param nfIndicator the notFoundIndicator.
  * 
  * @param key the ProductEvidenceTypeDefLinkKey object for this record.
  * 
  * @param forUpdate the forUpdate indicator.
  * 
  * @return <code>ProductEvidenceTypeDefLinkDtls</code> object which represent the data which are read from entity.
  * 
  * @throws AppException Generic Exception Signature
  * @throws InformationalException Generic Exception Signature 
  */
  public ProductEvidenceTypeDefLinkDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey key,
    boolean forUpdate) throws AppException, InformationalException;
  
  /**
   * This method will return the Product links information that reference the 
   * evidence type definition id that is passed in.
   * 
   * @param searchByEvidenceTypeDefKey
   * This is the key that will be needed for executing the query.
   * 
   * @return <code>ProductEvidenceTypeDefLinkDtlsList</code> object which represent the output of the query.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */
  public norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtlsList searchByEvidenceTypeDef(
    norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey searchByEvidenceTypeDefKey)
    throws AppException, InformationalException;

  /**
   * This method will return the product links information that reference the 
   * evidence type definition id that is passed in.
   * This method allows the caller to supply the operation object that will execute 
   * the query. This allows cursor support with a Readmulti operation. 
   * 
   * @param searchByEvidenceTypeDefKey
   * This is the key that will be needed for executing the query. 
   * 
   * @param prodEvidenceTypeDefLinkDtlsReader 
   *        Operation object which receives the results of the query    
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */
  public void searchByEvidenceTypeDef(
    norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey searchByEvidenceTypeDefKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls> prodEvidenceTypeDefLinkDtlsReader)
    throws AppException, InformationalException;

  /**
   * This method will return the product links information that reference the 
   * product id that is passed in. The search is also based on the evidence type status.
   * 
   * @param searchByProductIDAndEvidenceTypeStatusKey
   * This is the key that will be needed for executing the search.
   * 
   * @return <code>ProductEvidenceTypeDefLinkDtlsList</code> object which represent the output of the search.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */
  public norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtlsList searchByProductEndEvidenceTypeStatus(
    norvora.dynamicevidence.sl.entity.struct.SearchByProductIDAndEvidenceTypeStatusKey searchByProductIDAndEvidenceTypeStatusKey)
    throws AppException, InformationalException;

  /**
   * This method will return the product links information that reference the 
   * product id that is passed in. The search is also based on the evidence type status.
   * 
   * This method allows the caller to supply the operation object that will execute 
   * the query. This allows cursor support with a Readmulti operation.   
   *  
   * @param searchByProductIDAndEvidenceTypeStatusKey
   * This is the key that will be needed for executing the search.
   * 
   * @param prodEvidenceTypeDefLinkDtlsReader  
   *        Operation object which receives the results of the query    
   *        
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */
  public void searchByProductEndEvidenceTypeStatus(
    norvora.dynamicevidence.sl.entity.struct.SearchByProductIDAndEvidenceTypeStatusKey searchByProductIDAndEvidenceTypeStatusKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls> prodEvidenceTypeDefLinkDtlsReader)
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
   * */
  public void modify(
    norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey key,
    norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls dtls)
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
   * */
  public void remove(
    norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException;
  
  /**
   * This method performs a search by shareable indicator and evidence type status.
   * 
   * @param searchByShareableIndAndEvidenceTypeStatusKey
   * This is the key that will be needed for executing the query. 
   * 
   * @return <code>ProductEvidenceTypeDefLinkDtlsList</code> object which represent the output of the search.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */
  public norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtlsList searchByShareableIndAndEvidenceTypeStatus(
    norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey searchByShareableIndAndEvidenceTypeStatusKey)
    throws AppException, InformationalException;

  /**
   * This method performs a search by shareable indicator and evidence type status.  
   * 
   * This method allows the caller to supply the operation object that will execute 
   * the query. This allows cursor support with a Readmulti operation. 
   * 
   * @param searchByShareableIndAndEvidenceTypeStatusKey
   * This is the key that will be needed for executing the query. 
   * 
   * @param prodEvidenceTypeDefLinkDtlsReader 
   *        Operation object which receives the results of the query     
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature 
   * 
   */    
  public void searchByShareableIndAndEvidenceTypeStatus(
    norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey searchByShareableIndAndEvidenceTypeStatusKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls> prodEvidenceTypeDefLinkDtlsReader)
    throws AppException, InformationalException;

  /**
   * This method counts the links between an evidence type and a product.
   *
   * @param countProductEvidenceTypeLinksKey
   * This parameter contains all the attributes which are used for executing the search.
   * 
   * @return <code>RecordCounterDetails</code> object which represent the output of the search.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   * 
   */
  public norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails countProductEvidenceTypeLinks(
    norvora.dynamicevidence.sl.entity.struct.CountProductEvidenceTypeLinksKey countProductEvidenceTypeLinksKey)
    throws AppException, InformationalException;
}
