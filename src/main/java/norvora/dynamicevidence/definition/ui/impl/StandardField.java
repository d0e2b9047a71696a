package norvora.dynamicevidence.definition.ui.impl;

/**
 * Phases are plain strings. StandardFieldImpl defaults them to DISPLAY and ACTION.
 */
public interface StandardField extends FieldCommon {

  /**
   * Determine if a field should use a value from
   * a source or use a blank field.
   *
   * @return value determining what usage to set for field value.
   */
  @Override
  boolean useBlank();

  /**
   * @return source phase of standard field
   */
  String getSourcePhase();

  /**
   * @return target phase of standard field
   */
  String getTargetPhase();

}
