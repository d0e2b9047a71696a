/*
 * Lists the case configuration links of one evidence type and nature that have the normal record
 * status. One shared readmulti data access on the CaseConfigEvidenceLink entity's search by type,
 * nature and status is run with a key built on each call. Each row read is wrapped as a
 * CaseConfigurationEvidenceLinkImpl, and checked failures are rethrown unchecked.
 */
package norvora.evidence.impl;

import com.google.inject.Singleton;

import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.evidence.sl.struct.CaseConfigEvidenceLinkDtls;
import norvora.evidence.sl.struct.EvidenceTypeNatureAndStatusKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the links between case configurations and evidence types from the
 * entity CaseConfigEvidenceLink.
 */
@Singleton
class CaseConfigurationEvidenceLinkDAOImpl
  implements CaseConfigurationEvidenceLinkDAO {

  /**
   * The links of an evidence type of a nature with a record status.
   */
  private static final DataAccess searchByEvidenceTypeNatureAndStatus$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CaseConfigEvidenceLinkDtls.class, EvidenceTypeNatureAndStatusKey.class,
      DataAccess.kNoArg2Class, "readmulti", "CaseConfigEvidenceLink",
      "searchByEvidenceTypeNatureAndStatus", false,
      "sortOrder", DataAccess.kNoWhereClause));

  @Override
  public List<CaseConfigurationEvidenceLink> listActiveForEvidenceType(
    final Long evidenceTypeID, final EVIDENCENATUREEntry evidenceNature) {

    final EvidenceTypeNatureAndStatusKey key =
      new EvidenceTypeNatureAndStatusKey();

    key.evidenceTypeID = evidenceTypeID;
    // The key holds the nature's code rather than the entry, so evidenceNature must not be null.
    key.evidenceNature = evidenceNature.getCode();
    // Fixing the status to normal is what limits the result to active links.
    key.recordStatus = RECORDSTATUS.NORMAL;

    final List<CaseConfigEvidenceLinkDtls> links = new ArrayList<>();

    try {
      // Rows are added to links, and the configured read-multi maximum is passed to the operation.
      searchByEvidenceTypeNatureAndStatus$da.execute(null, key,
        new StandardReadmultiOperation<>(Configuration.getReadMultiMax(),
          links, false), false);
    } catch (final AppException e) {
      // Both checked exceptions are rethrown unchecked, so neither appears in the method's
      // signature.
      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }

    // Sized to the rows read, this list keeps them in the order they were read.
    final List<CaseConfigurationEvidenceLink> result =
      new ArrayList<>(links.size());

    for (final CaseConfigEvidenceLinkDtls dtls : links) {
      result.add(new CaseConfigurationEvidenceLinkImpl(dtls));
    }
    // When no row matches, this is an empty list rather than null.
    return result;
  }

}
