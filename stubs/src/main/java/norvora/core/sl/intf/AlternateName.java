/*
 * Stand-in for the platform's class norvora.core.sl.intf.AlternateName.
 */
package norvora.core.sl.intf;

import norvora.core.sl.struct.NameAndAgeDetails;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Gives the names participants are shown by.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface AlternateName {

  /**
   * Returns a participant's name followed by its age, "name (age)", where
   * its date of birth is recorded; else its name.
   *
   * @param key the participant's concern role identifier.
   * @return the name and age.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  NameAndAgeDetails getNameAndAge(ConcernRoleKey key) throws AppException,
    InformationalException;
}
