/*
 * Checks a string literal's length against the minimum and maximum sizes in the attribute's string
 * options, treating a zero size as no limit. The two-argument doValidation screens out a null
 * attribute and null or empty input before handing over to validate, which reports at most one
 * error per call through ValidationUtil.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.StringOptions;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.InformationalException;

/**
 * Validates that literal string matches the minimum and maximum length
 * allowed for the attribute
 *
 *
 */
public class LiteralMinMaxStringValidator implements LiteralValidator {

  /**
   * Performs no check at all; length limits are applied only through the two-argument overload.
   */
  @Override
  public void doValidation(
    final Attribute attribute, final String inputValue,
    final String contactCustomId) {
    // this validation is not related to date
    return;

  }

  @Override
  public void doValidation(final Attribute attribute, final String inputValue)
    throws InformationalException {

    // Empty input is skipped, so a minimum size never flags an empty value.
    if (attribute != null && inputValue != null && !inputValue.isEmpty()) {
      validate(attribute, inputValue);
    }
  }

  /**
   * Expects a non-null attribute and input, since neither is checked here; doValidation guarantees
   * both.
   */
  public void validate(final Attribute attribute, final String inputValue) {


    final StringOptions strOptions = attribute.getDomainType().getStringOptions();
    if (strOptions != null) {
      final int minStringLength = strOptions.getMinSize();
      final int maxStringLength = strOptions.getMaxSize();
      final int length = inputValue.length();

      // Minimum only, for example min 5 and max 0: a 3-character value gets the minimum error.
      if (minStringLength > 0 && maxStringLength == 0 && length < minStringLength) {
        ValidationUtil.addInformationalError(METADATAVALIDATION.ERR_INVALID_STRING_MIN_LITERAL, attribute.getName(),
          "" + minStringLength, inputValue);
        return;
      } else if (minStringLength == 0 && maxStringLength > 0 && length > maxStringLength) {
        ValidationUtil.addInformationalError(METADATAVALIDATION.ERR_INVALID_STRING_MAX_LITERAL,
          attribute.getName(), "" + maxStringLength, inputValue);
        return;
      } else if (minStringLength > 0 && maxStringLength > 0
        && ((length > minStringLength && length > maxStringLength) || length < minStringLength || length > maxStringLength)) {
        ValidationUtil.addInformationalError(METADATAVALIDATION.ERR_INVALID_STRING_MINMAX_LITERAL, attribute.getName(),
          String.valueOf(minStringLength), String.valueOf(maxStringLength), inputValue);
        return;

      }
    }

  }

}
