/*
 * Stand-in for the platform's class norvora.util.administration.impl.FieldLevelSecurityAdmin.
 */
package norvora.util.administration.impl;

import norvora.util.administration.struct.FieldLevelSecurityDtls;
import norvora.util.administration.struct.FieldLevelSecurityKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * The security identifiers that guard the fields operations return, kept in
 * the store's table FieldLevelSecurity.
 */
public abstract class FieldLevelSecurityAdmin implements
  norvora.util.administration.intf.FieldLevelSecurityAdmin {

  private static final String kTable = "FieldLevelSecurity";

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      FieldLevelSecurityDtls.class, DataAccess.kNoArg2Class, "insert", kTable,
      "insert", false, null, true, "operationName", "", false));

  private static final DataAccess kRead = DataAccessFactory.newInstance(
    new DatabaseMetaData(FieldLevelSecurityDtls.class,
      FieldLevelSecurityKey.class, DataAccess.kNoArg2Class, "read", kTable,
      "read", false, null, false));

  private static final DataAccess kModify = DataAccessFactory.newInstance(
    new DatabaseMetaData(FieldLevelSecurityDtls.class,
      FieldLevelSecurityKey.class, FieldLevelSecurityDtls.class, "modify",
      kTable, "modify", false, null, true, false));

  @Override
  public String getSidForReturnedField(final String operationName,
    final String fieldName) throws AppException, InformationalException {

    final FieldLevelSecurityDtls setting = read(key(operationName,
      fieldName));

    return setting == null ? "" : setting.securityIdentifierName;
  }

  @Override
  public void setSidForReturnedField(final String operationName,
    final String fieldName, final String sidName, final int versionNo)
    throws AppException, InformationalException {

    final FieldLevelSecurityKey key = key(operationName, fieldName);
    final FieldLevelSecurityDtls setting = new FieldLevelSecurityDtls();

    setting.operationName = operationName;
    setting.fieldName = fieldName;
    setting.securityIdentifierName = sidName;
    if (read(key) == null) {
      kInsert.execute(null, setting);
    } else {
      setting.versionNo = versionNo;
      kModify.execute(null, key, setting);
    }
  }

  private static FieldLevelSecurityDtls read(final FieldLevelSecurityKey key)
    throws AppException, InformationalException {
    return (FieldLevelSecurityDtls) kRead.execute(new NotFoundIndicator(),
      key);
  }

  private static FieldLevelSecurityKey key(final String operationName,
    final String fieldName) {

    final FieldLevelSecurityKey key = new FieldLevelSecurityKey();

    key.operationName = operationName;
    key.fieldName = fieldName;
    return key;
  }
}
