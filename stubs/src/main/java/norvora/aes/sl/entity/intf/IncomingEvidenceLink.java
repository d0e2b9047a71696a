/*
 * Stand-in for the platform's class norvora.aes.sl.entity.intf.IncomingEvidenceLink.
 */
package norvora.aes.sl.entity.intf;

import norvora.aes.sl.entity.struct.IncomingEvidenceLinkDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The links between incoming evidence records and the evidence records they
 * were taken into.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface IncomingEvidenceLink {

  /**
   * Records a link.
   *
   * @param details the link.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(IncomingEvidenceLinkDtls details)
    throws AppException, InformationalException;
}
