package norvora.dynamicevidence.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Initial data for the evidence editor.
 */
public final class EvidenceEditorInitialData extends Struct<EvidenceEditorInitialData> {

  /**
   * Changing this value stops instances serialized under the old value from deserializing.
   */
  private final static long serialVersionUID = 571591679L;

  /**
   * Instance of the ValueList class. Contains the details of all active
   * evidence types.
   */
  public final ValueList<ActiveEvidenceTypeDetails> activeEvidenceTypes = new ValueList<ActiveEvidenceTypeDetails>(ActiveEvidenceTypeDetails.class);

  /**
   * Instance of the ValueList class. Contains all codetables.
   */
  public final ValueList<AllCodetablesDetails> allCodetables = new ValueList<AllCodetablesDetails>(AllCodetablesDetails.class);

  /**
   * Instance of the ValueList class. Contains the details of all case
   * participant role type codetable items.
   */
  public final ValueList<CaseParticipantRoleTypeCodetableItemDetails> caseParticipantRoleTypeItems = new ValueList<CaseParticipantRoleTypeCodetableItemDetails>(CaseParticipantRoleTypeCodetableItemDetails.class);
  
  /**
   * Instance of ValueList class. Contains the list of properties to be exposed
   * to the Dynamic Evidence Editor client.
   */
  public final ValueList<EvidenceEditorPropertyDetails> evidenceEditorProperties = new ValueList<EvidenceEditorPropertyDetails>(EvidenceEditorPropertyDetails.class);
}
