/*
 * Holds one year value as a string code in a public, non-mandatory field that defaults to empty.
 */
package norvora.evidence.sl.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of year codetable.
 */
public final class YearValueDetails 
  extends norvora.util.type.struct.Struct<YearValueDetails> {
  
  public YearValueDetails () {
  }
  
  @DomainDefinitionAnnotation(main="DYN_YEAR_CODE", mandatory=false, base="DYN_YEAR_CODE")
  public String yearValue = "";
  
  private static final long serialVersionUID = -1726826593L;
}
