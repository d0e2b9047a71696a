/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.intf.EvidenceController.
 */
package norvora.core.sl.infrastructure.intf;

import norvora.core.facade.infrastructure.struct.ActiveEvdInstanceDtlsList;
import norvora.core.facade.infrastructure.struct.EvidenceTypeLimit;
import norvora.core.facade.infrastructure.struct.EvidenceTypeList;
import norvora.core.sl.infrastructure.struct.ECEvidenceForListPageDtls;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls;
import norvora.core.sl.infrastructure.struct.EIListCaseEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidencePeriod;
import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The evidence controller: keeps the evidence descriptors of the evidence
 * records of a case and hands the work on a record to the implementation of
 * its evidence type.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface EvidenceController {

  /**
   * Applies the changes in edit on a case: validates each record in edit,
   * then makes it active; the active record it corrects (the one of its
   * correction set) is superseded, while a change from a later date leaves
   * the earlier record active for its own period.
   *
   * @param key the case.
   * @throws AppException where a record cannot be read or stored.
   * @throws InformationalException where a record fails its validations.
   */
  void applyAllChanges(CaseKey key) throws AppException,
    InformationalException;

  /**
   * Lists the records of one evidence type on a case for the evidence list
   * page: the active ones, and the new ones and changes still in edit.
   *
   * @param key the case and the evidence type.
   * @return the active records and the records in edit.
   * @throws AppException where a record cannot be read.
   * @throws InformationalException where a record cannot be read.
   */
  ECEvidenceForListPageDtls listAllForEvidenceListPage(
    EIListCaseEvidenceKey key) throws AppException, InformationalException;

  /**
   * Keeps the records that will be in force once the pending changes are
   * applied: records in edit, and active records that are neither pending
   * removal nor replaced by a change in edit.
   *
   * @param list the records.
   * @return the records kept, in the same order.
   * @throws AppException where a descriptor cannot be read.
   * @throws InformationalException where a descriptor cannot be read.
   */
  EIEvidenceKeyList filterActiveAndPendingChanges(EIEvidenceKeyList list)
    throws AppException, InformationalException;

  /**
   * Gives the summary of a record for lists.
   *
   * @param key the record.
   * @return the summary and the participant details.
   * @throws AppException where the record cannot be read.
   * @throws InformationalException where the record cannot be read.
   */
  EIFieldsForListDisplayDtls getEvidenceSummaryDetails(EIEvidenceKey key)
    throws AppException, InformationalException;

  /**
   * Gives the business start and end dates of a record.
   *
   * @param key the record.
   * @return the period; a date the record does not have is the zero date.
   * @throws AppException where the record cannot be read.
   * @throws InformationalException where the record cannot be read.
   */
  EvidencePeriod getPeriodForEvidenceRecord(EIEvidenceKey key)
    throws AppException, InformationalException;

  /**
   * Writes a period as text for the user.
   *
   * @param period the period.
   * @return the period as text.
   */
  String getPeriodAsLocalizedString(EvidencePeriod period);

  /**
   * Lists the active records of some evidence types on a case.
   *
   * @param key the case.
   * @param types the evidence types.
   * @param limit the most records to list; 0 for all.
   * @return the active records.
   * @throws AppException where a descriptor cannot be read.
   * @throws InformationalException where a descriptor cannot be read.
   */
  ActiveEvdInstanceDtlsList listCurrentActiveEvdInstancesByTypes(CaseKey key,
    EvidenceTypeList types, EvidenceTypeLimit limit)
    throws AppException, InformationalException;
}
