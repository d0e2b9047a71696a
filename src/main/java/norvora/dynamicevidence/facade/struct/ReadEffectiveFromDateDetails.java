package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;

/**
 * Facade details structure for reading the effective from date.
 * 
 * 
 */
public final class ReadEffectiveFromDateDetails
  extends norvora.util.type.struct.Struct<ReadEffectiveFromDateDetails> {

  /**
   * Keep this value fixed. Changing it stops instances serialized earlier from deserializing.
   */
  private static final long serialVersionUID = 1273424451L;


  /**
   * Effective from date
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date effectiveFrom = Date.kZeroDate;

  /**
   * Version No
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * Constructs a new empty instance of {@linkplain ReadEffectiveFromDateDetails} class.
   */
  public ReadEffectiveFromDateDetails() {
    // Field initializers run after this call, so a new instance holds the zero date and version 0.
    super();
  }
}
