package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Carries the ID of the evidence to create as a string rather than a long, so it starts empty.
 */
public final class CreateEvidenceKey extends Struct<CreateEvidenceKey> {

  /** The id of the evidence to create */
  @DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_STRING" ,mandatory=false,base="DYNAMIC_EVIDENCE_STRING")
  public String createEvidenceID = "";

  /** For serialization */
  private static final long serialVersionUID = -1726826593L;
}
