/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.impl.LocalizableText.
 */
package norvora.workspaceservices.localization.impl;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.localization.struct.LocalizableTextDtls;
import norvora.workspaceservices.localization.struct.LocalizableTextKey;

/**
 * The entity LocalizableText, kept in the store.
 */
public abstract class LocalizableText implements
  norvora.workspaceservices.localization.intf.LocalizableText {

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      LocalizableTextDtls.class, DataAccess.kNoArg2Class, "insert",
      "LocalizableText", "insert", false,
      norvora.fact.AuditMappingsFactory.getHelperInstance(), false,
      "localizableTextID", "", false));

  private static final DataAccess kRead = DataAccessFactory.newInstance(
    new DatabaseMetaData(LocalizableTextDtls.class, LocalizableTextKey.class,
      DataAccess.kNoArg2Class, "read", "LocalizableText", "read", false,
      null, false));

  @Override
  public void insert(final LocalizableTextDtls details)
    throws AppException, InformationalException {

    kInsert.execute(null, details);
  }

  @Override
  public LocalizableTextDtls read(final NotFoundIndicator notFoundIndicator,
    final LocalizableTextKey key) throws AppException, InformationalException {

    return (LocalizableTextDtls) kRead.execute(notFoundIndicator, key, false);
  }
}
