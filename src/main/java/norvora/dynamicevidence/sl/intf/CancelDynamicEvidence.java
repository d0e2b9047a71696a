package norvora.dynamicevidence.sl.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Cancels a new Evidence Type that was created in Draft mode.
 * 
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CancelDynamicEvidence {

  /**
   * Cancels the selected version of an evidence type.
   * 
   * @param evidenceTypeID The ID of the evidence type.
   * @param versionNo The version number.
   * @param majorChange Whether the version is a major change.
   * 
   * @throws AppException
   *           error occurred in the application.
   * 
   * @throws InformationalException
   *           Informational Exception occurred.
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void cancelEvidenceTypeVersion(long evidenceTypeID,
    long versionNo, boolean majorChange) throws AppException,
    InformationalException;
}
