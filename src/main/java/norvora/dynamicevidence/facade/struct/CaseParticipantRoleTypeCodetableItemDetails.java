package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Set of details of each code table item related to a case participant role type.
 */
public final class CaseParticipantRoleTypeCodetableItemDetails extends Struct<CaseParticipantRoleTypeCodetableItemDetails> {

  /** The code of the case participant role type */
  @DomainDefinitionAnnotation(main="CASE_PARTICIPANT_ROLE_TYPE_CODE" ,mandatory=false,base="CODETABLE_CODE")
  public String caseParticipantRoleTypeCode = "";

  /** The description of the case participant role type */
  @DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_CODETABLE_DESCRIPTION" ,mandatory=false,base="DYNAMIC_EVIDENCE_CODETABLE_DESCRIPTION")
  public String description = "";

  /** For serialization */
  private static final long serialVersionUID = -552084634L;
}
