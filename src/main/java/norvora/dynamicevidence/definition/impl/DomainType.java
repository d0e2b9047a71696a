/*
 * Describes an attribute's value domain: one data type entry plus option groups for strings, code
 * tables, numbers and dates.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;

public interface DomainType {

  public DE_DATATYPEEntry getDataType();

  public StringOptions getStringOptions();

  public CodetableOptions getCodeTableOptions();

  public NumericOptions getNumericOptions();
  
  public DateOptions getDateOptions();

}
