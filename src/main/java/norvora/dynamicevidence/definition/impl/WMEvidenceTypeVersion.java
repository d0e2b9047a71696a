/*
 * Declares a persisted entity that links an evidence type version definition to a pair of version
 * status values, a from-state and a to-state. It inherits the insert, optimistic-lock modify and
 * logical delete contracts.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.LogicallyDeleteable;

/**
 * Guice builds WMEvidenceTypeVersionImpl wherever this interface is injected without an explicit
 * binding.
 */
@ImplementedBy(WMEvidenceTypeVersionImpl.class)
public interface WMEvidenceTypeVersion
  extends
    StandardEntity, Insertable, OptimisticLockModifiable,
    LogicallyDeleteable {

  /**
   * @param evidenceTypeVersionDef
   */
  public void setEvidenceTypeVersionDef(
    final EvidenceTypeVersionDef evidenceTypeVersionDef);

  /**
   * @param fromState
   */
  public void setFromState(final DET_VERSIONSTATUSEntry fromState);

  /**
   * @param toState
   */
  public void setToState(DET_VERSIONSTATUSEntry toState);

  /**
   * @return the evidenceTypeVersionDef
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersionDef();

  /**
   * @return the fromState
   */
  public DET_VERSIONSTATUSEntry getFromState();

  /**
   * @return the toState
   */
  public DET_VERSIONSTATUSEntry getToState();

}
