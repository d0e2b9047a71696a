/*
 * Picks one evidence type version for an evidence type definition ID and an exact effective-from
 * date, either for download or for upload. Both methods read every stored version through the
 * injected DAO and filter in memory. Each keeps its choice in a shared instance field and reports
 * problems as error informationals on the transaction's manager, followed by failOperation.
 * Download ranks the versions found for the date active first, then in-edit, then cancelled.
 * Upload accepts only an in-edit version and otherwise reports whether an active or a cancelled
 * one blocked it.
 */
package norvora.dynamicevidence.sl.util.metadataloader.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEMETADATALOADER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import java.util.List;

public class EvidenceTypeVersionDefLoader {

  /**
   * Taken from the transaction current at construction; every error from both methods is added to
   * it.
   */
  InformationalManager informationalManager = null;

  /**
   * Returned by both methods. It is set only when a version is chosen and cleared only when the
   * upload scan meets a cancelled or active match, not on entry to either method.
   */
  private EvidenceTypeVersionDef evidenceTypeVersion;

  public EvidenceTypeVersionDefLoader() {
    informationalManager = TransactionInfo.getInformationalManager();
    // Injection fills evidenceTypeVersionDefDAO, which both methods use without a null check.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  // ___________________________________________________________________________
  // IMPL data access objects
  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

  /**
   * This method returns the available evidence type version for given evidence
   * type definition ID and effective from date. Where several versions exist
   * for the date, the active one is preferred over in-edit and cancelled ones,
   * and an in-edit one over a cancelled one.
   *
   * @param evidenceTypeDefID
   * The ID of EvidenceTypeDef
   * @param effectiveDate
   *        The effective from date of evidence type version
   * @return Evidence type version
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersion(
    long evidenceTypeDefID, Date effectiveDate)
    throws InformationalException {
    // These flags cover only versions matching both the definition ID and the date; isLatest means
    // at least one such version was found.
    boolean inEditVersionExist;
    boolean activeVersionExist;
    boolean cancelledVersionExist;
    boolean isLatest;
    int cancelledVersionCounter;

    inEditVersionExist = false;
    activeVersionExist = false;
    cancelledVersionExist = false;
    isLatest = false;
    cancelledVersionCounter = 0;

    try {
      // The list is read once and walked twice: first to set the flags, then to pick the version.
      List<EvidenceTypeVersionDef> evidenceTypeVersionDefList = evidenceTypeVersionDefDAO.readAllEvidenceTypeVersions();
      for (EvidenceTypeVersionDef evidenceTypeVersionDefDetails : evidenceTypeVersionDefList) {
        // check for active, inedit and cancel version
        EvidenceTypeDef evidenceTypeDefDetails = evidenceTypeVersionDefDetails.getEvidenceTypeDef();

        // The date must be equal, not merely earlier, so versions of the same type on other dates
        // are ignored.
        if (evidenceTypeDefDetails.getID() == evidenceTypeDefID) {
          Date etvEffectiveDate = evidenceTypeVersionDefDetails.getEffectiveFromDate();
          if (etvEffectiveDate.equals(effectiveDate)) {
            if (evidenceTypeVersionDefDetails.isActive()) {
              activeVersionExist = true;
            }
            if (evidenceTypeVersionDefDetails.isCanceled()) {
              cancelledVersionExist = true;
              cancelledVersionCounter++;
            }
            if (evidenceTypeVersionDefDetails.isInEdit()) {
              inEditVersionExist = true;
            }
            isLatest = true;
          }
        }
      }

      // With two or more cancelled versions and no active or in-edit one, there is no single
      // version to choose. For example, two cancelled versions on the date give a counter of 2 and
      // reach this throw, while a single cancelled version falls through to the cancelled-only
      // branch.
      if (cancelledVersionCounter > 1 && !inEditVersionExist && !activeVersionExist) {
        isLatest = false;
        MetadataLoaderUtil.logInfo(
          DYNAMICEVIDENCEMETADATALOADER.ERR_DOWNLOAD_EVIDENCE_TYPE_VERSION_MULTIPLE_CANCELED,
          effectiveDate.toString());
        // The throw is inside the try, so the catch below records it as an
        // ERR_LOADER_FAILED_REASON error.
        throw new AppException(
          DYNAMICEVIDENCEMETADATALOADER.ERR_DOWNLOAD_EVIDENCE_TYPE_VERSION_MULTIPLE_CANCELED).arg(
          effectiveDate.toString());
      }

      // select the version to download from the versions found for the date
      if (isLatest) {
        // Branches are tested in order, so when active, in-edit and cancelled versions all exist
        // the first branch wins and the active one is taken. Inside a branch, versions of other
        // statuses are skipped and the loop moves on.
        for (EvidenceTypeVersionDef evidenceTypeVersionDefDetails : evidenceTypeVersionDefList) {
          if (evidenceTypeVersionDefDetails.getEvidenceTypeDef().getID() == evidenceTypeDefID) {
            Date etvEffectiveDate = evidenceTypeVersionDefDetails.getEffectiveFromDate();
            if (etvEffectiveDate.equals(effectiveDate)) {
              // Example: for an in-edit version and an active version on the date, the in-edit one
              // is passed over and the first active one is returned.
              if (inEditVersionExist && activeVersionExist) {
                if (evidenceTypeVersionDefDetails.isActive()) {
                  MetadataLoaderUtil.logInfo(
                    DYNAMICEVIDENCEMETADATALOADER.INF_INEDIT_AND_ACTIVE_EXISTS,
                    effectiveDate.toString());
                  evidenceTypeVersion = evidenceTypeVersionDefDetails;
                  break;
                }
              } else if (inEditVersionExist && cancelledVersionExist) {
                if (evidenceTypeVersionDefDetails.isInEdit()) {
                  MetadataLoaderUtil.logInfo(
                    DYNAMICEVIDENCEMETADATALOADER.INF_INEDIT_AND_CANCEL_EXISTS,
                    effectiveDate.toString());
                  evidenceTypeVersion = evidenceTypeVersionDefDetails;
                  break;
                }
              } else if (activeVersionExist && cancelledVersionExist) {
                if (evidenceTypeVersionDefDetails.isActive()) {
                  MetadataLoaderUtil.logInfo(
                    DYNAMICEVIDENCEMETADATALOADER.INF_ACTIVE_AND_CANCEL_EXISTS,
                    effectiveDate.toString());
                  evidenceTypeVersion = evidenceTypeVersionDefDetails;
                  break;
                }
              } else if (!inEditVersionExist && !activeVersionExist && cancelledVersionExist) {
                MetadataLoaderUtil.logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_ONLY_CANCEL_EXISTS);
                evidenceTypeVersion = evidenceTypeVersionDefDetails;
                break;
              } else {
                MetadataLoaderUtil.logInfo(
                  DYNAMICEVIDENCEMETADATALOADER.INF_SINGLE_VERSION_EXISTS,
                  effectiveDate.toString());
                evidenceTypeVersion = evidenceTypeVersionDefDetails;
                break;
              }
            }
          }
        }
      }
    } catch (Exception exception) {
      MetadataLoaderUtil.logInfo(
        DYNAMICEVIDENCEMETADATALOADER.ERR_LOADER_FAILED_REASON,
        exception.getLocalizedMessage());
      informationalManager.addInformationalMsg(new AppException(
        DYNAMICEVIDENCEMETADATALOADER.ERR_LOADER_FAILED_REASON).arg(
        exception.getLocalizedMessage()), "",
        InformationalElement.InformationalType.kError);
      informationalManager.failOperation();
    }
    // Reached when nothing matched the definition and date, and also after the catch, so a failed
    // scan can record this error as well.
    if (evidenceTypeVersion == null) {
      MetadataLoaderUtil.logInfo(
        DYNAMICEVIDENCEMETADATALOADER.INF_NO_EFFECTIVE_DATE_ON_SYSTEM,
        effectiveDate.toString());
      informationalManager.addInformationalMsg(new AppException(
        DYNAMICEVIDENCEMETADATALOADER.INF_NO_EFFECTIVE_DATE_ON_SYSTEM).arg(
        effectiveDate.toString()), "",
        InformationalElement.InformationalType.kError);
      informationalManager.failOperation();
    }
    return evidenceTypeVersion;
  }

  /**
   * This method returns the available evidence type version for given evidence
   * def ID and effective from date.
   *
   * @param evidenceTypeDefID
   * The ID of EvidenceTypeDef
   * @param effectiveDate
   *        The effective from date of evidence type version
   * @return Evidence type version
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersionToUpload(
    long evidenceTypeDefID, Date effectiveDate)
    throws InformationalException {

    // These flags choose which error to report when no in-edit version is found.
    boolean cancelledVersionExist;
    boolean activeVersionExist;

    cancelledVersionExist = false;
    activeVersionExist = false;

    try {
      List<EvidenceTypeVersionDef> evidenceTypeVersionDefList = evidenceTypeVersionDefDAO.readAllEvidenceTypeVersions();
      for (EvidenceTypeVersionDef evidenceTypeVersionDefDetails : evidenceTypeVersionDefList) {
        EvidenceTypeDef evidenceTypeDefDetails = evidenceTypeVersionDefDetails.getEvidenceTypeDef();
        // check for in-edit, cancelled and active versions
        Date etvEffectiveDate = evidenceTypeVersionDefDetails.getEffectiveFromDate();

        if (evidenceTypeDefDetails.getID() == evidenceTypeDefID
          && etvEffectiveDate.equals(effectiveDate)) {
          // The first in-edit match is taken at once and the flags are cleared. Example: a
          // cancelled version followed by an in-edit one on the date returns the in-edit one.
          if (evidenceTypeVersionDefDetails.isInEdit()) {
            evidenceTypeVersion = evidenceTypeVersionDefDetails;
            cancelledVersionExist = false;
            activeVersionExist = false;
            break;
          } else if (evidenceTypeVersionDefDetails.isCanceled()) {
            cancelledVersionExist = true;
            // Clearing the field here and below means a value left from an earlier call is not
            // returned when only cancelled or active versions match.
            evidenceTypeVersion = null;
          }
          // This is a separate if, not an else-if, so a match that is both cancelled and active
          // sets both flags.
          if (evidenceTypeVersionDefDetails.isActive()) {
            activeVersionExist = true;
            evidenceTypeVersion = null;
          }
        }
      }
    } catch (Exception exception) {
      MetadataLoaderUtil.logInfo(
        DYNAMICEVIDENCEMETADATALOADER.ERR_LOADER_FAILED_REASON,
        exception.getLocalizedMessage());
      informationalManager.addInformationalMsg(new AppException(
        DYNAMICEVIDENCEMETADATALOADER.ERR_LOADER_FAILED_REASON).arg(
        exception.getLocalizedMessage()), "",
        InformationalElement.InformationalType.kError);
      informationalManager.failOperation();
    }

    // The active error outranks the cancelled one; for example, an active and a cancelled version
    // on the date give ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED.
    if (evidenceTypeVersion == null) {
      if (activeVersionExist) {
        informationalManager.addInformationalMsg(new AppException(
          DYNAMICEVIDENCEADMINISTRATION.ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED),
          "", InformationalElement.InformationalType.kError);
        informationalManager.failOperation();
      } else if (cancelledVersionExist) {
        informationalManager.addInformationalMsg(new AppException(
          DYNAMICEVIDENCEADMINISTRATION.ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED),
          "", InformationalElement.InformationalType.kError);

        informationalManager.failOperation();
      } else {
        informationalManager.addInformationalMsg(new AppException(
          DYNAMICEVIDENCEMETADATALOADER.INF_NO_EFFECTIVE_DATE_ON_SYSTEM).arg(
          effectiveDate.toString()), "",
          InformationalElement.InformationalType.kError);
        informationalManager.failOperation();
      }
    }
    return evidenceTypeVersion;
  }
}
