/*
 * Describes one attribute within an attribute group by its name, data type and code table name.
 * Each is an optional string that starts empty, and AttributeNameDetails keeps a ValueList of
 * these items.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * name has its own attribute-name domain, while dataType and codetableName both use the generic
 * DYNAMIC_EVIDENCE_STRING domain.
 */
public final class AttributeNameItemDetails extends Struct<AttributeNameItemDetails> {

 /** Name of the attribute within an Attribute Group */
 
@DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_ATTRIBUTE_NAME" ,mandatory=false,
                                       base="DYNAMIC_EVIDENCE_ATTRIBUTE_NAME")
public String name = "";

 /** Attribute data type */
@DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_STRING" ,mandatory=false,base="DYNAMIC_EVIDENCE_STRING")

 public String dataType = "";

 /** Codetable name */
@DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_STRING" ,mandatory=false,base="DYNAMIC_EVIDENCE_STRING")

 public String codetableName = "";

 /** For serialization */
 private static final long serialVersionUID = -226424645L;
}
