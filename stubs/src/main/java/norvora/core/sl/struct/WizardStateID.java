/*
 * Stand-in for the platform's class norvora.core.sl.struct.WizardStateID.
 */
package norvora.core.sl.struct;

/**
 * Details of the WizardStateID.
 */
public final class WizardStateID extends
  norvora.util.type.struct.Struct<WizardStateID> {

  /**
   * The wizard state ID.
   */
  public long wizardStateID = 0;

  private static final long serialVersionUID = -1803466874L;

}
