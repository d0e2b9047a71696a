/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.fact.LocalizableTextFactory.
 */
package norvora.workspaceservices.localization.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the entity LocalizableText: texts kept in several locales.
 */
public final class LocalizableTextFactory
  extends norvora.workspaceservices.localization.impl.LocalizableText {

  private LocalizableTextFactory() {
  }

  /**
   * Creates an instance of the entity: the replacement that the settings
   * name, or this class.
   *
   * @return the instance.
   */
  public static norvora.workspaceservices.localization.intf.LocalizableText
    newInstance() {

    norvora.workspaceservices.localization.intf.LocalizableText result =
      (norvora.workspaceservices.localization.intf.LocalizableText) ProcessFactory
        .getInstance(norvora.workspaceservices.localization.intf.LocalizableText.class);

    if (result == null) {
      result = (norvora.workspaceservices.localization.intf.LocalizableText)
        ProcessFactory.useInstance(new LocalizableTextFactory());
    }
    return result;
  }
}
