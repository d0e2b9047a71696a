/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.intf.Evidence.
 */
package norvora.core.facade.infrastructure.intf;

import norvora.core.facade.infrastructure.struct.CaseIDAndLongEvidenceTypeList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummaryList;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The evidence framework's client operations.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface Evidence {

  /**
   * Reads an evidence descriptor.
   *
   * @param key the evidence descriptor's identifier.
   * @return a list holding the evidence descriptor.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorDtlsList readEvidenceDescriptor(EvidenceDescriptorKey key)
    throws AppException, InformationalException;

  /**
   * Returns the case and the current evidence record of a succession (a
   * business object).
   *
   * @param key the succession's identifier.
   * @return the case's identifier and the record's identifier and type.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceCaseKey getEvidenceAndCaseFromSuccession(SuccessionID key)
    throws AppException, InformationalException;

  /**
   * Lists the business objects (successions with an active or in edit
   * record) of some evidence types on a case.
   *
   * @param key the case and the evidence type codes, each followed or
   * separated by '|'.
   * @return the business objects.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  BusinessObjectSummaryList listBusinessObjects(
    CaseIDAndLongEvidenceTypeList key) throws AppException,
    InformationalException;
}
