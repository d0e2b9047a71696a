package norvora.dynamicevidence.sl.entity.struct;

/**
 * The definition table - root of the links tree.
 * 
 */
public final class AdminICEvidenceTypeDefLinkDtls extends
  norvora.util.type.struct.Struct<AdminICEvidenceTypeDefLinkDtls> {

  /**
   * If 'true', the specified evidence type can be shared.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_INDICATOR",
    mandatory = false,
    base = "DYNAMIC_EVIDENCE_INDICATOR")
  public boolean shareableInd = false;

  /**
   * The internal ID of the admin integrated case evidence type definition link
   * record.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long adminICEvidenceTypeDefLinkID = 0L;

  /**
   * The evidence type definition which is linked with this link.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0L;

  /**
   * The identifier of the admin integrated case that the evidence type link
   * is associated with.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long adminIntegratedCaseID = 0L;

  /**
   * The quick link indicator of the evidence type, specific to the link with
   * the admin integrated case.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean quickLinkInd = false;

  /**
   * The order in which the evidence type link associated with this link is to
   * be displayed in a list of evidence available for an admin integrated case.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "EVIDENCE_SORT_ORDER",
    mandatory = false,
    base = "EVIDENCE_SORT_ORDER")
  public long sortOrder = 0L;

  /**
   * Category, if any, associated with this evidence type link with the connected
   * admin integrated case.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "EVIDENCE_CATEGORY",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String category = "";

  /**
   * The username of the user who created the record.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "USER_NAME",
    mandatory = false,
    base = "SEC_USERNAME")
  public String createdBy = "";

  /**
   * The date and time on which this record was created
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "NORVORA_DATETIME",
    mandatory = false,
    base = "NORVORA_DATETIME")
  public norvora.util.type.DateTime createdOn = norvora.util.type.DateTime.kZeroDateTime;

  /**
   * The username of the last user to update the record.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "USER_NAME",
    mandatory = false,
    base = "SEC_USERNAME")
  public String lastUpdatedBy = "";

  /**
   * The date and time on which this record was modified.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "NORVORA_DATETIME",
    mandatory = false,
    base = "NORVORA_DATETIME")
  public norvora.util.type.DateTime lastUpdatedOn = norvora.util.type.DateTime.kZeroDateTime;

  /**
   * The version number of the record.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "VERSION_NO",
    mandatory = false,
    base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * The serialization id must stay fixed, since Java compares it when a serialized
   * AdminICEvidenceTypeDefLinkDtls is read back. Every field above starts at a zero value: ids and
   * sortOrder at 0, shareableInd and quickLinkInd at false, category and the user names at an
   * empty string, both timestamps at DateTime.kZeroDateTime and versionNo at 0. Any field the
   * caller does not set keeps that value. adminICEvidenceTypeDefLinkID has the same type and
   * domain as the field in AdminICEvidenceTypeDefLinkKey, so a key can be filled straight from
   * these details.
   */
  private static final long serialVersionUID = 457600689L;

}
