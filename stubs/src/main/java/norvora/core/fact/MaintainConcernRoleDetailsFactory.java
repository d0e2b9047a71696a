/*
 * Stand-in for the platform's class norvora.core.fact.MaintainConcernRoleDetailsFactory.
 */
package norvora.core.fact;

import java.time.Period;

import norvora.codetable.CONCERNROLETYPE;
import norvora.codetable.RECORDSTATUS;
import norvora.core.struct.AlternateIDRMDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleNameDetails;
import norvora.core.struct.ConcernRolesDetails;
import norvora.core.struct.MaintainConcernRoleAltIDKey;
import norvora.core.struct.PersonKey;
import norvora.core.struct.ProspectPersonKey;
import norvora.core.struct.ReadConcernRoleDetails;
import norvora.core.struct.ReadConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.Date;

/**
 * Maintains the details of concern roles, on the concern role, person and
 * prospect person entities.
 */
public final class MaintainConcernRoleDetailsFactory implements
  norvora.core.intf.MaintainConcernRoleDetails {

  private MaintainConcernRoleDetailsFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.intf.MaintainConcernRoleDetails newInstance() {

    norvora.core.intf.MaintainConcernRoleDetails result =
      (norvora.core.intf.MaintainConcernRoleDetails) ProcessFactory
        .getInstance(norvora.core.intf.MaintainConcernRoleDetails.class);

    if (result == null) {
      result = (norvora.core.intf.MaintainConcernRoleDetails) ProcessFactory
        .useInstance(new MaintainConcernRoleDetailsFactory());
    }
    return result;
  }

  @Override
  public ReadConcernRoleDetails readConcernRole(final ReadConcernRoleKey key)
    throws AppException, InformationalException {

    final ConcernRoleKey concernRoleKey = new ConcernRoleKey();

    concernRoleKey.concernRoleID = key.concernRoleID;
    final ReadConcernRoleDetails result = new ReadConcernRoleDetails();

    result.assign(ConcernRoleFactory.newInstance().read(concernRoleKey));

    final MaintainConcernRoleAltIDKey alternateIDKey =
      new MaintainConcernRoleAltIDKey();

    alternateIDKey.concernRoleID = key.concernRoleID;
    for (final AlternateIDRMDtls alternateID : MaintainConcernRoleAltIDFactory
      .newInstance().readmultiByConcernRoleID(alternateIDKey).details.dtls) {
      if (alternateID.primaryInd
        && !RECORDSTATUS.CANCELLED.equals(alternateID.statusCode)) {
        result.primaryAlternateID = alternateID.alternateID;
      }
    }
    return result;
  }

  @Override
  public ConcernRoleNameDetails appendAgeToName(
    final ConcernRolesDetails details) throws AppException,
    InformationalException {

    Date dateOfBirth = Date.kZeroDate;

    if (CONCERNROLETYPE.PERSON.equals(details.concernRoleType)) {
      final PersonKey personKey = new PersonKey();

      personKey.concernRoleID = details.concernRoleID;
      dateOfBirth = PersonFactory.newInstance().readDateOfBirth(personKey)
        .dateOfBirth;
    } else if (CONCERNROLETYPE.PROSPECTPERSON.equals(
      details.concernRoleType)) {
      final ProspectPersonKey prospectPersonKey = new ProspectPersonKey();

      prospectPersonKey.concernRoleID = details.concernRoleID;
      dateOfBirth = ProspectPersonFactory.newInstance().readProspectPersonDOB(
        prospectPersonKey).dateOfBirth;
    }
    final ConcernRoleNameDetails result = new ConcernRoleNameDetails();

    result.concernRoleName = details.concernRoleName;
    if (!dateOfBirth.isZero()) {
      result.concernRoleName += " (" + Period.between(
        dateOfBirth.toLocalDate(), Date.getCurrentDate().toLocalDate())
        .getYears() + ")";
    }
    return result;
  }
}
