/*
 * Overrides evidence type version activation with an empty body, so calling it on this class
 * changes nothing.
 */
package norvora.dynamicevidence.sl.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public abstract class PublishEvidenceTypeVersion extends norvora.dynamicevidence.sl.base.PublishEvidenceTypeVersion {

  @Override
  public void activateEvidenceTypeVersion(long evidenceTypeVersionID,
    long evidenceTypeID, boolean activateNow)
    throws AppException, InformationalException {

  }

}
