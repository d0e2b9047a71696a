/*
 * Wraps one string of default parent details, empty by default. Its content is opaque text as far
 * as this struct goes.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ParentDefaultDetails extends Struct<ParentDefaultDetails>{
 private final static long serialVersionUID =-1726826593L ;/**
  *Parent details*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_DEFAULT_PARENT"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_DEFAULT_PARENT")
public String parentDetails = "";
 
 
}
