package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Dynamic Evidence service layer struct that encapsulates the Case ID and Evidence Type Code
 */
public final class CaseIDAndEvidenceType extends Struct<CaseIDAndEvidenceType> {

  /** Unique identifier of the Case */
  @DomainDefinitionAnnotation(main="CASE_ID" ,mandatory=false,base="INTERNAL_ID")
  public long caseID = 0;

  /** Evidence Type Code */
  @DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_TYPE_CODE_AS_STRING" ,mandatory=false,base="DYNAMIC_EVIDENCE_TYPE_CODE_AS_STRING")
  public String evidenceTypeCode = "";

  /** For serialization */
  private static final long serialVersionUID = 137040931L;
}
