package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Wizard properties structure.
 * 
 * 
 */
public final class WizardProperties
  extends norvora.util.type.struct.Struct<WizardProperties> {

  /**
   * Keep this fixed so instances serialized earlier still deserialize.
   */
  private static final long serialVersionUID = -1726826593L;


  /**
   * Wizard menu renderer used by the advanced mode evidence editor
   */
  @DomainDefinitionAnnotation(main = "WIZARD_MENU_RENDERER", mandatory = false, base = "WIZARD_MENU_RENDERER")
  public String wizardMenu = "";

  /**
   * Constructs a new empty instance of {@linkplain WizardProperties} class.
   */
  public WizardProperties() {
    // wizardMenu starts as an empty string until a renderer is set.
    super();
  }
}
