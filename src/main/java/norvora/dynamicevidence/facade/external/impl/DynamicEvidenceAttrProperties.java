/*
 * Plain holder of public fields describing one domain type attribute: its name, data type, code
 * table name, value and size limits, default value, text formatting flags, and whether it is
 * mandatory.
 */
package norvora.dynamicevidence.facade.external.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;

/**
 * This class contains attribute details of a domain type
 */

public class DynamicEvidenceAttrProperties {

  public String name;
  public String description;
  public DE_DATATYPEEntry dataType;

  public String tableName;

  public String maxValue;
  public String minValue;
  public int maxSize;
  public int minSize;
  public String defaultValue;

  public boolean isCompressSpaces;
  public boolean isToUpperCase;
  public boolean isTrimLeadingSpaces;
  public boolean isTrimTrailingSpaces;

  public boolean isMandatory;

}
