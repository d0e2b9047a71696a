/*
 * Stand-in for the platform's class norvora.core.impl.SecurityImplementationFactory.
 */
package norvora.core.impl;

import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Sets up the authorisation checks of processes run outside a client
 * request, such as batch processes.
 */
public final class SecurityImplementationFactory {

  private SecurityImplementationFactory() {
  }

  /**
   * Registers the security implementation for this process: the
   * authorisation checks read the security identifiers and groups as they
   * are stored now.
   *
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public static void register() throws AppException, InformationalException {
    CacheAdminFactory.newInstance().reloadSecurityCache();
  }
}
