/*
 * Persists one version-status change for an evidence type version definition, storing the
 * definition's ID and the from and to status codes in the underlying details row. Setters write
 * plain IDs and codes into that row. Getters rebuild the code-table entries from the stored codes
 * and reload the definition through the injected DAO.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;

import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.dynamicevidence.sl.entity.struct.WMEvidenceTypeVersionDtls;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.SingleTableEntityImpl;

import java.io.Serializable;

public class WMEvidenceTypeVersionImpl
  extends
    SingleTableEntityImpl<WMEvidenceTypeVersionDtls>
  implements
    WMEvidenceTypeVersion, Serializable {
  /*
   * DAO used to read the evidence type version definition
   */
  @Inject
  private transient EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  @Override
  public void cancel(int versionNo) throws InformationalException {

    // Cancelling deletes the row through the superclass, passing the caller's version number,
    // rather than changing a status.
    super.remove(versionNo);
  }

  @Override
  public RECORDSTATUSEntry getLifecycleState() {
    // Dynamic evidence does not utilise active/inactive lifecycle
    return null;
  }

  public void crossEntityValidation() {
  }

  public void crossFieldValidation() {
  }

  public void mandatoryFieldValidation() {
  }

  public void setNewInstanceDefaults() {
    // The default record status is still set, even though getLifecycleState reports no lifecycle.
    getDtls().recordStatus = RECORDSTATUS.DEFAULTCODE;
  }

  @Override
  public void setEvidenceTypeVersionDef(
    EvidenceTypeVersionDef evidenceTypeVersionDef) {
    // Only the ID is kept, so a null definition throws NullPointerException here.
    getDtls().evidenceTypeVersionDefID = evidenceTypeVersionDef.getID();
  }

  @Override
  public void setFromState(DET_VERSIONSTATUSEntry fromState) {
    getDtls().fromState = fromState.getCode();
  }

  @Override
  public void setToState(DET_VERSIONSTATUSEntry toState) {
    getDtls().toState = toState.getCode();
  }

  @Override
  public EvidenceTypeVersionDef getEvidenceTypeVersionDef() {
    // Each call does a fresh DAO lookup by the stored ID; no definition object is cached.
    return evidenceTypeVersionDefDAO
      .get(getDtls().evidenceTypeVersionDefID);
  }

  @Override
  public DET_VERSIONSTATUSEntry getFromState() {
    return DET_VERSIONSTATUSEntry.get(getDtls().fromState);
  }

  @Override
  public DET_VERSIONSTATUSEntry getToState() {
    return DET_VERSIONSTATUSEntry.get(getDtls().toState);
  }
}
