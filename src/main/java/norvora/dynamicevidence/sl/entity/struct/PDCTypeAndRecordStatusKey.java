package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for PDCTypeAndRecordStatus.
 */
public final class PDCTypeAndRecordStatusKey extends
  norvora.util.type.struct.Struct<PDCTypeAndRecordStatusKey> {

  /**
   * The record status code
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * The participant data case type code
   */
  @DomainDefinitionAnnotation(main = "PARTICIPANT_DATA_CASE_TYPE", mandatory = false, base = "CODETABLE_CODE")
  public String typeCode = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = -552084634L;

}
