/*
 * Stand-in for the platform's class norvora.core.intf.PersonRegistration.
 */
package norvora.core.intf;

import norvora.core.struct.PersonRegistrationDetails;
import norvora.core.struct.RegistrationIDDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Registers persons.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface PersonRegistration {

  /**
   * Registers a person: its concern role, personal details and address.
   *
   * @param details the person's registration details.
   * @return the new concern role's identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  RegistrationIDDetails registerPerson(PersonRegistrationDetails details)
    throws AppException, InformationalException;
}
