/*
 * Carries the inputs for converting an amount from one frequency to another as public fields:
 * source and target frequency codes, the amount and an effective date. Both frequency fields share
 * one codetable domain. The amount defaults to 0.0 and the date to the zero date rather than null.
 */
package norvora.evidence.sl.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;

/**
 * Holds details required for a frequency conversion.
 */
public final class ConvertFrequencyDetails 
  extends norvora.util.type.struct.Struct<ConvertFrequencyDetails> {
  
  public ConvertFrequencyDetails () {
  }
  
  @DomainDefinitionAnnotation(main="FREQUENCY_CODE_STATIC", mandatory=false, base="CODETABLE_CODE")
  
  public String fromFrequency = "";
  
  @DomainDefinitionAnnotation(main="FREQUENCY_CODE_STATIC", mandatory=false, base="CODETABLE_CODE")
  
  public String toFrequency = "";
  
  @DomainDefinitionAnnotation(main="DYN_CALCULATION_AMOUNT", mandatory=false, base="DYN_CALCULATION_AMOUNT")
  
  public double amount = 0.0;
  
  @DomainDefinitionAnnotation(main="NORVORA_DATE", mandatory=false, base="NORVORA_DATE")
  
  public Date effectiveDate = Date.kZeroDate;
  
  private static final long serialVersionUID = 554059248L;
}
