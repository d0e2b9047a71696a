package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the EvidenceTypeVersionDefinition.
 */
public final class EvidenceTypeVersionDefDtls extends
  norvora.util.type.struct.Struct<EvidenceTypeVersionDefDtls> {

  /**
   * The unique identifier for the evidence type version definition
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeVersionDefID = 0;

  /**
   * The date from when this definition is effective
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date effectiveFrom = norvora.util.type.Date.kZeroDate;

  /**
   * Key refers to the evidence type definition this version is linked to.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0;

  /**
   * The record status code
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_TYPE_VERSION_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * The XML metadata.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_XML_METADATA", mandatory = false, base = "DYNAMIC_EVIDENCE_XML_METADATA")
  public String xmlMetadata = "";

  /**
   * The custom indicator
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_INDICATOR", mandatory = false, base = "DYNAMIC_EVIDENCE_INDICATOR")
  public boolean customInd = false;

  /**
   * The properties of the evidence.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_PROPERTIES", mandatory = false, base = "DYNAMIC_EVIDENCE_PROPERTIES")
  public String properties = "";

  /**
   * Key refers to the EditAction for validating the evidence record.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long validationEditActionID = 0;

  /**
   * Key refers to the EditAction for calculating the evidence attributes.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long calcAttributesEditActionID = 0;

  /**
   * Key refers to the EditAction for getting the summary from the evidence
   * record.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long summaryEditActionID = 0;

  /**
   * The version number
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 950583460L;

}
