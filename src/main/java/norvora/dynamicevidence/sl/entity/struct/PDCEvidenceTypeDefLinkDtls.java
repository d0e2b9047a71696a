package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the PDCEvidenceTypeDefLink.
 */
public final class PDCEvidenceTypeDefLinkDtls extends
  norvora.util.type.struct.Struct<PDCEvidenceTypeDefLinkDtls> {

  /**
   * The ID that uniquely identifies the PDC Evidence type link.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdcEvidenceTypeDefLinkID = 0;

  /**
   * Indicates whether the evidence type is shareable.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_INDICATOR", mandatory = false, base = "DYNAMIC_EVIDENCE_INDICATOR")
  public boolean shareableInd = false;

  /**
   * A unique identifier of the type of evidence from the Evidence Type
   * definition table.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0;

  /**
   * Indicates whether the evidence type appears in the "Add..." menu.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean quickLinkInd = false;

  /**
   * The sort order determines the order of the display when displayed in the
   * Add menu.
   */
  @DomainDefinitionAnnotation(main = "EVIDENCE_SORT_ORDER", mandatory = false, base = "EVIDENCE_SORT_ORDER")
  public long sortOrder = 0;

  /**
   * EvidenceCategory
   */
  @DomainDefinitionAnnotation(main = "EVIDENCE_CATEGORY", mandatory = false, base = "CODETABLE_CODE")
  public String category = "";

  /**
   * AssociatedPDCCaseType ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdcTypeID = 0;

  /**
   * The CreatedBy username.
   */
  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false, base = "SEC_USERNAME")
  public String createdBy = "";

  /**
   * The createdOn date/time
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public norvora.util.type.DateTime createdOn = norvora.util.type.DateTime.kZeroDateTime;

  /**
   * The lastUpdatedBy username.
   */
  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false, base = "SEC_USERNAME")
  public String lastUpdatedBy = "";

  /**
   * The lastUpdatedOn date/time
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public norvora.util.type.DateTime lastUpdatedOn = norvora.util.type.DateTime.kZeroDateTime;

  /**
   * The version number
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1640958081L;

}
