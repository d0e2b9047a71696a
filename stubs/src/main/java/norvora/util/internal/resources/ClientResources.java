/*
 * Stand-in for the platform's class norvora.util.internal.resources.ClientResources.
 */
package norvora.util.internal.resources;

import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.impl.ResourceAccessor;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.cache.Cache;
import norvora.util.cache.CacheManager;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.resources.Configuration;

/**
 * Reads resources the way the web client does: the class that the setting
 * norvora.resources.accessor names is told of the resource first (it may put
 * it in the store), then the resource is read from the resource store in
 * its locale, else its locale's language, else in no locale. The contents
 * read are kept in a server-wide cache until the client resource caches are
 * reloaded.
 */
public final class ClientResources {

  /**
   * The name of the server-wide cache of the contents read.
   */
  public static final String kCacheName = "ClientResources";

  /**
   * The setting that names the resource accessor class.
   */
  public static final String kAccessorSetting = "norvora.resources.accessor";

  private static final Cache<String, byte[]> kContents = CacheManager
    .getDefaultCacheGroup().getCache(kCacheName);

  private ClientResources() {
  }

  /**
   * Reads a resource as the web client does.
   *
   * @param name the resource's name.
   * @param locale the client's locale, or "" for none.
   * @return the resource's content.
   * @throws AppException where the store cannot be read.
   * @throws InformationalException where the store cannot be read.
   * @throws RecordNotFoundException where there is no such resource.
   */
  public static byte[] read(final String name, final String locale)
    throws AppException, InformationalException {

    final String cacheKey = name + '\n' + locale;
    final byte[] cached = kContents.get(cacheKey);

    if (cached != null) {
      return cached;
    }
    final String accessorClass = Configuration.getProperty(kAccessorSetting);

    if (accessorClass != null && !accessorClass.trim().isEmpty()) {
      final ResourceKey key = new ResourceKey();

      key.name = name;
      key.locale = locale;
      accessor(accessorClass.trim()).read(key);
    }
    final ResourceByNameAndLocaleKey storeKey =
      new ResourceByNameAndLocaleKey();

    storeKey.name = name;
    for (final String candidate : new String[] {locale,
      locale.indexOf('_') > 0 ? locale.substring(0, locale.indexOf('_'))
        : locale, "" }) {
      storeKey.localeIdentifier = candidate;
      storeKey.localeIsNull = candidate.isEmpty();
      try {
        final byte[] content = ResourceAdminFactory.newInstance()
          .readResourceByNameAndLocale(storeKey).content.copyBytes();

        kContents.put(cacheKey, content);
        return content;
      } catch (final RecordNotFoundException e) {
        continue;
      }
    }
    throw new RecordNotFoundException();
  }

  private static ResourceAccessor accessor(final String className) {

    try {
      return (ResourceAccessor) Class.forName(className)
        .getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }
}
