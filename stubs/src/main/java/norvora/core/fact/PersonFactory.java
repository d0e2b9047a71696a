/*
 * Stand-in for the platform's class norvora.core.fact.PersonFactory.
 */
package norvora.core.fact;

import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.core.struct.ReadDateOfBirthDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The person entity (table Person).
 */
public final class PersonFactory implements norvora.core.intf.Person {

  private static final String kEntity = "Person";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, PersonDtls.class,
      DataAccess.kNoArg2Class, "insert", kEntity, "insert", false, null,
      true, "concernRoleID", "", false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(PersonDtls.class, PersonKey.class,
      DataAccess.kNoArg2Class, "read", kEntity, "read", false, null, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(PersonDtls.class, PersonKey.class, PersonDtls.class,
      "modify", kEntity, "modify", false, null, true, false));

  private static final DataAccess readDateOfBirth$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      ReadDateOfBirthDetails.class, PersonKey.class, DataAccess.kNoArg2Class,
      "ns", kEntity, "readDateOfBirth", false,
      "SELECT Person.dateOfBirth INTO :dateOfBirth FROM Person"
        + " WHERE Person.concernRoleID = :concernRoleID"));

  private PersonFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.Person newInstance() {

    norvora.core.intf.Person result = (norvora.core.intf.Person)
      ProcessFactory.getInstance(norvora.core.intf.Person.class);

    if (result == null) {
      result = (norvora.core.intf.Person) ProcessFactory.useInstance(
        new PersonFactory());
    }
    return result;
  }

  @Override
  public void insert(final PersonDtls details) throws AppException,
    InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public PersonDtls read(final PersonKey key) throws AppException,
    InformationalException {
    return (PersonDtls) read$da.execute(null, key, false);
  }

  @Override
  public void modify(final PersonKey key, final PersonDtls details)
    throws AppException, InformationalException {
    modify$da.execute(null, key, details);
  }

  @Override
  public ReadDateOfBirthDetails readDateOfBirth(final PersonKey key)
    throws AppException, InformationalException {
    return (ReadDateOfBirthDetails) readDateOfBirth$da.execute(null, key);
  }
}
