/*
 * Wraps one date in a public field tagged with a date domain; it defaults to the zero date rather
 * than null.
 */
package norvora.evidence.sl.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;

/**
 * Holds details of a date.
 */
public final class DateDetails 
  extends norvora.util.type.struct.Struct<DateDetails> {
  
  public DateDetails () {
  }
  
  @DomainDefinitionAnnotation(main="NORVORA_DATE", mandatory=false, base="NORVORA_DATE")
  
  public Date date = Date.kZeroDate;
  
  private static final long serialVersionUID = -247027001L;
}
