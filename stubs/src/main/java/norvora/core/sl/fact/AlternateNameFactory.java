/*
 * Stand-in for the platform's class norvora.core.sl.fact.AlternateNameFactory.
 */
package norvora.core.sl.fact;

import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.MaintainConcernRoleDetailsFactory;
import norvora.core.sl.struct.NameAndAgeDetails;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRolesDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * Gives the names participants are shown by, from the concern role entity.
 */
public final class AlternateNameFactory implements
  norvora.core.sl.intf.AlternateName {

  private AlternateNameFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.sl.intf.AlternateName newInstance() {

    norvora.core.sl.intf.AlternateName result =
      (norvora.core.sl.intf.AlternateName) ProcessFactory.getInstance(
        norvora.core.sl.intf.AlternateName.class);

    if (result == null) {
      result = (norvora.core.sl.intf.AlternateName) ProcessFactory
        .useInstance(new AlternateNameFactory());
    }
    return result;
  }

  @Override
  public NameAndAgeDetails getNameAndAge(final ConcernRoleKey key)
    throws AppException, InformationalException {

    final ConcernRolesDetails concernRolesDetails = new ConcernRolesDetails();

    concernRolesDetails.assign(ConcernRoleFactory.newInstance().read(key));
    final NameAndAgeDetails result = new NameAndAgeDetails();

    result.nameAndAge = MaintainConcernRoleDetailsFactory.newInstance()
      .appendAgeToName(concernRolesDetails).concernRoleName;
    return result;
  }
}
