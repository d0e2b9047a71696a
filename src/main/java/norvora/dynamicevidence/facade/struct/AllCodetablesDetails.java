/*
 * Holds one code table name in a single optional field that starts as an empty string, not null.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class AllCodetablesDetails extends Struct<AllCodetablesDetails> {

 
/**
 * This annotation applies to codetableName, marking it as an optional
 * DYNAMIC_EVIDENCE_CODETABLE_NAME value.
 */
@DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_CODETABLE_NAME" ,mandatory=false,base="DYNAMIC_EVIDENCE_CODETABLE_NAME")

  /** The codetable name */
  public String codetableName = "";

  /** For serialization */
  private static final long serialVersionUID = -1726826593L;
 }
