package norvora.dynamicevidence.sl.util.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The key and attributes of a child evidence type.
 */
public final class ChildEvidenceAndParentTypeKey
  extends Struct<ChildEvidenceAndParentTypeKey> {

  /** The parent evidence type. */
  @DomainDefinitionAnnotation(main = "EVIDENCE_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String parentType = "";

  /** The child case participant role. */
  @DomainDefinitionAnnotation(main = "CASE_PARTICIPANT_ROLE_ID", mandatory = false, base = "INTERNAL_ID")
  public long childID = 0L;

  /** The child evidence type. */
  @DomainDefinitionAnnotation(main = "EVIDENCE_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String childType = "";

  /**
   * childID is in the case participant role domain, so it holds a role ID and not an evidence ID.
   * Both type fields are code table codes.
   */
  private static final long serialVersionUID = 1346400170L;

}
