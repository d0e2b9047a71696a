/*
 * Carries one evidence type's internal ID as a key. The value is 0 when unset, and no other field
 * narrows it.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ListEvidenceTypeVersionKey extends Struct<ListEvidenceTypeVersionKey>{
 private final static long serialVersionUID =999795048L ;/**
  *Unique identifier of the evidence type*/
@DomainDefinitionAnnotation(
      main = "INTERNAL_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long evidenceTypeID = 0L;
 
 
}
