/*
 * Holds one converted amount as a public double field, tagged with a calculation amount domain and
 * defaulting to 0.0.
 */
package norvora.evidence.sl.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Holds the details of a converted amount
 */
public final class ConvertedAmountDetails 
  extends norvora.util.type.struct.Struct<ConvertedAmountDetails> {
  
  public ConvertedAmountDetails () {
  }
  
  @DomainDefinitionAnnotation(main="DYN_CALCULATION_AMOUNT", mandatory=false, base="DYN_CALCULATION_AMOUNT")
  
  public double amount = 0.0;
  
  private static final long serialVersionUID = -622333201L;
}
