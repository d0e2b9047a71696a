package norvora.dynamicevidence.definition.impl.validation.impl;

import com.google.inject.ImplementedBy;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;

/**
 * Validates the name of the processing rule set generated for an evidence
 * type version.
 */
@ImplementedBy(RulesetNameValidatorImpl.class)
public interface RulesetNameValidator {

  /**
   * Validates that the name of the processing rule set generated for an
   * evidence type version is not the name of a calculated attribute,
   * validation or summary rule set, and adds an informational error if it is.
   *
   * @param ruleSetName The name of the processing rule set.
   * @param evidenceTypeVersionDef The evidence type version.
   */
  void validate(String ruleSetName,
    EvidenceTypeVersionDef evidenceTypeVersionDef);
}
