package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.Modifiable;
import norvora.util.persistence.Removable;
import norvora.util.persistence.StandardEntity;

/**
 * 
 * Class mapped to EvidenceRulesetDef Interface.
 * 
 */
@ImplementedBy(norvora.dynamicevidence.definition.impl.EvidenceRulesetDefImpl.class)
public interface EvidenceRulesetDef extends StandardEntity, Insertable, Removable, Modifiable {

  /**
   * Returns the custom flag
   * @return true if custom ruleset; otherwise false
   */
  public boolean isCustom();

  /**
   * Returns the evidence type associated with this ruleset
   * @return the evidence type
   */
  public EvidenceTypeDef getEvidenceType();

  /**
   * Returns the ID of the processing ruleset edit action
   * @return the ID of the processing ruleset edit action
   */
  public long getProcessingRuleSetEditActionID();

  /**
   * Returns the ID of the data ruleset edit action
   * @return the ID of the data ruleset edit action
   */
  public long getDataRuleSetEditActionID();

  /**
   * Returns the ID of the processing ruleset
   * @return the ID of the processing ruleset
   */
  public long getProcessingRuleSetID();

  /**
   * Returns the ID of the data ruleset
   * @return the ID of the data ruleset
   */
  public long getDataRuleSetID();

  /**
   * Returns the ID of the associated propagator config addition hook
   * @return the ID of the propagator config addition hook
   */
  public long getPropagatorConfigID();

  /**
   * Sets the custom indicator
   * @param isCustom
   */
  public void setCustom(boolean isCustom);

  /**
   * Sets the evidence type associated with this ruleset
   * @param evidenceType Evidence type whose ruleset is to be changed
   */
  public void setEvidenceType(EvidenceTypeDef evidenceType);

  /**
   * Sets the processing ruleset edit action
   * @param processingRuleSetEditActionID the ruleset edit action identifier to set
   */
  public void setProcessingRuleSetEditActionID(long processingRuleSetEditActionID);

  /**
   * Sets the data ruleset edit action
   * @param dataRuleSetEditActionID the ruleset edit action identifier to set
   */
  public void setDataRuleSetEditActionID(long dataRuleSetEditActionID);

  /**
   * Sets the ID of the processing ruleset
   * @param processingRuleSetID the ruleset identifier to set
   */
  public void setProcessingRuleSetID(long processingRuleSetID);

  /**
   * Sets the IDof the data ruleset
   * @param dataRuleSetID the ruleset identifier to set
   */
  public void setDataRuleSetID(long dataRuleSetID);

  /**
   * Sets the ID of the associated propagator config addition hook
   * @param propagatorConfigID the hook identifier to set
   */
  public void setPropagatorConfigID(long propagatorConfigID);
}
