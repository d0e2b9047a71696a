/*
 * Declares the entity contract for attribute rows of dynamic evidence data, with a single-row
 * write path and a batched one. Single-row insert, read, modify and remove use the
 * DynamicEvidenceDataAttribute structs, while the batch methods take the shorter-named
 * DynamicEvidenceDataAttr structs. Reads come in the usual four overloads. Two searches, by
 * evidence ID and by evidence ID plus attribute, each exist as a list-returning form and a
 * ReadmultiOperation callback form.
 */
package norvora.dynamicevidence.sl.entity.intf;

import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttrDtls;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttrKey;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeDtls;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeDtlsList;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeKey;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataIDAndAttrKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceIDDetails;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface DynamicEvidenceDataAttribute {
  /**
   * batchInsert, batchInsert$setBatchSize and batchInsert$execute form one group. Execute takes no
   * details, so what it acts on can only be state the implementing object keeps from earlier
   * batchInsert calls; it returns an int array.
   */
  public void batchInsert(DynamicEvidenceDataAttrDtls details)
    throws AppException, InformationalException;
  
  public void batchInsert$setBatchSize(int batchSize);
  
  public int[] batchInsert$execute()
    throws AppException, InformationalException;
  
  public DynamicEvidenceDataAttributeDtls read(DynamicEvidenceDataAttributeKey 
    key) throws AppException, InformationalException;
  
  public DynamicEvidenceDataAttributeDtls read(DynamicEvidenceDataAttributeKey 
    key, boolean forUpdate) throws AppException, InformationalException;
  
  public DynamicEvidenceDataAttributeDtls read(NotFoundIndicator notFoundInd, 
    DynamicEvidenceDataAttributeKey key) throws AppException, 
    InformationalException;

  public DynamicEvidenceDataAttributeDtls read(NotFoundIndicator notFoundInd, 
    DynamicEvidenceDataAttributeKey key, boolean forUpdate) throws AppException, 
    InformationalException;

  public void modify(DynamicEvidenceDataAttributeKey key, 
    DynamicEvidenceDataAttributeDtls dtls) throws AppException, 
    InformationalException;
  
  public void remove(DynamicEvidenceDataAttributeKey key)
    throws AppException, InformationalException;
  
  public DynamicEvidenceDataAttributeDtlsList
    searchByEvidenceID(EvidenceIDDetails details)
    throws AppException, InformationalException;
  
  public void searchByEvidenceID(EvidenceIDDetails details, 
    ReadmultiOperation<DynamicEvidenceDataAttributeDtls> op) 
    throws AppException, InformationalException;
  
  /**
   * Single-row insert takes DynamicEvidenceDataAttributeDtls, unlike batchInsert above, so a
   * caller moving between the two paths must build the other struct type.
   */
  public void insert(DynamicEvidenceDataAttributeDtls details)
    throws AppException, InformationalException;
  
  public void batchModify(DynamicEvidenceDataAttrKey key, 
    DynamicEvidenceDataAttrDtls dtls) throws AppException, 
    InformationalException;
  
  public void batchModify$setBatchSize(int batchSize);
  
  /**
   * Mirrors batchInsert$execute for batchModify: it takes no arguments, returns an int array, and
   * relies on the key and details supplied by earlier batchModify calls on the same object.
   */
  public int[] batchModify$execute() 
    throws AppException, InformationalException;
    
  public DynamicEvidenceDataAttributeDtlsList
    searchByEvidenceIDAndAttribute ( 
    DynamicEvidenceDataIDAndAttrKey evIDAndAttrKey) 
    throws AppException, InformationalException;
    
  public void searchByEvidenceIDAndAttribute ( 
    DynamicEvidenceDataIDAndAttrKey evIDAndAttrKey, 
    ReadmultiOperation<DynamicEvidenceDataAttributeDtls> op) 
    throws AppException, InformationalException;
}
