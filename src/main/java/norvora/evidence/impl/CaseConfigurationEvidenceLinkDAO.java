package norvora.evidence.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.EVIDENCENATUREEntry;

import java.util.List;

/**
 * Reads the links between case configurations and evidence types.
 */
@ImplementedBy(CaseConfigurationEvidenceLinkDAOImpl.class)
public interface CaseConfigurationEvidenceLinkDAO {

  /**
   * Lists the active links of an evidence type.
   *
   * @param evidenceTypeID The ID of the evidence type.
   * @param evidenceNature The nature of the evidence type.
   *
   * @return The links, in their sort order.
   */
  public List<CaseConfigurationEvidenceLink> listActiveForEvidenceType(
    Long evidenceTypeID, EVIDENCENATUREEntry evidenceNature);

}
