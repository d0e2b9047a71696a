/*
 * Wraps one multi-select string, empty by default, in its own struct so it can travel as a single
 * value.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class MultiSelectDetails extends Struct<MultiSelectDetails>{
 /**
  * This value is also shared with other structs here; serialization compares it per class.
  */
 private final static long serialVersionUID =-1726826593L ;/**
  *Multi-select string*/
@DomainDefinitionAnnotation(
      main = "MULTISELECT_STRING"
      , mandatory = false
      , base = "MULTISELECT_STRING")
public String multiSelectStr = "";
 
 
}
