package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Facade struct to capture the read only value.
 * 
 * 
 */
public final class ReadOnly extends norvora.util.type.struct.Struct<ReadOnly> {

  /**
   * Keep this fixed so instances serialized earlier still deserialize.
   */
  private static final long serialVersionUID = -1970960280L;


  /**
   * Read Only
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean readOnly = false;

  /**
   * Constructs a new empty instance of {@linkplain ReadOnly} class.
   */
  public ReadOnly() {
    // A new instance reports readOnly as false until it is set.
    super();
  }
}
