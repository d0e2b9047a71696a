/*
 * Wraps a single evidence type name, empty by default, so the name can be passed as its own keyed
 * struct.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class EvidenceTypeNameKey extends Struct<EvidenceTypeNameKey>{
 /**
  * The same number appears on several structs here, which is harmless because serialization
  * compares it per class name.
  */
 private final static long serialVersionUID =-1726826593L ;/**
  *Evidence type name.*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_TYPE_NAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_TYPE_NAME")
public String name = "";
 
 
}
