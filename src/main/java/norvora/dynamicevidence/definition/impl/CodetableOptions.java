package norvora.dynamicevidence.definition.impl;

/**
 * Names the code table whose codes a codetable attribute takes.
 */
public interface CodetableOptions {

  /**
   * Gets the logical name for the code table which the attribute will be associated with.
   * @return The logical code table name.
   */
  String getCodetableName();
}
