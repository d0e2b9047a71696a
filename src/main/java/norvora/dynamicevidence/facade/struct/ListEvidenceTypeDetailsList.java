/*
 * Wraps a list of ListEvidenceTypeDetails rows in one struct. dtls is created with each instance,
 * and the final field cannot be reassigned, only filled.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class ListEvidenceTypeDetailsList extends Struct<ListEvidenceTypeDetailsList>{
 private final static long serialVersionUID =-200058528L ;/**
   * The list of evidence type details*/
public final ValueList<ListEvidenceTypeDetails> dtls = new ValueList<ListEvidenceTypeDetails>(ListEvidenceTypeDetails.class);
 
 
}
