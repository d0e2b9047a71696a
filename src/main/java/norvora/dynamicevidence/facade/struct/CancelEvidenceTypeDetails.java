package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Dynamic Evidence service layer struct used to hold details of the Evidence Type Version to be cancelled.
 */
public final class CancelEvidenceTypeDetails extends Struct<CancelEvidenceTypeDetails> {

  /** Unique identifier of the Evidence Type. */
  @DomainDefinitionAnnotation(main="INTERNAL_ID" ,mandatory=false,base="INTERNAL_ID")
  public long evidenceTypeID = 0;

  /** Latest version number of the EvidenceTypeVersion Definition which is to be cancelled. */
  @DomainDefinitionAnnotation(main="VERSION_NO" ,mandatory=false,base="VERSION_NO")
  public int versionNo = 0;

  /** For serialization */
  private static final long serialVersionUID = 1127956821L;
}
