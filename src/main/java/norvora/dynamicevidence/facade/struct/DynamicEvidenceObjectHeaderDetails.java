/*
 * Holds the name and title of a tab for a dynamic evidence object header, as two optional strings
 * that start empty.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Each field maps to its own domain, and main and base name the same domain in both annotations.
 */
public final class DynamicEvidenceObjectHeaderDetails
  extends Struct<DynamicEvidenceObjectHeaderDetails> {

  /** The tab name */
  
@DomainDefinitionAnnotation( main="DYNAMIC_EVIDENCE_OBJECT_TABNAME" , mandatory = false, base="DYNAMIC_EVIDENCE_OBJECT_TABNAME")
 
  public String tabName = "";

  /** The tab title */
  
@DomainDefinitionAnnotation( main="DYNAMIC_EVIDENCE_OBJECT_TABTITLE" , mandatory = false, base="DYNAMIC_EVIDENCE_OBJECT_TABTITLE")
  public String tabTitle = "";

  /** For serialization */
  private static final long serialVersionUID = -552084634L;
}
