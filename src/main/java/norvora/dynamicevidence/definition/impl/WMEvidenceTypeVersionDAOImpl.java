/*
 * Implements the DAO on top of StandardDAOImpl, using one adapter both for construction and for
 * searches. A search passes the version's ID to the adapter and hands the adapter's result to
 * newSet.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.impl.WMEvidenceTypeVersionAdapter;
import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionDtls;
import norvora.util.persistence.StandardDAOImpl;

import java.util.Set;

@Singleton
public class WMEvidenceTypeVersionDAOImpl
  extends
    StandardDAOImpl<WMEvidenceTypeVersion, WMEvidenceTypeVersionDtls>
  implements
    WMEvidenceTypeVersionDAO {

  /**
   * Static, so a single adapter instance is shared by every instance of this DAO.
   */
  private final static WMEvidenceTypeVersionAdapter adaptor = new WMEvidenceTypeVersionAdapter();

  protected WMEvidenceTypeVersionDAOImpl() {

    super(adaptor, WMEvidenceTypeVersion.class);
  }

  @Deprecated
  @Override
  public Set<WMEvidenceTypeVersion> searchByEvidenceTypeVersion(
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    // Delegates to the Long-typed overload. At run time the cast is checked only against
    // StandardEvidenceTypeVersionDef, not against its ID type.
    return searchByEvidenceTypeVersion(
      (StandardEvidenceTypeVersionDef<Long>) evidenceTypeVersionDef);

  }

  @Override
  public Set<WMEvidenceTypeVersion> searchByEvidenceTypeVersion(
    StandardEvidenceTypeVersionDef<Long> evidenceTypeVersionDef) {

    // evidenceTypeVersionDef must not be null, since getID is called on it directly.
    return newSet(adaptor.searchByEvidenceTypeVersion(
      evidenceTypeVersionDef.getID()));
  }
}
