package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Keys an activation failure by the evidenceTypeVersionDefID being activated; the ID stays 0 until
 * set.
 */
public final class ActivationFailureKey extends Struct<ActivationFailureKey> {

  /**
 * Holds a unique identifier of a EvidenceTypeVersionDef that is being activated.
 */
@DomainDefinitionAnnotation(main="INTERNAL_ID" ,mandatory=false,base="INTERNAL_ID")

  public long evidenceTypeVersionDefID = 0;

  /** For serialization */
  private static final long serialVersionUID = 999795048L;
}
