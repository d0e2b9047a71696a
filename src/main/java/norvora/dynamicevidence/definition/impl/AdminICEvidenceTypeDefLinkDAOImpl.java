/*
 * Reads the links between admin integrated cases and evidence type definitions. Each search gets
 * raw detail rows from the static adapter, and getLinks then loads each row again by its ID
 * through the injected DAO interface, which Guice resolves to this class through @ImplementedBy.
 * The searches by case and by shareable indicator both pass RECORDSTATUS.NORMAL to the adapter as
 * the status filter. searchAdminICByShareableInd reduces the shareable search to distinct case
 * IDs, while the link check counts matching rows instead of loading entities.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.codetable.RECORDSTATUS;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.dynamicevidence.sl.entity.fact.AdminICEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.impl.AdminICEvidenceTypeDefLinkAdapter;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.CountAdminICEvidenceTypeLinksKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;

import java.util.HashSet;
import java.util.Set;

@Singleton
final class AdminICEvidenceTypeDefLinkDAOImpl
extends StandardDAOImpl<AdminICEvidenceTypeDefLink, AdminICEvidenceTypeDefLinkDtls>
implements AdminICEvidenceTypeDefLinkDAO {

  /**
   * This field is static because the constructor passes it to super(...), where instance fields
   * cannot be used yet; the query methods then share the same adapter.
   */
  private static AdminICEvidenceTypeDefLinkAdapter adapter = new AdminICEvidenceTypeDefLinkAdapter();

  @Inject
  EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * getLinks uses this to turn each detail row into a full entity by its primary key.
   */
  @Inject
  AdminICEvidenceTypeDefLinkDAO adminICEvidenceTypeDefLinkDAO;

  /**
   * Constructor
   */
  public AdminICEvidenceTypeDefLinkDAOImpl() {
    super(adapter, AdminICEvidenceTypeDefLink.class);
  }
  
  @Override
  public Set<AdminICEvidenceTypeDefLink> readByEvidenceType(
    EvidenceTypeDef evidenceType) {
    // evidenceType must not be null, because its ID is read before any query runs.
    return newSet(adapter.searchByEvidenceTypeDef((long) evidenceType.getID())); 
  }
  
  @Override
  public Set<AdminICEvidenceTypeDefLink> searchByAdminIC(long adminIntegratedCaseId) {

    final AdminICEvidenceTypeDefLinkDtls [] linksDtls = adapter.searchByAdminICAndEvidenceTypeStatus(adminIntegratedCaseId, RECORDSTATUS.NORMAL);
    final Set<AdminICEvidenceTypeDefLink> links = getLinks(linksDtls);
    return links;
    
  }
  
  /**
   * Search by shareable indicator
   * 
   * @param shareableInd shareable indicator
   * @return links with the given shareable indicator whose evidence type is active
   * @throws AppException generic exception
   * @throws InformationalException informational exception
   */
  @Override
   public Set<AdminICEvidenceTypeDefLink> searchByShareableInd(boolean shareableInd)
     throws AppException, InformationalException {

   final AdminICEvidenceTypeDefLinkDtls [] linksDtls = adapter.searchByShareableIndAndEvidenceTypeStatus(shareableInd, RECORDSTATUS.NORMAL);
   final Set<AdminICEvidenceTypeDefLink> links = getLinks(linksDtls);
   return links;
    
  }
  
  @Override
  public boolean isEvidenceTypeLinkedToAdminIntegratedCase(
    EvidenceTypeDef evidenceTypeDef, long adminIntegratedCaseID) {

    // The check uses the generated entity's count operation, so no link rows are loaded.
    final CountAdminICEvidenceTypeLinksKey key = new CountAdminICEvidenceTypeLinksKey();
    final norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink wrappedEntity;
    wrappedEntity = AdminICEvidenceTypeDefLinkFactory.newInstance();

    key.evidenceTypeDefID = (long) evidenceTypeDef.getID();
    key.adminIntegratedCaseID = adminIntegratedCaseID;
    try {
      // Any positive count means a link exists: a count of 2 returns true, and a count of 0
      // returns false.
      return wrappedEntity.countAdminICEvidenceTypeLinks(key).counter > 0;
    } catch (final AppException e) {
      // The interface method declares no checked exceptions, so both checked types are wrapped in
      // AppRuntimeException.
      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  private Set<AdminICEvidenceTypeDefLink> getLinks(
    final AdminICEvidenceTypeDefLinkDtls[] linksDtls) {

    // The set is presized to the row count. Each row then costs one further get call by
    // adminICEvidenceTypeDefLinkID, and an empty array yields an empty set.
    final Set<AdminICEvidenceTypeDefLink> links = new HashSet<>(
      linksDtls.length);

    for (final AdminICEvidenceTypeDefLinkDtls link : linksDtls) {
      links.add(adminICEvidenceTypeDefLinkDAO.get(link.adminICEvidenceTypeDefLinkID));
    }
    return links;
  }
  
  /**
   * Search the admin integrated cases by shareable indicator, each case once
   * 
   * @param shareableInd shareable indicator
   * @return set of admin integrated case keys
   * @throws AppException generic exception
   * @throws InformationalException informational exception
   */
  @Override
   public Set<AdminIntegratedCaseKey> searchAdminICByShareableInd(boolean shareableInd)
     throws AppException, InformationalException {
    
    final Set<AdminIntegratedCaseKey> returnList =  new HashSet<>();
    // Only links with the given indicator and a NORMAL status filter reach this loop.
    final Set<AdminICEvidenceTypeDefLink> defList = searchByShareableInd(shareableInd);
    final Set<Long> idList = new HashSet<>();
    
    for (final AdminICEvidenceTypeDefLink item :defList) {
      // Duplicates are removed by the long case ID, not by the key objects. For example, three
      // links for case 7 and one for case 9 yield two keys.
      if(!idList.contains(item.getAdminIntegratedCaseID())) {
        final AdminIntegratedCaseKey adminIntegratedCaseKey = new AdminIntegratedCaseKey();
        adminIntegratedCaseKey.adminIntegratedCaseID = item.getAdminIntegratedCaseID();
        returnList.add(adminIntegratedCaseKey);
        idList.add(adminIntegratedCaseKey.adminIntegratedCaseID); 
      }     
    }
    
    return returnList;
  }

}
