package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Set;

/**
 * <p>
 * This interface defines a reader DAO class for the AdminICEvidenceTypeDefLink entity
 * </p>
 */
@ImplementedBy(AdminICEvidenceTypeDefLinkDAOImpl.class)
public interface AdminEvidenceTypeDefLinkReaderDAO {

  /**
   * List the AdminICEvidenceTypeDefLink for specific evidence type
   *
   * @param evidenceType
   */
  Set<AdminICEvidenceTypeDefLink> readByEvidenceType(
    EvidenceTypeDef evidenceType);


  /**
  * Search by boolean indicator
  *
  *  @param shareableInd boolean indicating if it's a shareable evidence type
  */
  public Set<AdminICEvidenceTypeDefLink> searchByShareableInd(boolean shareableInd)
    throws AppException, InformationalException;
  
  /**
   * True when at least one link row ties this evidence type to the given admin integrated case, so
   * duplicate rows still give true. Checked exceptions from the count come back wrapped in
   * AppRuntimeException, since this method declares none.
   */
  boolean isEvidenceTypeLinkedToAdminIntegratedCase(EvidenceTypeDef evidenceTypeDef, long adminIntegratedCaseID);
  
  /**
   * List the admin integrated cases and their evidence type
   * links for specific case ID
   *
   * @param adminIntegratedCaseId
   */
  public Set<AdminICEvidenceTypeDefLink> searchByAdminIC(long adminIntegratedCaseId);
        
  /**
   * Search the admin integrated cases that allow to create evidence in cross cases
   * 
   * @param shareableInd shareable indicator
   * 
   * @return set of admin integrated case keys
   * @throws AppException generic exception
   * @throws InformationalException informational exception
   */
  public Set<AdminIntegratedCaseKey> searchAdminICByShareableInd(boolean shareableInd)
          throws AppException, InformationalException;
  
}
