/*
 * Wraps a list of ListEvidenceTypeVersionDetails rows. dtls is built per instance, and the final
 * field cannot be reassigned.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Its elements lack the customInd flag. ListEvidenceTypeVersionDetailsList1 holds the variant rows
 * that carry it.
 */
public final class ListEvidenceTypeVersionDetailsList extends Struct<ListEvidenceTypeVersionDetailsList>{
 private final static long serialVersionUID =-312170257L ;/**
   * The list of evidence type version details*/
public final ValueList<ListEvidenceTypeVersionDetails> dtls = new ValueList<ListEvidenceTypeVersionDetails>(ListEvidenceTypeVersionDetails.class);
 
 
}
