package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Details of the evidence type versions list
 */
public final class ListEvidenceTypeVersionDetails extends Struct<ListEvidenceTypeVersionDetails>{
 /**
  * One row per evidence type version. All five link and failure flags default to false, so a row
  * reads as having no links and no failures until each flag is set. effectiveFrom starts at
  * Date.kZeroDate instead of null. ListEvidenceTypeVersionDetails1 repeats these fields and adds
  * customInd, so keep the two classes in step when changing either.
  */
 private final static long serialVersionUID =1597958890L ;/**
  *Unique id*/
@DomainDefinitionAnnotation(
      main = "INTERNAL_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long evidenceTypeVersionID = 0L;/**
  *Effective from date*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_DATE"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_DATE")
public norvora.util.type.Date effectiveFrom = norvora.util.type.Date.kZeroDate;/**
  *Dynamic evidence type status*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_TYPE_VERSION_STATUS"
      , mandatory = false
      , base = "CODETABLE_CODE")
public String recordStatus = "";/**
  *Version number*/
@DomainDefinitionAnnotation(
      main = "VERSION_NO"
      , mandatory = false
      , base = "VERSION_NO")
public int versionNo = 0;/**
  *Show Activate and Edit Links if is a function of permission to execute*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_INDICATOR"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_INDICATOR")
public boolean showActivateAndEditLinks = false;/**
  *Show New in Edit Copy Link if is a function of permission to execute*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_INDICATOR"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_INDICATOR")
public boolean showNewInEditCopyLink = false;/**
  *Show delete link if is a function of permission to execute*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_INDICATOR"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_INDICATOR")
public boolean showDeleteLink = false;/**
  * Activation failed indicator
  */
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_ACTIVATION_FAILED_IND"
      , mandatory = false
      , base = "NORVORA_INDICATOR")
public boolean activationFailedInd = false;/**
  * Cancellation failed indicator
  */
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_ACTIVATION_FAILED_IND"
      , mandatory = false
      , base = "NORVORA_INDICATOR")
public boolean cancellationFailedInd = false;
 
 
}
