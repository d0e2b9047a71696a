/*
 * Declares string size limits, space handling, upper-casing and pattern rules for an attribute.
 */
package norvora.dynamicevidence.definition.impl;

public interface StringOptions {

  int getMinSize();

  int getMaxSize();

  boolean isCompressSpaces();

  boolean isTrimLeadingSpaces();

  boolean isTrimTrailingSpaces();

  boolean isToUpperCase();

  String getPatternMatch();
}
