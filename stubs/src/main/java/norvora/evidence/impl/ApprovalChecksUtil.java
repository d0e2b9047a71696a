/*
 * Stand-in for the platform's class norvora.evidence.impl.ApprovalChecksUtil.
 */
package norvora.evidence.impl;

import java.util.ArrayList;
import java.util.List;

import norvora.codetable.RECORDSTATUS;
import norvora.core.sl.infrastructure.entity.struct.ProdIDRecStatusAndApprovTypeKey;
import norvora.core.sl.infrastructure.entity.struct.TemporalEvidenceApprovalCheckDtls;
import norvora.core.sl.infrastructure.entity.struct.TemporalEvidenceApprovalCheckDtlsList;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

/**
 * Reads the temporal evidence approval checks: the checks configured for an
 * evidence type of a product, by approval type, that a change to evidence of
 * that type must pass before it is approved.
 */
public final class ApprovalChecksUtil {

  private static final String kEntityName = "TemporalEvidenceApprovalCheck";

  /** The checks of a product and evidence type, by approval type and status. */
  private static final DataAccess kSearchByProductAndEvidenceType =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      TemporalEvidenceApprovalCheckDtls.class,
      TemporalEvidenceApprovalCheckDtls.class, DataAccess.kNoArg2Class,
      "readmulti", kEntityName, "searchByProductEvidenceTypeAndStatus", false,
      DataAccess.kNoOrderClause,
      "productID = :productID AND evidenceType = :evidenceType"
        + " AND approvalType = :approvalType"
        + " AND recordStatus = :recordStatus"));

  /** The checks of an evidence type, by approval type and status. */
  private static final DataAccess kSearchByEvidenceType =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      TemporalEvidenceApprovalCheckDtls.class,
      TemporalEvidenceApprovalCheckDtls.class, DataAccess.kNoArg2Class,
      "readmulti", kEntityName, "searchByEvidenceTypeAndStatus", false,
      DataAccess.kNoOrderClause,
      "evidenceType = :evidenceType AND approvalType = :approvalType"
        + " AND recordStatus = :recordStatus"));

  private ApprovalChecksUtil() {
  }

  /**
   * Adds to a list the approval checks of an evidence type of a product.
   *
   * @param result the list added to.
   * @param key the product, the approval type and the record status.
   * @param evidenceType the evidence type.
   * @throws AppException where the checks cannot be read.
   * @throws InformationalException where the checks cannot be read.
   */
  public static void addApprovalChecks(
    final TemporalEvidenceApprovalCheckDtlsList result,
    final ProdIDRecStatusAndApprovTypeKey key, final String evidenceType)
    throws AppException, InformationalException {

    final TemporalEvidenceApprovalCheckDtls searchKey =
      new TemporalEvidenceApprovalCheckDtls();

    searchKey.productID = key.productID;
    searchKey.evidenceType = evidenceType;
    searchKey.approvalType = key.approvalType;
    searchKey.recordStatus = key.recordStatus;
    result.dtls.addAll(search(kSearchByProductAndEvidenceType, searchKey));
  }

  /**
   * Tells whether an evidence type has an active approval check of an
   * approval type, for any product.
   *
   * @param evidenceType the evidence type.
   * @param approvalType the approval type.
   * @return whether it has one.
   * @throws AppException where the checks cannot be read.
   * @throws InformationalException where the checks cannot be read.
   */
  public static boolean hasApprovalCheck(final String evidenceType,
    final String approvalType) throws AppException, InformationalException {

    final TemporalEvidenceApprovalCheckDtls searchKey =
      new TemporalEvidenceApprovalCheckDtls();

    searchKey.evidenceType = evidenceType;
    searchKey.approvalType = approvalType;
    searchKey.recordStatus = RECORDSTATUS.NORMAL;
    return !search(kSearchByEvidenceType, searchKey).isEmpty();
  }

  private static List<TemporalEvidenceApprovalCheckDtls> search(
    final DataAccess operation, final TemporalEvidenceApprovalCheckDtls key)
    throws AppException, InformationalException {

    final List<TemporalEvidenceApprovalCheckDtls> checks = new ArrayList<>();

    operation.execute(null, key,
      new StandardReadmultiOperation<>(Configuration.getReadMultiMax(), checks,
        true), false);
    return checks;
  }
}
