package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Internal entity that holds details like Parent Type entered from ui.
 */
public final class DynEvdParentType extends Struct<DynEvdParentType> {

  /** Holds the Parent Type entered from UI. */
  @DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_PARENT_TYPE" ,mandatory=false,base="DYNAMIC_EVIDENCE_PARENT_TYPE")
  public String parentType = "";

  /** For serialization */
  private static final long serialVersionUID = -1726826593L;
}
