/*
 * Declares the entity data-access contract for records that link an admin integrated case to an
 * evidence type definition. A record is created from an AdminICEvidenceTypeDefLinkDtls and fetched
 * by its AdminICEvidenceTypeDefLinkKey through four read overloads. The same key is used to change
 * or delete it. Each search comes as a pair that shares one key struct: one form returns an
 * AdminICEvidenceTypeDefLinkDtlsList, and the other returns nothing and hands results to a
 * ReadmultiOperation typed on the details struct. Every method declares both AppException and
 * InformationalException, so callers must handle or rethrow them.
 */
package norvora.dynamicevidence.sl.entity.intf;

import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtlsList;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.CountAdminICEvidenceTypeLinksKey;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByAdminICAndEvidenceTypeStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface AdminICEvidenceTypeDefLink {
  public void insert(AdminICEvidenceTypeDefLinkDtls details)
    throws AppException, InformationalException;
  
  public AdminICEvidenceTypeDefLinkDtls read(AdminICEvidenceTypeDefLinkKey 
    key) throws AppException, InformationalException;
  
  /**
   * Same lookup plus a forUpdate flag. Its key struct is the one that modify and remove take, so
   * one key object can serve a read followed by a change.
   */
  public AdminICEvidenceTypeDefLinkDtls read(AdminICEvidenceTypeDefLinkKey 
    key, boolean forUpdate) throws AppException, InformationalException;
  
  /**
   * The two NotFoundIndicator overloads put the indicator before the key and otherwise repeat the
   * signatures above, including the forUpdate variant.
   */
  public AdminICEvidenceTypeDefLinkDtls read(NotFoundIndicator notFoundInd, 
    AdminICEvidenceTypeDefLinkKey key) throws AppException, InformationalException;

  public AdminICEvidenceTypeDefLinkDtls read(NotFoundIndicator notFoundInd, 
    AdminICEvidenceTypeDefLinkKey key, boolean forUpdate) throws AppException, 
    InformationalException;
  
  public AdminICEvidenceTypeDefLinkDtlsList searchByAdminICAndEvidenceTypeStatus(
    SearchByAdminICAndEvidenceTypeStatusKey key) throws AppException, 
    InformationalException;
  
  /**
   * Callback form of the search above, with the same key type and a void return. Matching rows go
   * through op instead of into a list.
   */
  public void searchByAdminICAndEvidenceTypeStatus(
    SearchByAdminICAndEvidenceTypeStatusKey key, ReadmultiOperation<
    AdminICEvidenceTypeDefLinkDtls> op) throws AppException, 
    InformationalException;
  
  public AdminICEvidenceTypeDefLinkDtlsList
    searchByEvidenceTypeDef(SearchByEvidenceTypeDefKey key)
    throws AppException, InformationalException;
    
  public void searchByEvidenceTypeDef(SearchByEvidenceTypeDefKey key, 
    ReadmultiOperation<AdminICEvidenceTypeDefLinkDtls> op) 
    throws AppException, InformationalException;
  
  public void modify(AdminICEvidenceTypeDefLinkKey key, 
    AdminICEvidenceTypeDefLinkDtls dtls) throws AppException, 
    InformationalException;
  
  public void remove(AdminICEvidenceTypeDefLinkKey key)
    throws AppException, InformationalException;
  
  public AdminICEvidenceTypeDefLinkDtlsList
    searchByShareableIndAndEvidenceTypeStatus (
      SearchByShareableIndAndEvidenceTypeStatusKey searchKey) 
      throws AppException, InformationalException;
  
  public void searchByShareableIndAndEvidenceTypeStatus ( 
    SearchByShareableIndAndEvidenceTypeStatusKey searchKey, 
    ReadmultiOperation<AdminICEvidenceTypeDefLinkDtls> op) 
    throws AppException, InformationalException;
  
  /**
   * Returns a RecordCounterDetails struct rather than a list, so a caller that needs only the
   * number of links does not load the records.
   */
  public RecordCounterDetails
    countAdminICEvidenceTypeLinks (
      CountAdminICEvidenceTypeLinksKey key) throws AppException, 
      InformationalException;
}
