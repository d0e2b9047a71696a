/*
 * Stand-in for the platform's class norvora.core.fact.PersonRegistrationFactory.
 */
package norvora.core.fact;

import norvora.codetable.CONCERNROLETYPE;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.OtherAddressData;
import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonRegistrationDetails;
import norvora.core.struct.RegistrationIDDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * Registers persons on the concern role, person and address entities.
 */
public final class PersonRegistrationFactory implements
  norvora.core.intf.PersonRegistration {

  private PersonRegistrationFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.intf.PersonRegistration newInstance() {

    norvora.core.intf.PersonRegistration result =
      (norvora.core.intf.PersonRegistration) ProcessFactory.getInstance(
        norvora.core.intf.PersonRegistration.class);

    if (result == null) {
      result = (norvora.core.intf.PersonRegistration) ProcessFactory
        .useInstance(new PersonRegistrationFactory());
    }
    return result;
  }

  @Override
  public RegistrationIDDetails registerPerson(
    final PersonRegistrationDetails details) throws AppException,
    InformationalException {

    final ConcernRoleDtls concernRoleDtls = new ConcernRoleDtls();

    concernRoleDtls.concernRoleID = UniqueIDFactory.newInstance().getNextID();
    concernRoleDtls.concernRoleType = CONCERNROLETYPE.PERSON;
    concernRoleDtls.concernRoleName = (details.firstForename + " "
      + details.surname).trim();
    concernRoleDtls.registrationDate = details.registrationDate;
    concernRoleDtls.startDate = details.registrationDate;
    concernRoleDtls.primaryAddressID = insertAddress(details.addressData);
    ConcernRoleFactory.newInstance().insert(concernRoleDtls);

    final PersonDtls personDtls = new PersonDtls();

    personDtls.concernRoleID = concernRoleDtls.concernRoleID;
    personDtls.gender = details.sex;
    personDtls.dateOfBirth = details.dateOfBirth;
    personDtls.maritalStatusCode = details.currentMaritalStatus;
    personDtls.nationality = details.nationality;
    personDtls.countryOfBirth = details.birthCountry;
    PersonFactory.newInstance().insert(personDtls);

    final RegistrationIDDetails result = new RegistrationIDDetails();

    result.concernRoleID = concernRoleDtls.concernRoleID;
    return result;
  }

  /**
   * Stores an address given as an address data text.
   *
   * @param addressData the text.
   * @return the new address's identifier; 0 where the text gives no address.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  private static long insertAddress(final String addressData) throws AppException,
    InformationalException {

    final norvora.core.intf.Address addressObj = AddressFactory.newInstance();
    final OtherAddressData otherAddressData = new OtherAddressData();

    otherAddressData.addressData = addressData;
    if (addressObj.isEmpty(otherAddressData).emptyInd) {
      return 0;
    }
    final AddressDtls addressDtls = new AddressDtls();

    addressDtls.addressData = addressData;
    addressObj.insert(addressDtls);
    return addressDtls.addressID;
  }
}
