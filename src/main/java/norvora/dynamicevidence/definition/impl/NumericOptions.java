/*
 * Reads minimum and maximum values as strings, plus three space-trimming flags.
 */
package norvora.dynamicevidence.definition.impl;

public interface NumericOptions {

  public String getMinValue();

  public String getMaxValue();

  public boolean isCompressSpaces();

  public boolean isTrimLeadingSpaces();

  public boolean isTrimTrailingSpaces();
}
