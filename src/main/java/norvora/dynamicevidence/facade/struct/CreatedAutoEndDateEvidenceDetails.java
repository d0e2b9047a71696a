package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Result of creating auto end date evidence. It has the same evidence and participant tab lists as
 * the input, plus startDateStr, which holds the start date as a string rather than a Date.
 */
public final class CreatedAutoEndDateEvidenceDetails extends Struct<CreatedAutoEndDateEvidenceDetails> {

  /** The list of evidence id for which selected participants will be added */
 
@DomainDefinitionAnnotation(main="EVIDENCE_TAB_LIST" ,mandatory=false,base="EVIDENCE_TAB_LIST")
public String evidenceIDTabList = "";

  /** The list of case participants added to the created evidence */
 
@DomainDefinitionAnnotation(main="CASE_PARTICIPANTS_TAB_LIST" ,mandatory=false,base="CASE_PARTICIPANTS_TAB_LIST")
public String participantIDTabList = "";

  /** The start date of the evidence in string format */

@DomainDefinitionAnnotation(main="DATE_STRING" ,mandatory=false,base="DATE_STRING")
public String startDateStr = "";

  /** For serialization */
  private static final long serialVersionUID = -226424645L;
}
