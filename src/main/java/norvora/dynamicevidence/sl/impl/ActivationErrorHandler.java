/*
 * Records a failed deferred activation of an evidence type version. The instance data ID leads to
 * the WM record, and from there to its version definition. The definition's activation failure is
 * recorded at its current version number, and an open offline exception is stored against that
 * definition. Finally, every localizable properties resource stored under the name derived from
 * the definition is removed. Dependencies are filled by Guice member injection in the constructor.
 */
package norvora.dynamicevidence.sl.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.DynamicEvidenceExceptionRelatedTypeEntry;
import norvora.codetable.impl.ExceptionProcessingStatusEntry;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.LocalizablePropertiesNamingStrategy;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersion;
import norvora.dynamicevidence.definition.impl.WMEvidenceTypeVersionDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.exceptionprocessing.impl.ExceptionMessages;
import norvora.exceptionprocessing.impl.ExceptionMessagesIntf;
import norvora.exceptionprocessing.impl.MaintainOfflineException;
import norvora.exceptionprocessing.impl.OfflineException;
import norvora.exceptionprocessing.impl.OfflineExceptionDAO;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.administration.struct.ResourceName;
import norvora.util.deferredprocessing.impl.DPCallback;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * <p>
 * Custom error handler class for the activation of Evidence Type Version
 * definition.
 * </p>
 *
 */
public class ActivationErrorHandler implements DPCallback {

  @Inject
  EvidenceTypeVersionDefDAO versionDefDAO;

  @Inject
  MaintainOfflineException maintainOfflineException;

  @Inject
  OfflineExceptionDAO offlineExceptionDAO;

  @Inject
  WMEvidenceTypeVersionDAO wmEvidenceTypeVersionDAO;

  public ActivationErrorHandler() {

    // Instances made with new get their package-visible DAO and maintenance fields only through
    // this call.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void dpHandleError(String processName, long instDataID)
      throws AppException, InformationalException {

    final WMEvidenceTypeVersion wmEvidenceTypeVersion =
        this.wmEvidenceTypeVersionDAO.get(instDataID);

    final EvidenceTypeVersionDef evidenceTypeVersionDef =
        this.versionDefDAO.get(
            wmEvidenceTypeVersion.getEvidenceTypeVersionDef().getID());

    evidenceTypeVersionDef
        .updateActivationFailure(evidenceTypeVersionDef.getVersionNo());

    addErrorMessage(evidenceTypeVersionDef);

    // Resource removal runs last, so an unchecked exception from it is raised only after the
    // failure status and the offline exception have been written in this call.
    deleteLocalizablePropertiesFromResourceStore(evidenceTypeVersionDef);
  }

  /**
   * Method to delete Localizable Properties File if exists.
   *
   * @throws InformationalException
   */
  void deleteLocalizablePropertiesFromResourceStore(
      EvidenceTypeVersionDef evidenceTypeVersion)
      throws InformationalException {

    final ResourceAdmin resourceAdminObj = ResourceAdminFactory.newInstance();
    final ResourceName resourceName = new ResourceName();
    // The lookup is by the name the naming strategy derives from the definition, and every
    // resource returned under that name is removed.
    resourceName.name = LocalizablePropertiesNamingStrategy
        .getEvidenceTypeVersionPropertiesName(evidenceTypeVersion);

    try {
      final ResourceFullDetailsList resources =
          resourceAdminObj.readResourceByName(resourceName);

      // One key is reused and its ID overwritten for each resource; when no resource matches, the
      // loop does nothing.
      final ResourceKey resourceKey = new ResourceKey();
      for (ResourceFullDetails resource : resources.dtls.items()) {
        resourceKey.resourceID = resource.resourceID;
        resourceAdminObj.removeResourceByID(resourceKey);
      }
    } catch (AppException e) {
      // The method declares only InformationalException, so an AppException from reading or
      // removing is rethrown as unchecked.
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Method to create offline error message.
   *
   * @param evidenceTypeVersionDef
   * @throws AppException
   * @throws InformationalException
   */
  void addErrorMessage(final EvidenceTypeVersionDef evidenceTypeVersionDef)
      throws AppException,
        InformationalException {

    final OfflineException offlineException =
        (OfflineException) this.offlineExceptionDAO.newInstance();

    // The message is built here rather than taken from a thrown exception, and it always carries
    // the activation-failed entry.
    final ExceptionMessagesIntf exceptionMessage = getExceptionMessageIntf();

    // setException runs before getAsXML so that the XML stored on the record holds this message.
    this.maintainOfflineException.setException(exceptionMessage);
    offlineException.setExceptionXML(this.maintainOfflineException.getAsXML());
    // The related ID together with the DYNAMICEVIDENCE related type ties the exception to this
    // definition, and the OPEN status is set before insert.
    offlineException
        .setRelatedID((Long) evidenceTypeVersionDef.getID());
    offlineException.setRelatedType(
        DynamicEvidenceExceptionRelatedTypeEntry.DYNAMICEVIDENCE.getCode());
    offlineException
        .setStatus(ExceptionProcessingStatusEntry.OPEN.getCode());

    offlineException.insert();
  }

  /**
   * Method mimicking the mechanism of getting exception message which
   * was thrown out.
   *
   * @return exception message which was thrown out
   */
  ExceptionMessages getExceptionMessageIntf() {
    // The message is given as the exception creator class name plus the catalogue entry for
    // activation failure.
    return new ExceptionMessages(
        "norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEADMINISTRATIONExceptionCreator",
        DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_ACTIVATION_FAILED
            .getEntry());
  }
}
