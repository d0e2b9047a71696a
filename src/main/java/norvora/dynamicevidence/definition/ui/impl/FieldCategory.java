/*
 * Kinds of field; LabelFieldImpl reports LABEL_FIELD from getFieldCategory.
 */
package norvora.dynamicevidence.definition.ui.impl;

public enum FieldCategory {
  STANDARD_FIELD, SKIP_FIELD, LABEL_FIELD;

}
