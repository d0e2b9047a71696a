/*
 * Stand-in for the platform's class norvora.core.sl.fact.RepresentativeFactory.
 */
package norvora.core.sl.fact;

import norvora.codetable.CONCERNROLEALTERNATEID;
import norvora.codetable.CONCERNROLETYPE;
import norvora.codetable.RECORDSTATUS;
import norvora.core.fact.AddressFactory;
import norvora.core.fact.ConcernRoleAlternateIDFactory;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.UniqueIDFactory;
import norvora.core.sl.struct.RepresentativeRegistrationDetails;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.ConcernRoleAlternateIDDtls;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.OtherAddressData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * Registers representatives on the concern role, representative, address and
 * concern role alternate ID entities.
 */
public final class RepresentativeFactory implements
  norvora.core.sl.intf.Representative {

  private RepresentativeFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.sl.intf.Representative newInstance() {

    norvora.core.sl.intf.Representative result =
      (norvora.core.sl.intf.Representative) ProcessFactory.getInstance(
        norvora.core.sl.intf.Representative.class);

    if (result == null) {
      result = (norvora.core.sl.intf.Representative) ProcessFactory
        .useInstance(new RepresentativeFactory());
    }
    return result;
  }

  @Override
  public void registerRepresentative(
    final RepresentativeRegistrationDetails details) throws AppException,
    InformationalException {

    final ConcernRoleDtls concernRoleDtls = new ConcernRoleDtls();

    concernRoleDtls.concernRoleID = UniqueIDFactory.newInstance().getNextID();
    concernRoleDtls.concernRoleType = CONCERNROLETYPE.REPRESENTATIVE;
    concernRoleDtls.concernRoleName =
      details.representativeDtls.representativeName.trim();
    concernRoleDtls.registrationDate =
      details.representativeRegistrationDetails.registrationDate;
    concernRoleDtls.startDate =
      details.representativeRegistrationDetails.registrationDate;

    final norvora.core.intf.Address addressObj = AddressFactory.newInstance();
    final OtherAddressData addressData = new OtherAddressData();

    addressData.addressData =
      details.representativeRegistrationDetails.addressData;
    if (!addressObj.isEmpty(addressData).emptyInd) {
      final AddressDtls addressDtls = new AddressDtls();

      addressDtls.addressData = addressData.addressData;
      addressObj.insert(addressDtls);
      concernRoleDtls.primaryAddressID = addressDtls.addressID;
    }
    ConcernRoleFactory.newInstance().insert(concernRoleDtls);

    details.representativeDtls.concernRoleID = concernRoleDtls.concernRoleID;
    norvora.core.sl.entity.fact.RepresentativeFactory.newInstance().insert(
      details.representativeDtls);

    if (!details.representativeDtls.alternateID.isEmpty()) {
      final ConcernRoleAlternateIDDtls alternateIDDtls =
        new ConcernRoleAlternateIDDtls();

      alternateIDDtls.concernRoleAlternateID = UniqueIDFactory.newInstance()
        .getNextID();
      alternateIDDtls.concernRoleID = concernRoleDtls.concernRoleID;
      alternateIDDtls.alternateID = details.representativeDtls.alternateID;
      alternateIDDtls.typeCode = CONCERNROLEALTERNATEID.INSURANCENUMBER;
      alternateIDDtls.primaryAlternateInd = true;
      alternateIDDtls.statusCode = RECORDSTATUS.NORMAL;
      ConcernRoleAlternateIDFactory.newInstance().insert(alternateIDDtls);
    }
  }
}
