/*
 * Stand-in for the platform's class norvora.evidence.sl.entity.intf.CaseConfigEvidenceLink.
 */
package norvora.evidence.sl.entity.intf;

import norvora.evidence.sl.struct.CaseConfigEvidenceLinkDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The case configuration evidence link entity: an evidence type that the
 * cases of a case configuration use.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CaseConfigEvidenceLink {

  /**
   * Inserts a link between a case configuration and an evidence type.
   *
   * @param details the link; its identifier is given a new unique ID where
   * it is 0.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(CaseConfigEvidenceLinkDtls details) throws AppException,
    InformationalException;
}
