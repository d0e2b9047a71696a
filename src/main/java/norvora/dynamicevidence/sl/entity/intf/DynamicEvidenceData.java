/*
 * Declares the entity contract for a single dynamic evidence data record: insert it from
 * DynamicEvidenceDataDtls, read it by DynamicEvidenceDataKey in four overloads, and modify or
 * remove it by that key. The read overloads differ only in whether a NotFoundIndicator leads the
 * arguments and whether a forUpdate flag follows the key. Every lookup here takes the full key.
 */
package norvora.dynamicevidence.sl.entity.intf;

import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataDtls;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface DynamicEvidenceData {
  public void insert(DynamicEvidenceDataDtls details)
    throws AppException, InformationalException;
  
  public DynamicEvidenceDataDtls read(DynamicEvidenceDataKey key)
    throws AppException, InformationalException;
  
  public DynamicEvidenceDataDtls read(DynamicEvidenceDataKey key, boolean forUpdate)
    throws AppException, InformationalException;
  
  public DynamicEvidenceDataDtls read(NotFoundIndicator notFoundInd, 
    DynamicEvidenceDataKey key) throws AppException, InformationalException;

  public DynamicEvidenceDataDtls read(NotFoundIndicator notFoundInd, 
    DynamicEvidenceDataKey key, boolean forUpdate) throws AppException, 
    InformationalException;

  public void modify(DynamicEvidenceDataKey key, 
    DynamicEvidenceDataDtls dtls) throws AppException, InformationalException;
  
  public void remove(DynamicEvidenceDataKey key)
    throws AppException, InformationalException;
}
