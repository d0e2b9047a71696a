/*
 * Holds one name and value pair of an evidence record in a details struct owned by the base class.
 * The setters write straight into that struct. Length violations are recorded through
 * ValidationHelper instead of being thrown, so an over-long value is still stored.
 * mandatoryFieldValidation adds errors when the name is empty or no parent evidence ID has been
 * set.
 */
package norvora.dynamicevidence.datastore.impl;

import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEDATASTOREExceptionCreator;
import norvora.dynamicevidence.sl.entity.struct.DynamicEvidenceDataAttributeDtls;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.StringHelper;

/**
 * Implementation of {@link DynamicEvidenceDataAttribute}.
 *
 */
final class DynamicEvidenceDataAttributeImpl extends
  SingleTableEntityImpl<DynamicEvidenceDataAttributeDtls> implements
  DynamicEvidenceDataAttribute {

  @Override
  public String getName() {
    return getDtls().name;
  }

  @Override
  public String getValue() {
    return getDtls().value;
  }

  @Override
  public void setEvidenceData(DynamicEvidenceData evidenceData) {
    // Only the parent's current ID is kept, not the parent object itself.
    getDtls().evidenceID = (Long) evidenceData.getID();
  }

  @Override
  public void setName(String name) {
    getDtls().name = StringHelper.trim(name);
    // The limit applies to the trimmed name, so surrounding whitespace doesn't count. The error
    // message still gets the untrimmed name and the limit of 40.
    if (getDtls().name.length() > 40) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEDATASTOREExceptionCreator.ERR_ATTRIBUTE_NAME_TOO_LONG(name,
          40));
    }
  }

  @Override
  public void setValue(String value) {
    getDtls().value = value;
    // Unlike the name, the value isn't trimmed, and length() is called on it, so callers must pass
    // a non-null value. The error names the current name, so calling setName first gives a useful
    // message.
    if (getDtls().value.length() > 4000) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEDATASTOREExceptionCreator.ERR_ATTRIBUTE_VALUE_TOO_LONG(getDtls().name,
          4000));
    }
  }

  @Override
  @SuppressWarnings("synthetic-access")
  public void mandatoryFieldValidation() {
    // An empty name is reported here because setName only checks the upper bound of its length.
    if (StringHelper.isEmpty(getDtls().name)) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEDATASTOREExceptionCreator.ERR_MANDATORY_ATTRIBUTE_NAME());
    }
    // An evidenceID of zero means setEvidenceData was never called with a parent that has an ID.
    if (getDtls().evidenceID == 0) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEDATASTOREExceptionCreator.ERR_MANDATORY_EVIDENCE_DATA());
    }
  }

  @Override
  @SuppressWarnings("synthetic-access")
  public void crossEntityValidation() {
  }

  @Override
  public void crossFieldValidation() {
  }

  @Override
  public void setNewInstanceDefaults() {
  }

}
