/*
 * Stand-in for the platform's class norvora.core.intf.MaintainConcernRoleDetails.
 */
package norvora.core.intf;

import norvora.core.struct.ConcernRoleNameDetails;
import norvora.core.struct.ConcernRolesDetails;
import norvora.core.struct.ReadConcernRoleDetails;
import norvora.core.struct.ReadConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Maintains the details of concern roles.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface MaintainConcernRoleDetails {

  /**
   * Reads a concern role and its primary alternate ID.
   *
   * @param key the concern role's identifier.
   * @return the concern role's details; primaryAlternateID empty where it has
   * no primary alternate ID in use.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ReadConcernRoleDetails readConcernRole(ReadConcernRoleKey key)
    throws AppException, InformationalException;

  /**
   * Returns a concern role's name followed by its age, "name (age)", for a
   * person or prospect person whose date of birth is recorded; else the name.
   *
   * @param details the concern role's identifier, type and name.
   * @return the name with the age.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ConcernRoleNameDetails appendAgeToName(ConcernRolesDetails details)
    throws AppException, InformationalException;
}
