/*
 * Wraps a list of ListEvidenceTypeVersionDetails1 rows, the version rows that also carry
 * customInd. dtls is built per instance and cannot be reassigned.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class ListEvidenceTypeVersionDetailsList1 extends Struct<ListEvidenceTypeVersionDetailsList1>{
 private final static long serialVersionUID =2083970433L ;/**
   * The list of evidence type version details*/
public final ValueList<ListEvidenceTypeVersionDetails1> dtls = new ValueList<ListEvidenceTypeVersionDetails1>(ListEvidenceTypeVersionDetails1.class);
 
 
}
