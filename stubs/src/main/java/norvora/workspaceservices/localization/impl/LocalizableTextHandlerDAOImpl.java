/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.impl.LocalizableTextHandlerDAOImpl.
 */
package norvora.workspaceservices.localization.impl;

import com.google.inject.Singleton;

/**
 * Gives handlers of new localizable texts.
 */
@Singleton
public class LocalizableTextHandlerDAOImpl
  implements LocalizableTextHandlerDAO {

  @Override
  public LocalizableTextHandler newInstance() {
    return new LocalizableTextHandlerImpl();
  }
}
