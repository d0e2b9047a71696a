/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.fact.TextTranslationFactory.
 */
package norvora.workspaceservices.localization.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the entity TextTranslation: the translations of localizable texts.
 */
public final class TextTranslationFactory
  extends norvora.workspaceservices.localization.impl.TextTranslation {

  private TextTranslationFactory() {
  }

  /**
   * Creates an instance of the entity: the replacement that the settings
   * name, or this class.
   *
   * @return the instance.
   */
  public static norvora.workspaceservices.localization.intf.TextTranslation
    newInstance() {

    norvora.workspaceservices.localization.intf.TextTranslation result =
      (norvora.workspaceservices.localization.intf.TextTranslation) ProcessFactory
        .getInstance(norvora.workspaceservices.localization.intf.TextTranslation.class);

    if (result == null) {
      result = (norvora.workspaceservices.localization.intf.TextTranslation)
        ProcessFactory.useInstance(new TextTranslationFactory());
    }
    return result;
  }
}
