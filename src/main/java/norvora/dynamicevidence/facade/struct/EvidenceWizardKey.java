/*
 * Carries an effective date, an evidence type code and an evidence object ID. All are optional,
 * with defaults of empty strings and 0.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * effectiveDate and evidenceType are held as text, the type code in a code-as-string domain, so
 * neither is parsed or validated in this struct. evidenceId 0 means unset.
 */
public final class EvidenceWizardKey extends Struct<EvidenceWizardKey>{
 private final static long serialVersionUID =-1209429835L ;/**
  *Effective date of the evidence.*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_DATA_DATE"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_DATA_DATE")
public String effectiveDate = "";/**
  *Evidence type code.*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_TYPE_CODE_AS_STRING"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_TYPE_CODE_AS_STRING")
public String evidenceType = "";/**
  *ID of evidence object.*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long evidenceId = 0L;
 
 
}
