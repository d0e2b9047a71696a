package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Facade key struct for reading the effective from date
 * 
 * 
 */
public final class ReadEffectiveFromDateKey
  extends norvora.util.type.struct.Struct<ReadEffectiveFromDateKey> {

  /**
   * Changing this stops keys serialized earlier from deserializing.
   */
  private static final long serialVersionUID = 999795048L;


  /**
   * Evidence type version ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeVersionID = 0L;

  /**
   * Constructs a new empty instance of {@linkplain ReadEffectiveFromDateKey} class.
   */
  public ReadEffectiveFromDateKey() {
    // A new key carries ID 0 until the caller sets it.
    super();
  }
}
