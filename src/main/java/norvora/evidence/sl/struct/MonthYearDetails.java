/*
 * Holds a month as a string code and a year as an int in public, non-mandatory fields; the
 * defaults are an empty code and year 0.
 */
package norvora.evidence.sl.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of a month and a year.
 */
public final class MonthYearDetails 
  extends norvora.util.type.struct.Struct<MonthYearDetails> {
  
  public MonthYearDetails () {
  }
  
  @DomainDefinitionAnnotation(main="DYN_STRING", mandatory=false, base="DYN_STRING")
  public String monthCode = "";
  
  @DomainDefinitionAnnotation(main="DYN_YEAR", mandatory=false, base="DYN_YEAR")
  public int year = 0;
  
  private static final long serialVersionUID = -1172083502L;
}
