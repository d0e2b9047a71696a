/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.ListAutoEndDateEvidenceImpl.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeCaseIDStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatusCodes;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.struct.CountAutoEndDateEvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

/**
 * Lists the records that could be end-dated automatically, for evidence
 * types whose implementation knows the end dates of its records.
 */
public class ListAutoEndDateEvidenceImpl implements ListAutoEndDateEvidence {

  @Override
  public EvidenceDescriptorDtlsList listEvidenceForAutoEndDating(
    final CountAutoEndDateEvidenceKey key)
    throws AppException, InformationalException {

    final EvidenceDescriptorDtlsList result = new EvidenceDescriptorDtlsList();
    final StandardEvidenceInterface evidence =
      EvidenceController.getEvidenceMap().getEvidenceType(key.evidenceType);

    if (!(evidence instanceof EvidenceInterface)) {
      return result;
    }
    final EvidenceDescriptor descriptorObj =
      EvidenceDescriptorFactory.newInstance();
    final EvidenceTypeCaseIDStatusesKey searchKey =
      new EvidenceTypeCaseIDStatusesKey();

    searchKey.caseID = key.caseID;
    searchKey.evidenceType = key.evidenceType;
    searchKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
    for (final EvidenceDescriptorDtls descriptor : descriptorObj
      .searchByCaseIDEvidenceTypeAndStatus(searchKey).dtls) {
      final SuccessionIDAndStatusCodes successionKey =
        new SuccessionIDAndStatusCodes();

      successionKey.successionID = descriptor.successionID;
      successionKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      if (descriptor.pendingRemovalInd || !descriptorObj
        .searchBySuccessionIDAndStatusCodes(successionKey).dtls.isEmpty()) {
        continue;
      }
      final EIEvidenceKey evidenceKey = new EIEvidenceKey();

      evidenceKey.evidenceID = descriptor.relatedID;
      evidenceKey.evidenceType = descriptor.evidenceType;
      final Date endDate = ((EvidenceInterface) evidence).getEndDate(
        evidenceKey);

      if (endDate == null || endDate.isZero()) {
        result.dtls.addRef(descriptor);
      }
    }
    return result;
  }
}
