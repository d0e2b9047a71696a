/*
 * Stand-in for the platform's class norvora.aes.sl.entity.impl.IncomingEvidenceLink.
 */
package norvora.aes.sl.entity.impl;

import norvora.aes.sl.entity.struct.IncomingEvidenceLinkDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The entity IncomingEvidenceLink, kept in the store.
 */
public abstract class IncomingEvidenceLink
  implements norvora.aes.sl.entity.intf.IncomingEvidenceLink {

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      IncomingEvidenceLinkDtls.class, DataAccess.kNoArg2Class, "insert",
      "IncomingEvidenceLink", "insert", false,
      norvora.fact.AuditMappingsFactory.getHelperInstance(), false,
      "incomingEvidenceLinkID", "", false));

  @Override
  public void insert(final IncomingEvidenceLinkDtls details)
    throws AppException, InformationalException {

    kInsert.execute(null, details);
  }
}
