/*
 * Stand-in for the platform's class norvora.util.administration.impl.ResourceAdmin.
 */
package norvora.util.administration.impl;

import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.administration.struct.ResourceModifyDetails;
import norvora.util.administration.struct.ResourceName;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.type.UniqueID;

/**
 * The resource store, kept in the store's table AppResource: one record a
 * resource name and locale; a resource of no locale has the locale "".
 */
public abstract class ResourceAdmin implements
  norvora.util.administration.intf.ResourceAdmin {

  /**
   * The store's table of resources.
   */
  public static final String kTable = "AppResource";

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, ResourceFullDetails.class,
      DataAccess.kNoArg2Class, "insert", kTable, "insert", false, null, true,
      "resourceID", "", true));

  private static final DataAccess kRead = DataAccessFactory.newInstance(
    new DatabaseMetaData(ResourceFullDetails.class, ResourceKey.class,
      DataAccess.kNoArg2Class, "read", kTable, "read", false, null, true));

  private static final DataAccess kModify = DataAccessFactory.newInstance(
    new DatabaseMetaData(ResourceFullDetails.class, ResourceKey.class,
      ResourceFullDetails.class, "modify", kTable, "modify", false, null,
      true, true));

  private static final DataAccess kRemove = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, ResourceKey.class,
      DataAccess.kNoArg2Class, "remove", kTable, "remove", false, null,
      false));

  private static final DataAccess kSearchByName = DataAccessFactory
    .newInstance(new DatabaseMetaData(ResourceFullDetails.class,
      ResourceName.class, DataAccess.kNoArg2Class, "readmulti", kTable,
      "searchByName", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  private static String locale(final String locale) {
    return locale == null ? "" : locale;
  }

  @Override
  public void addResource(final NewResourceDetails details)
    throws AppException, InformationalException {

    final String locale = locale(details.locale);

    if (find(details.name, locale) != null) {
      throw new AppException(INFRASTRUCTURE.ID_RESOURCE_EXISTS).arg(
        details.name).arg(locale);
    }
    final ResourceFullDetails record = new ResourceFullDetails();

    record.assign(details);
    record.locale = locale;
    record.resourceID = UniqueID.nextUniqueID();
    kInsert.execute(null, record);
  }

  @Override
  public ResourceFullDetailsList readResourceByName(final ResourceName key)
    throws AppException, InformationalException {

    final ResourceFullDetailsList result = new ResourceFullDetailsList();

    kSearchByName.execute(null, key,
      new StandardReadmultiOperation<ResourceFullDetails>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  @Override
  public ResourceByNameAndLocaleDetails readResourceByNameAndLocale(
    final ResourceByNameAndLocaleKey key) throws AppException,
    InformationalException {

    final ResourceFullDetails record = find(key.name, key.localeIsNull ? ""
      : locale(key.localeIdentifier));

    if (record == null) {
      throw new RecordNotFoundException();
    }
    return new ResourceByNameAndLocaleDetails().assign(record);
  }

  @Override
  public void modifyResource(final ResourceKey key,
    final ResourceModifyDetails details) throws AppException,
    InformationalException {

    final ResourceFullDetails record = (ResourceFullDetails) kRead.execute(
      null, key, false);
    final String locale = locale(details.locale);

    if (!record.name.equals(details.name) || !record.locale.equals(locale)) {
      final ResourceFullDetails other = find(details.name, locale);

      if (other != null && other.resourceID != key.resourceID) {
        throw new AppException(INFRASTRUCTURE.ID_RESOURCE_EXISTS).arg(
          details.name).arg(locale);
      }
    }
    record.assign(details);
    record.locale = locale;
    record.resourceID = key.resourceID;
    kModify.execute(null, key, record);
  }

  @Override
  public void removeResourceByID(final ResourceKey key) throws AppException,
    InformationalException {
    kRemove.execute(null, key);
  }

  private ResourceFullDetails find(final String name, final String locale)
    throws AppException, InformationalException {

    final ResourceName key = new ResourceName();

    key.name = name;
    for (final ResourceFullDetails record : readResourceByName(key).dtls) {
      if (record.locale.equals(locale)) {
        return record;
      }
    }
    return null;
  }
}
