package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Internal entity that holds the details of an
 * EvidenceTypeVersion Definition which is to be cancelled.
 */
public final class CancelEvidenceTypeVersionDetails extends Struct<CancelEvidenceTypeVersionDetails> {

  /** Unique identifier of the version of a EvidenceTypeVersion Definition. */
  @DomainDefinitionAnnotation(main="INTERNAL_ID" ,mandatory=false,base="INTERNAL_ID")
  public long evidenceTypeVersionDefID = 0;

  /** Version number of the EvidenceTypeVersion Definition which needs to get cancelled. */
  @DomainDefinitionAnnotation(main="VERSION_NO" ,mandatory=false,base="VERSION_NO")
  public int versionNo = 0;

  /** For serialization */
  private static final long serialVersionUID = 1127956821L;
}
