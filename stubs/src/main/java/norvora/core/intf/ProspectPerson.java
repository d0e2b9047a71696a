/*
 * Stand-in for the platform's class norvora.core.intf.ProspectPerson.
 */
package norvora.core.intf;

import norvora.core.struct.ProspectPersonKey;
import norvora.core.struct.ReadProspectPersonDOBDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The prospect person entity: the personal details of a concern role of type
 * prospect person.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ProspectPerson {

  /**
   * Reads a prospect person's date of birth.
   *
   * @param key the prospect person's concern role identifier.
   * @return the date of birth; the zero date where none is recorded.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ReadProspectPersonDOBDetails readProspectPersonDOB(ProspectPersonKey key)
    throws AppException, InformationalException;
}
