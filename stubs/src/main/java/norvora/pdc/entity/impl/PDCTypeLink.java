/*
 * Stand-in for the platform's class norvora.pdc.entity.impl.PDCTypeLink.
 */
package norvora.pdc.entity.impl;

import norvora.pdc.entity.struct.PDCTypeLinkDtls;
import norvora.pdc.entity.struct.PDCTypeLinkKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The entity PDCTypeLink, kept in the store.
 */
public abstract class PDCTypeLink
  implements norvora.pdc.entity.intf.PDCTypeLink {

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, PDCTypeLinkDtls.class,
      DataAccess.kNoArg2Class, "insert", "PDCTypeLink", "insert", false,
      norvora.fact.AuditMappingsFactory.getHelperInstance(), false,
      "pdcTypeID", "", false));

  private static final DataAccess kRead = DataAccessFactory.newInstance(
    new DatabaseMetaData(PDCTypeLinkDtls.class, PDCTypeLinkKey.class,
      DataAccess.kNoArg2Class, "read", "PDCTypeLink", "read", false, null,
      false));

  @Override
  public void insert(final PDCTypeLinkDtls details)
    throws AppException, InformationalException {

    kInsert.execute(null, details);
  }

  @Override
  public PDCTypeLinkDtls read(final PDCTypeLinkKey key)
    throws AppException, InformationalException {

    return (PDCTypeLinkDtls) kRead.execute(null, key, false);
  }
}
