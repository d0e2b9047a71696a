/*
 * Entity for an evidence type's ruleset settings, keeping every value in the details record
 * reached through getDtls(). The evidence type is stored only as its ID and is rebuilt through the
 * injected evidence type DAO on each getEvidenceType call. The three validation hooks do nothing,
 * so no field is checked here; new instances start as non-custom.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;

/**
 *
 * Implementation for the EvidenceRulesetDef interface.
 */
public class EvidenceRulesetDefImpl extends SingleTableEntityImpl
  <EvidenceRulesetDefDtls> implements EvidenceRulesetDef {

  @Inject
  EvidenceTypeDefDAO evidenceTypeDAO;

  @Override
  public void crossEntityValidation() {
    // Empty method implementation
  }

  @Override
  public void crossFieldValidation()
  {
    // Empty method implementation
  }

  @Override
  public void mandatoryFieldValidation()
  {
    // Empty method implementation
  }

  @Override
  public void setNewInstanceDefaults()
  {
    // Runs for new instances, so customInd starts false until setCustom changes it.
    getDtls().customInd = false;
  }

  @Override
  public EvidenceTypeDef getEvidenceType() {
    // Reads the evidence type from the DAO on every call, so evidenceTypeDAO must already be
    // injected; a null DAO would throw here.
    return evidenceTypeDAO.get(getDtls().evidenceTypeDefID);
  }

  @Override
  public boolean isCustom() {
    return getDtls().customInd;
  }


  @Override
  public long getProcessingRuleSetEditActionID()
  {
    // The processing edit action lives in ruleSetEditActionID, which has no processing prefix,
    // while the data variant uses dataRuleSetEditActionID.
    long ruleSetEditActionID = getDtls().ruleSetEditActionID;
    return (ruleSetEditActionID);
  }

  @Override
  public long getDataRuleSetEditActionID()
  {
    long dataRuleSetEditActionID = getDtls().dataRuleSetEditActionID;
    return (dataRuleSetEditActionID);
  }

  @Override
  public long getProcessingRuleSetID()
  {
    return getDtls().ruleSetID;
  }

  @Override
  public long getDataRuleSetID()
  {
    return (getDtls().dataRuleSetID);
  }

  @Override
  public long getPropagatorConfigID() {
    return (getDtls().propagatorConfigID);
  }

  @Override
  public void setCustom(boolean isCustom) {
    getDtls().customInd = isCustom;
  }

  @Override
  public void setEvidenceType(EvidenceTypeDef evidenceTypeDef) {
    // Only the ID is copied, so later changes to the passed object are not held here.
    getDtls().evidenceTypeDefID = evidenceTypeDef.getID();
  }

  @Override
  public void setProcessingRuleSetID(long ruleSetID) {
    getDtls().ruleSetID = ruleSetID;
  }

  @Override
  public void setDataRuleSetID(long ruleSetID) {
    getDtls().dataRuleSetID = ruleSetID;
  }

  @Override
  public void setPropagatorConfigID(long propagatorConfigID) {
    getDtls().propagatorConfigID = propagatorConfigID;
  }

  @Override
  public void setProcessingRuleSetEditActionID(long editActionID)
  {
    getDtls().ruleSetEditActionID = editActionID;
  }

  @Override
  public void setDataRuleSetEditActionID(long editActionID)
  {
    getDtls().dataRuleSetEditActionID = editActionID;
  }


}
