package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Internal entity that holds details like activation Description 
 * entered from ui.
 */
public final class ActivationDescription extends Struct<ActivationDescription> {

  /** Holds the Description of the activation reason entered. */
  @DomainDefinitionAnnotation(main="DYN_EVD_ACTIV_DESC" ,mandatory=false,base="DYN_EVD_ACTIV_DESC")
  public String activationDescription = "";

  /** For serialization */
  private static final long serialVersionUID = -1726826593L;
}
