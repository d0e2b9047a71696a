package norvora.dynamicevidence.sl.entity.struct;

/**
 * Key to an admin integrated case evidence type definition link.
 * 
 */
public final class AdminICEvidenceTypeDefLinkKey extends
  norvora.util.type.struct.Struct<AdminICEvidenceTypeDefLinkKey> {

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
   * The key holds only adminICEvidenceTypeDefLinkID, which has the same type and domain as the
   * details field, so the value copies across directly.
   */
  private static final long serialVersionUID = 999795048L;

}
