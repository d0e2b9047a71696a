/*
 * Checks that a literal for a code-table attribute is an item of the attribute's configured code
 * table, recording an informational error instead of throwing. Only the two-argument overload does
 * any checking.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.CodetableOptions;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.InformationalException;

/**
 * Implements validation rule for Literal Field Code. Source of Literal Field
 * is valid Code in Code Table.
 */
public class LiteralCodetableCodeValidator implements LiteralValidator {

  /**
   * {@inheritDoc}
   */
  @Override
  public void doValidation(final Attribute attribute, final String literalValue,
    final String operator)
    throws InformationalException {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void doValidation(final Attribute attribute, final String literalValue)
    throws InformationalException {
    // An empty literal is accepted without any lookup.
    if (literalValue.length() > 0) {
      final CodetableOptions codeTableOptions =

        attribute.getDomainType().getCodeTableOptions();

      // The lookup is skipped when the attribute has no code-table options or a blank table name.
      // In those cases any literal passes.
      if (codeTableOptions != null
        && codeTableOptions.getCodetableName().length() > 0
        && !AdminCodetableUtil.isValidCodetableItem(
          codeTableOptions.getCodetableName(), literalValue)) {
        // The message arguments are the literal first and then the attribute name.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_UNKNOWN_CODE_TABLE_ITEM, literalValue,
          attribute.getName());
      }
    }
  }
}
