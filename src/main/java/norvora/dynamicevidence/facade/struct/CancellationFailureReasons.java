package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Internal entity that holds details of the reason for the failed cancellation.
 */
public final class CancellationFailureReasons extends Struct<CancellationFailureReasons> {

  /** Holds the details of why the API failed to cancel the EvidenceTypeVersion definition. */
  @DomainDefinitionAnnotation(main="COMMENTS" ,mandatory=false,base="COMMENTS")
  public String failureReasons = "";

  /** For serialization */
  private static final long serialVersionUID = -1726826593L;
}
