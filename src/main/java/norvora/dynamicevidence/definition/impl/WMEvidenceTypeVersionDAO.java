/*
 * Declares lookups of WMEvidenceTypeVersion records by evidence type version, with
 * WMEvidenceTypeVersionDAOImpl as the default Guice binding.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.Set;

@ImplementedBy(WMEvidenceTypeVersionDAOImpl.class)
public interface WMEvidenceTypeVersionDAO
  extends
    StandardDAO<WMEvidenceTypeVersion> {

  /**
   * @deprecated Update to use {@link #searchByEvidenceTypeVersion(StandardEvidenceTypeVersionDef)}
   */
  @Deprecated
  public Set<WMEvidenceTypeVersion> searchByEvidenceTypeVersion(
    final EvidenceTypeVersionDef evidenceTypeVersionDef);

  /**
   * Takes the generic definition with a Long identifier; the deprecated overload delegates to this
   * form.
   */
  public Set<WMEvidenceTypeVersion> searchByEvidenceTypeVersion(
    final StandardEvidenceTypeVersionDef<Long> evidenceTypeVersionDef);
}
