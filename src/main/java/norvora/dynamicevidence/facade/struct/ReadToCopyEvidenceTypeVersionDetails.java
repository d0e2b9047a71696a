/*
 * Wraps one optional effective-from date, which defaults to Date.kZeroDate rather than null, so
 * readers get a date object even when none was set.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;

/**
 * ReadToCopyEvidenceTypeVersionDetails structure.
 * 
 * 
 */
public final class ReadToCopyEvidenceTypeVersionDetails
  extends
    norvora.util.type.struct.Struct<ReadToCopyEvidenceTypeVersionDetails> {

  /**
   * Changing this value breaks deserialization of instances serialized under it.
   */
  private static final long serialVersionUID = -247027001L;


  /**
   * effective from
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date effectiveFrom = Date.kZeroDate;

  /**
   * Constructs a new empty instance of
   * {@linkplain ReadToCopyEvidenceTypeVersionDetails} class.
   */
  public ReadToCopyEvidenceTypeVersionDetails() {
    // Field defaults are assigned after this superclass call returns.
    super();
  }
}
