/*
 * Stand-in for the platform's class norvora.guidedchanges.facade.struct.WizardKey.
 */
package norvora.guidedchanges.facade.struct;

/**
 * The key of a wizard's persisted state.
 */
public final class WizardKey
  extends norvora.util.type.struct.Struct<WizardKey> {

  private static final long serialVersionUID = 4211875103546029781L;

  /**
   * The ID of the wizard's persisted state.
   */
  public long wizardStateID = 0;
}
