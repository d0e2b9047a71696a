package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * details of an Active EvidenceTypeVersion Definition whose status is "Active" (EDVSCH3)
 */
public final class ActiveEvidenceTypeDetails extends Struct<ActiveEvidenceTypeDetails> {

 /** Name of the Evidence Type */
 @DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_TYPE_NAME" ,mandatory=false,base="DYNAMIC_EVIDENCE_TYPE_NAME")
 public String evidenceTypeName = "";

 /** Evidence Type Code */
 @DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_TYPE_CODE_AS_STRING" ,mandatory=false,base="DYNAMIC_EVIDENCE_TYPE_CODE_AS_STRING")
 public String evidenceTypeCode = "";

 /** For serialization */
 private static final long serialVersionUID = -552084634L;
}
