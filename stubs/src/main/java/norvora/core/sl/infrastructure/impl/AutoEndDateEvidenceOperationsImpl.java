/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.AutoEndDateEvidenceOperationsImpl.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.facade.infrastructure.struct.AutoEndDateEvidenceDetails;
import norvora.core.sl.struct.CountAutoEndDateEvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;

/**
 * The automatic end-dating of records, using the ListAutoEndDateEvidence
 * bound for the nature of the evidence type.
 */
public class AutoEndDateEvidenceOperationsImpl
  implements AutoEndDateEvidenceOperations {

  /** No record was selected. */
  static final CatEntry ERR_NO_EVIDENCE_SELECTED = new CatEntry(
    "BPOEVIDENCECONTROLLER", "ERR_NO_EVIDENCE_SELECTED",
    "At least one evidence record must be selected to be end dated.");

  /** No end date was given. */
  static final CatEntry ERR_END_DATE_MANDATORY = new CatEntry(
    "BPOEVIDENCECONTROLLER", "ERR_END_DATE_MANDATORY",
    "The end date must be entered.");

  @Override
  public int countEvidenceForAutoEndDating(
    final CountAutoEndDateEvidenceKey key)
    throws AppException, InformationalException {

    return EvidenceNatures.implementationFor(ListAutoEndDateEvidence.class,
      key.evidenceType).listEvidenceForAutoEndDating(key).dtls.size();
  }

  @Override
  public void validateAutoEndDateEvidenceDetails(
    final AutoEndDateEvidenceDetails details)
    throws AppException, InformationalException {

    final InformationalManager manager =
      TransactionInfo.getInformationalManager();

    if (details.evidenceList.multiSelectStr.trim().isEmpty()) {
      manager.addInformationalMsg(new AppException(ERR_NO_EVIDENCE_SELECTED),
        "", InformationalElement.InformationalType.kError);
    }
    if (details.endDate.isZero()) {
      manager.addInformationalMsg(new AppException(ERR_END_DATE_MANDATORY),
        "", InformationalElement.InformationalType.kError);
    }
    manager.failOperation();
  }
}
