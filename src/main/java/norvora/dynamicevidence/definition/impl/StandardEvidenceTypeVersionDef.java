/*
 * Describes a versioned evidence type definition through its status flags and status entry, an
 * identifier of generic type ID, an effective date, a version number and a custom marker.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.util.type.Date;

public interface StandardEvidenceTypeVersionDef<ID> {

  public boolean isActive();

  public boolean isInEdit();

  public boolean isCanceled();

  public boolean isPendingActivation();

  public boolean isPendingCancellation();

  public ID getID();

  public Date getEffectiveFromDate();

  public int getVersionNo();

  public boolean isCustom();

  public DET_VERSIONSTATUSEntry getStatus();
}
