package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Dynamic Evidence struct for creating a new version of an Evidence Type.
 */
public final class CreateInEditEvidenceTypeVersionCopyDetails extends Struct<CreateInEditEvidenceTypeVersionCopyDetails> {

  /** Unique identifier of the latest EvidenceTypeVersion Definition which is to be copied */
  @DomainDefinitionAnnotation(main="INTERNAL_ID" ,mandatory=false,base="INTERNAL_ID")
  public long evidenceTypeVersionID = 0;

  /** The effective from date to be copied */
  @DomainDefinitionAnnotation(main="NORVORA_DATE" ,mandatory=false,base="NORVORA_DATE")
  public Date effectiveFrom = Date.kZeroDate;

  /** For serialization */
  private static final long serialVersionUID = -858673007L;
}
