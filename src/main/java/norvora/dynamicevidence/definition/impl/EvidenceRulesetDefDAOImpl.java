/*
 * Data access for evidence ruleset definitions, built on the standard DAO and one shared static
 * adapter, adding a lookup of the ruleset that belongs to a given evidence type.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.impl.EvidenceRulesetDefAdapter;
import norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefDtls;
import norvora.util.persistence.StandardDAOImpl;

/**
 * 
 * Implementation for the EvidenceRulesetDefDAO interface.
 * 
 */
@Singleton
public class EvidenceRulesetDefDAOImpl 
extends StandardDAOImpl<EvidenceRulesetDef,EvidenceRulesetDefDtls> 
implements EvidenceRulesetDefDAO {

  
  private static EvidenceRulesetDefAdapter entityAdapter = new EvidenceRulesetDefAdapter();

  public EvidenceRulesetDefDAOImpl() {
    super(entityAdapter, EvidenceRulesetDef.class);
  }

  @Override
  public EvidenceRulesetDef searchBy(EvidenceTypeDef evidenceTypeDef) {
    EvidenceRulesetDefDtls evidenceRulesetDefDtls = 
        entityAdapter.readByEvidenceType((Long)evidenceTypeDef.getID());
    EvidenceRulesetDef evidenceRulesetDef = null;
    // When the adapter finds no record, null is returned to the caller. A found record is wrapped
    // into an entity by passing a one-element array to newList and taking element 0.
    if (evidenceRulesetDefDtls != null) {
      evidenceRulesetDef = newList(
          new EvidenceRulesetDefDtls[] { evidenceRulesetDefDtls }).get(0);
    }
    return evidenceRulesetDef;
  }
}
