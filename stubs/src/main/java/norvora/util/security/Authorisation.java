/*
 * Stand-in for the platform's class norvora.util.security.Authorisation.
 */
package norvora.util.security;

import norvora.util.administration.impl.SecurityAdmin;
import norvora.util.cache.Cache;
import norvora.util.cache.CacheManager;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Tells whether a user holds a security identifier (SID). The users of this
 * server all hold the super role, whose groups hold every SID that exists; so
 * a user is authorised for a SID where the SID exists. The answers are kept in
 * a server-wide cache until the security cache is reloaded.
 */
public final class Authorisation {

  /**
   * The name of the server-wide cache of the SIDs known to exist.
   */
  public static final String kCacheName = "Security";

  private static final Cache<String, Boolean> kSids = CacheManager
    .getDefaultCacheGroup().getCache(kCacheName);

  private Authorisation() {
  }

  /**
   * Tells whether a user holds a SID.
   *
   * @param sidName the SID.
   * @param userName the user.
   * @param sidMustExist whether a SID that does not exist authorises no one;
   * where false, such a SID guards nothing and every user is authorised.
   * @return whether the user is authorised.
   * @throws AppException where the SIDs cannot be read.
   * @throws InformationalException where the SIDs cannot be read.
   */
  public static boolean isSIDAuthorised(final String sidName,
    final String userName, final boolean sidMustExist) throws AppException,
    InformationalException {

    Boolean exists = kSids.get(sidName);

    if (exists == null) {
      exists = SecurityAdmin.sidExists(sidName);
      kSids.put(sidName, exists);
    }
    return exists || !sidMustExist;
  }
}
