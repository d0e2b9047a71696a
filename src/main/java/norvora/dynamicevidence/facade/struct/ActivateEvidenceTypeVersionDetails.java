package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Internal entity that holds the details of an
 * EvidenceTypeVersion Definition whose status is "Inactive" (EDVSCH2) and
 * is pending activation.
 */
public final class ActivateEvidenceTypeVersionDetails extends Struct<ActivateEvidenceTypeVersionDetails> {

  /** Unique identifier of the 'InactiveStatus' version of a EvidenceTypeVersion Definition. */
  @DomainDefinitionAnnotation(main="INTERNAL_ID" ,mandatory=false,base="INTERNAL_ID")
  public long evidenceTypeVersionDefID = 0;

  /** Version number of the EvidenceTypeVersion Definition which is now being activated. */
  @DomainDefinitionAnnotation(main="VERSION_NO" ,mandatory=false,base="VERSION_NO")
  public int versionNo = 0;

  /** For serialization */
  private static final long serialVersionUID = 1127956821L;
}
