/*
 * Stand-in for the platform's class norvora.evidence.sl.entity.fact.CaseConfigEvidenceLinkFactory.
 */
package norvora.evidence.sl.entity.fact;

import norvora.evidence.sl.struct.CaseConfigEvidenceLinkDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The case configuration evidence link entity (table CaseConfigEvidenceLink).
 */
public final class CaseConfigEvidenceLinkFactory implements
  norvora.evidence.sl.entity.intf.CaseConfigEvidenceLink {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      CaseConfigEvidenceLinkDtls.class, DataAccess.kNoArg2Class, "insert",
      "CaseConfigEvidenceLink", "insert", false, null, true,
      "caseConfigEvidenceLinkID", "", false));

  private CaseConfigEvidenceLinkFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.evidence.sl.entity.intf.CaseConfigEvidenceLink
    newInstance() {

    norvora.evidence.sl.entity.intf.CaseConfigEvidenceLink result =
      (norvora.evidence.sl.entity.intf.CaseConfigEvidenceLink) ProcessFactory
        .getInstance(
          norvora.evidence.sl.entity.intf.CaseConfigEvidenceLink.class);

    if (result == null) {
      result = (norvora.evidence.sl.entity.intf.CaseConfigEvidenceLink)
        ProcessFactory.useInstance(new CaseConfigEvidenceLinkFactory());
    }
    return result;
  }

  @Override
  public void insert(final CaseConfigEvidenceLinkDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }
}
