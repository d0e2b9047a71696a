/*
 * Adds length, pattern and whitespace facets for STRING attributes. The inherited addAttribute
 * builds the xs:element and an xs:restriction based on xs:string, then calls the hook below, which
 * reads StringOptions from the attribute held in the per-thread field.
 */
package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.definition.impl.StringOptions;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSElementQN;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Element;

/**
 * Generates XML Schema fragment for STRING attributes in EES module.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@Singleton
class EESEvidenceSchemaAttributeStringGenerator
  extends EESEvidenceSchemaAttributeSimpleXSGenerator {

  EESEvidenceSchemaAttributeStringGenerator() {
    super(XSSimpleTypeQN.kString);
  }

  @Override
  protected void
    addAttributeSimpleTypeRestrictions(final Element restrictionEl)
      throws AppException, InformationalException {

    final StringOptions stringOpts =
      this.attribute.get().getDomainType().getStringOptions();

    if (stringOpts != null) {
      // The size is turned into text, so a minimum of 0 still writes minLength value "0".
      writeSimpleTypeConstraint(restrictionEl, XSElementQN.kMinLength,
        String.valueOf(stringOpts.getMinSize()));
      // A maximum of 0 means no upper bound, and maxLength is left out; a maximum of 50 writes
      // value "50".
      if (stringOpts.getMaxSize() != 0) { 
        writeSimpleTypeConstraint(restrictionEl, XSElementQN.kMaxLength,
          String.valueOf(stringOpts.getMaxSize()));
      }
      // writeSimpleTypeConstraint skips this when the pattern is null or blank.
      writeSimpleTypeConstraint(restrictionEl, XSElementQN.kPattern,
        stringOpts.getPatternMatch());
      if (stringOpts.isCompressSpaces()) {
        writeSimpleTypeConstraint(restrictionEl, XSElementQN.kWhitespace,
          "collapse");
      }
    }
  }
}
