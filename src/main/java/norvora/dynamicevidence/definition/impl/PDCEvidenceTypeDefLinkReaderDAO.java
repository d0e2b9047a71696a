package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.pdc.entity.struct.PDCTypeLinkKey;

import java.util.Set;

/**
 * Read only DAO methods for {@link PDCEvidenceTypeDefLink}.
 */
@ImplementedBy(PDCEvidenceTypeDefLinkDAOImpl.class)
public interface PDCEvidenceTypeDefLinkReaderDAO {

  /**
   * Read the set of {@link PDCEvidenceTypeDefLink} records associated to the
   * given evidence type.
   * @param evidenceType Evidence type to read links for.
   * @return Set of {@link PDCEvidenceTypeDefLink}.
   */
  Set<PDCEvidenceTypeDefLink> readByEvidenceType(
      EvidenceTypeDef evidenceType);

  /**
   * Search by associated PDC type.
   * @param typeCode Type code of the PDC type to filter by.
   * @return Set of {@link PDCEvidenceTypeDefLink}.
   */
  Set<PDCEvidenceTypeDefLink> searchByType(String typeCode);

  /**
   * Search by associated shareability indicator.
   * @param shareableInd Shareability indicator to filter by.
   * @return Set of {@link PDCEvidenceTypeDefLink}.
   */
  Set<PDCEvidenceTypeDefLink> searchByShareableInd(boolean shareableInd);

  /**
   * Find out whether an evidence type has a link to a pdc type.
   *
   * @param evidenceTypeDef {@link EvidenceTypeDef}
   * @param pdcTypeID id of {@link PDCType}
   * @return true if it we can find an evidence type link, false otherwise
   */
  boolean isEvidenceTypeLinkedToType(
      EvidenceTypeDef evidenceTypeDef, long pdcTypeID);

  /**
   * Search for links by shareable indicator.
   *
   * @param shareableInd true if it only lists links that supports share, false
   * otherwise.
   * @return list of pdc type keys linked.
   */
  Set<PDCTypeLinkKey> searchPDCTypeByShareableInd(boolean shareableInd);
}
