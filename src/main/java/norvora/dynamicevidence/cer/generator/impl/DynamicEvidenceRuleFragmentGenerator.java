package norvora.dynamicevidence.cer.generator.impl;

import norvora.cerruleset.generator.ruleitem.impl.RuleClass;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This interface is implemented for each of the attributes to be generated in
 * the DynamicEvidence Rule Set.
 */
public interface DynamicEvidenceRuleFragmentGenerator {

  /**
   * Generates the Rule Attributes for a RuleClass based on a
   * Evidence Type.
   *
   * @param processRuleClass
   *          Rule Class that will be added to
   * @param evidenceTypeDef
   *          Evidence Type for which RuleSet will be generated.
   * @throws InformationalException
   *
   */
  public abstract void generateFragment(RuleClass processRuleClass,
    EvidenceTypeVersionDef evidenceTypeDef)
    throws AppException, InformationalException;

  /**
   * Generates the Rule Attribute/s for a Data RuleSet Rule Class
   * based on a Evidence Type.
   *
   * @param processRuleClass
   *          Rule Class that will be added to
   * @param evidenceTypeVersionDef
   *          Evidence Type for which RuleSet will be generated.
   * @throws InformationalException
   *
   */
  public abstract void generateFragmentForDataRuleSet(RuleClass processRuleClass,
    EvidenceTypeVersionDef evidenceTypeVersionDef) throws AppException,
    InformationalException;
}
