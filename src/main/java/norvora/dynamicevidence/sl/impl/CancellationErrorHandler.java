/*
 * Runs when a deferred evidence type version cancellation fails. It loads the work-management
 * record keyed by instDataID and the version definition it points to, and returns that definition
 * to the status it had before, either Active or In Edit. It then stores an open offline exception
 * linked to the definition. The no-arg constructor injects the four DAO and service fields, so
 * they are set before dpHandleError runs.
 */
package norvora.dynamicevidence.sl.impl;

import com.google.inject.Inject;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.codetable.impl.DynamicEvidenceExceptionRelatedTypeEntry;
import norvora.codetable.impl.ExceptionProcessingStatusEntry;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersion;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersionDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.exceptionprocessing.impl.ExceptionMessages;
import norvora.exceptionprocessing.impl.ExceptionMessagesIntf;
import norvora.exceptionprocessing.impl.MaintainOfflineException;
import norvora.exceptionprocessing.impl.OfflineException;
import norvora.exceptionprocessing.impl.OfflineExceptionDAO;
import norvora.util.deferredprocessing.impl.DPCallback;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

public class CancellationErrorHandler implements DPCallback {
  
  @Inject
  private EvidenceTypeVersionDefDAO versionDefDAO;
  
  @Inject
  private WMEvidenceTypeVersionDAO wmEvidenceTypeVersionDAO;
  
  @Inject
  private MaintainOfflineException maintainOfflineException;
  
  @Inject
  private OfflineExceptionDAO offlineExceptionDAO;
  
  public CancellationErrorHandler() {
    // Member injection fills the @Inject fields here; without this call every field stays null and
    // dpHandleError fails on its first lookup.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void dpHandleError(String processName, long instDataID)
      throws AppException, InformationalException {
    WMEvidenceTypeVersion wmEvidenceTypeVersion = wmEvidenceTypeVersionDAO.get(instDataID);
    // The definition is reloaded through its own DAO by the ID taken from the work-management
    // record.
    EvidenceTypeVersionDef  evidenceTypeVersionDef = versionDefDAO.get(wmEvidenceTypeVersion.getEvidenceTypeVersionDef().getID());
    // revert state
    if (wmEvidenceTypeVersion.getFromState().equals(DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.ACTIVE))) {
      // The definition was Active when the cancellation started, so it goes back to Active with
      // its current version number unchanged.
      evidenceTypeVersionDef.updateToActive(evidenceTypeVersionDef.getVersionNo());
    } else if (wmEvidenceTypeVersion.getFromState().equals(DET_VERSIONSTATUSEntry.get(DET_VERSIONSTATUS.INEDIT))) {
      evidenceTypeVersionDef.updateToInEdit(evidenceTypeVersionDef.getVersionNo());
    }
    
    // The error is recorded whatever the from state, including one that matched neither branch and
    // so left the status as it was.
    addErrorMessage(evidenceTypeVersionDef);
  }

  private void addErrorMessage(
      EvidenceTypeVersionDef evidenceTypeVersionDef) throws AppException, InformationalException {
    //create an offline exception recording the cancellation failure
    OfflineException offlineException =
        (OfflineException) this.offlineExceptionDAO.newInstance();
    // The message is built from the cancellation-failed entry, with the creator class given by its
    // fully qualified name as a string.
    ExceptionMessagesIntf exceptionMessage =
        new ExceptionMessages(
            "norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEADMINISTRATIONExceptionCreator",
            DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_CANCELLATION_FAILED
                .getEntry());

    maintainOfflineException.setException(exceptionMessage);
    // getAsXML is read straight after setException, so the stored XML holds the message that was
    // just set on the shared maintainOfflineException.
    offlineException.setExceptionXML(maintainOfflineException.getAsXML());
    // The related ID and the DYNAMICEVIDENCE related type together tie the exception to this
    // version definition.
    offlineException.setRelatedID((Long) evidenceTypeVersionDef.getID());
    offlineException
        .setRelatedType(DynamicEvidenceExceptionRelatedTypeEntry.DYNAMICEVIDENCE
            .getCode());

    offlineException
        .setStatus(ExceptionProcessingStatusEntry.OPEN.getCode());

    // insert persists the record, which stays OPEN until something changes its status.
    offlineException.insert();
  }

}
