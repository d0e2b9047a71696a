/*
 * Stand-in for the platform's class norvora.core.intf.Person.
 */
package norvora.core.intf;

import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.core.struct.ReadDateOfBirthDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The person entity: the personal details of a concern role of type person.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface Person {

  /**
   * Inserts a person.
   *
   * @param details the person, with its concern role's identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(PersonDtls details) throws AppException,
    InformationalException;

  /**
   * Reads a person.
   *
   * @param key the person's concern role identifier.
   * @return the person.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  PersonDtls read(PersonKey key) throws AppException, InformationalException;

  /**
   * Modifies a person.
   *
   * @param key the person's concern role identifier.
   * @param details the person, with the version number read.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void modify(PersonKey key, PersonDtls details) throws AppException,
    InformationalException;

  /**
   * Reads a person's date of birth.
   *
   * @param key the person's concern role identifier.
   * @return the date of birth.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ReadDateOfBirthDetails readDateOfBirth(PersonKey key) throws AppException,
    InformationalException;
}
