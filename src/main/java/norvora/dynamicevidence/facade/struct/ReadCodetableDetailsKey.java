/*
 * Wraps the name of a codetable to read, held as a string that defaults to empty, as a single
 * keyed struct.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ReadCodetableDetailsKey extends Struct<ReadCodetableDetailsKey>{
 /**
  * Serialization compares this number only within this class, so its reuse on other structs here
  * is harmless.
  */
 private final static long serialVersionUID =-1726826593L ;/**
  *Codetable to read*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_CODETABLE_NAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_CODETABLE_NAME")
public String codetableName = "";
 
 
}
