package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Input for creating auto end date evidence: evidence ID and participant ID tab lists, both empty
 * by default, plus the evidence data, which is created non-null.
 */
public final class CreateAutoEndDateEvidenceDetails extends Struct<CreateAutoEndDateEvidenceDetails> {

  /** The list of evidence for which selected participants shall be added */
 
@DomainDefinitionAnnotation(main="EVIDENCE_TAB_LIST" ,mandatory=false,base="EVIDENCE_TAB_LIST")
public String evidenceIDTabList = "";

  /** The list of case participants to add on to the created evidence */
 
@DomainDefinitionAnnotation(main="CASE_PARTICIPANTS_TAB_LIST" ,mandatory=false,base="CASE_PARTICIPANTS_TAB_LIST")


  public String participantIDTabList = "";

  /** The instance of dynamic evidence data struct */
  public DynamicEvidenceData evidence = new DynamicEvidenceData();

  /** For serialization */
  private static final long serialVersionUID = 397469251L;
}
