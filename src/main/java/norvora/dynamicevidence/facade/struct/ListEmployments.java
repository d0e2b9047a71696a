package norvora.dynamicevidence.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Wraps a final list of employment records, so fill it in place rather than reassigning it.
 */
public final class ListEmployments extends Struct<ListEmployments>{
 
 private final static long serialVersionUID =1104215856L ;
 
  /**
   * The details of employment records from which selection is to be made
   */
  public final ValueList<EmploymentDetails> dtls = new ValueList<EmploymentDetails>(EmploymentDetails.class);
 
}
