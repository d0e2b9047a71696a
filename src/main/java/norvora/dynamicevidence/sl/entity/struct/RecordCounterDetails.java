package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the number of records counted by an entity operation.
 */
public final class RecordCounterDetails extends
  norvora.util.type.struct.Struct<RecordCounterDetails> {

  /**
   * The number of records counted.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_COUNT", mandatory = false, base = "NORVORA_COUNT")
  public long counter = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 431672183L;

}
