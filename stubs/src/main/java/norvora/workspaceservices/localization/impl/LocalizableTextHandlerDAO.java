/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.impl.LocalizableTextHandlerDAO.
 */
package norvora.workspaceservices.localization.impl;

import com.google.inject.ImplementedBy;

/**
 * Gives handlers of new localizable texts.
 */
@ImplementedBy(LocalizableTextHandlerDAOImpl.class)
public interface LocalizableTextHandlerDAO {

  /**
   * @return a handler of a new localizable text, holding no text yet.
   */
  LocalizableTextHandler newInstance();
}
