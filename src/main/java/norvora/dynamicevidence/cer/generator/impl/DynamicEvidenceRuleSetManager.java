package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * possible actions to execute against a ruleset in various scenarios and at
 * varying times during the EvidenceType lifecycle.
 */
@ImplementedBy(DynamicEvidenceRuleSetManagerImpl.class)
public interface DynamicEvidenceRuleSetManager {

  public void generateAndPublishRulesets(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException;

  /**
   *
   * Generates the data and EnE rulesets for the Evidence Type
   *
   * @param evidenceTypeVersionDef
   *          - EvidenceTypeVersionDef
   * @throws AppException
   *           - AppException
   * @throws InformationalException
   *           - InformationalException
   */
  public void generateDataAndEnERuleSets(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException;

  /**
   * Generates and stores Evidence Processing rulesets
   *
   * @param evidenceTypeVersionDef
   *          - The EvidenceTypeVersionDef
   * @throws AppException
   *           - AppException
   * @throws InformationalException
   *           - InformationalException
   */
  public void generateEvidenceProcessingRuleSets(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException;

  /**
   * Propagate the generated rulesets
   *
   * @param evidenceTypeDef
   *          - The EvidenceTypeDef
   * @throws AppException
   *           - AppException
   * @throws InformationalException
   *           - InformationalException
   */
  public void propagateGeneratedRuleSets(
    final EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException;

  /**
   * Cancels the rulesets of the evidence type version, given its existing
   * status.
   *
   * @param evidenceTypeVersionDef
   * @param existingStatusCode
   * @throws AppException
   * @throws InformationalException
   */
  public void cancelRulesets(
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final DET_VERSIONSTATUSEntry existingStatusCode)
    throws AppException, InformationalException;

  /**
   * Validates the rulesets that should be published have no validation errors.
   *
   * @param evidenceTypeVersionDef
   *          - The EvidenceTypeVersionDef
   * @throws AppException
   *           - AppException
   * @throws InformationalException
   *           - InformationalException
   */
  public void validateRulesetsBeforeActivation(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException;
}
