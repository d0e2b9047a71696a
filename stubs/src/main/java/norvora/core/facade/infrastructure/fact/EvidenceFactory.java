/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.fact.EvidenceFactory.
 */
package norvora.core.facade.infrastructure.fact;

import java.util.LinkedHashSet;
import java.util.Set;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.facade.infrastructure.struct.CaseIDAndLongEvidenceTypeList;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeCaseIDStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummary;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummaryList;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The evidence framework's client operations, on the evidence descriptor
 * entity and the evidence controller.
 */
public final class EvidenceFactory implements
  norvora.core.facade.infrastructure.intf.Evidence {

  /** The separator of the evidence type codes in a list, a regular expression. */
  private static final String kTypeSeparator = "\\|";

  private static final String[] kListedStatuses = {
    EVIDENCEDESCRIPTORSTATUS.ACTIVE, EVIDENCEDESCRIPTORSTATUS.INEDIT };

  private EvidenceFactory() {
  }

  /**
   * @return the facade: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.facade.infrastructure.intf.Evidence
    newInstance() {

    norvora.core.facade.infrastructure.intf.Evidence result =
      (norvora.core.facade.infrastructure.intf.Evidence) ProcessFactory
        .getInstance(norvora.core.facade.infrastructure.intf.Evidence.class);

    if (result == null) {
      result = (norvora.core.facade.infrastructure.intf.Evidence)
        ProcessFactory.useInstance(new EvidenceFactory());
    }
    return result;
  }

  @Override
  public EvidenceDescriptorDtlsList readEvidenceDescriptor(
    final EvidenceDescriptorKey key) throws AppException,
    InformationalException {

    final EvidenceDescriptorDtlsList result = new EvidenceDescriptorDtlsList();

    result.dtls.addRef(EvidenceDescriptorFactory.newInstance().read(key));
    return result;
  }

  @Override
  public EvidenceCaseKey getEvidenceAndCaseFromSuccession(
    final SuccessionID key) throws AppException, InformationalException {

    final EvidenceDescriptorDtls descriptor = ((EvidenceControllerInterface)
      EvidenceControllerFactory.newInstance()).getBusinessObjectDescriptor(
        key);
    final EvidenceCaseKey result = new EvidenceCaseKey();

    result.caseIDKey.caseID = descriptor.caseID;
    result.evidenceKey.evidenceID = descriptor.relatedID;
    result.evidenceKey.evType = descriptor.evidenceType;
    return result;
  }

  @Override
  public BusinessObjectSummaryList listBusinessObjects(
    final CaseIDAndLongEvidenceTypeList key) throws AppException,
    InformationalException {

    final EvidenceDescriptor descriptorObj =
      EvidenceDescriptorFactory.newInstance();
    final EvidenceTypeCaseIDStatusesKey searchKey =
      new EvidenceTypeCaseIDStatusesKey();
    final Set<Long> successions = new LinkedHashSet<>();

    searchKey.caseID = key.caseID;
    for (final String evidenceType : key.evidenceTypeList.split(
      kTypeSeparator)) {
      if (evidenceType.trim().isEmpty()) {
        continue;
      }
      searchKey.evidenceType = evidenceType.trim();
      for (final String status : kListedStatuses) {
        searchKey.statusCode1 = status;
        for (final EvidenceDescriptorDtls descriptor : descriptorObj
          .searchByCaseIDEvidenceTypeAndStatus(searchKey).dtls) {
          successions.add(descriptor.successionID);
        }
      }
    }
    final BusinessObjectSummaryList result = new BusinessObjectSummaryList();

    for (final long successionID : successions) {
      final BusinessObjectSummary summary = new BusinessObjectSummary();

      summary.successionID = successionID;
      result.dtls.addRef(summary);
    }
    return result;
  }
}
