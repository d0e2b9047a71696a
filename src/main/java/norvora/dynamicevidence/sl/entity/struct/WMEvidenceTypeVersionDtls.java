package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the WMEvidenceTypeVersion: a change of status of an evidence type version that is processed in the background.
 */
public final class WMEvidenceTypeVersionDtls extends
  norvora.util.type.struct.Struct<WMEvidenceTypeVersionDtls> {

  /**
   * The ID that uniquely identifies the evidence type version workflow record.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long wmEvidenceTypeVersionID = 0;

  /**
   * Key refers to the evidence type version definition.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeVersionDefID = 0;

  /**
   * The status of the evidence type version before the change.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_TYPE_VERSION_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String fromState = "";

  /**
   * The status of the evidence type version after the change.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_TYPE_VERSION_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String toState = "";

  /**
   * The record status code
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * The version number
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1471121512L;

}
