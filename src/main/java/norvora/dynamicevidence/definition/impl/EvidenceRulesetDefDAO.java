package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * 
 * DAO class mapped to EvidenceRulesetDef class.
 * 
 */
@ImplementedBy(norvora.dynamicevidence.definition.impl.EvidenceRulesetDefDAOImpl.class)
public interface EvidenceRulesetDefDAO 
extends StandardDAO<EvidenceRulesetDef> {

  /**
   * Attempts to read an Evidence ruleset for a specific evidence type
   * @param evidenceType The evidence type whose ruleset is to be returned
   * @return A reference to the evidence ruleset as a {@link EvidenceRulesetDef}
   */
  public EvidenceRulesetDef searchBy(EvidenceTypeDef evidenceType);
}
