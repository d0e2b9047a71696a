package norvora.evidence.sl.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Key for searching the case configuration links of an evidence type of a
 * nature with a record status.
 */
public final class EvidenceTypeNatureAndStatusKey
  extends norvora.util.type.struct.Struct<EvidenceTypeNatureAndStatusKey> {

  /**
   * The ID of the evidence type.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeID = 0;

  /**
   * The nature of the evidence type.
   */
  @DomainDefinitionAnnotation(main = "CODETABLE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String evidenceNature = "";

  /**
   * The record status of the links.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = -1150342273L;

}
