/*
 * Stand-in for the platform's class norvora.util.type.UniqueID.
 */
package norvora.util.type;

import java.util.HashMap;
import java.util.Map;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.keyserver.struct.KeyServerDtls;
import norvora.util.internal.keyserver.struct.KeyServerKey;

/**
 * Hands out numbers that are unique within the run, one series a key set,
 * each counting from 1. The key server's table (KeyServer) holds each key set
 * used, with the next number it hands out.
 */
public final class UniqueID {

  /**
   * The key set of record identifiers.
   */
  public static final String kDefaultKeySet = "DEFAULT";

  private static final Map<String, Long> kNextValues = new HashMap<>();

  private static final String kKeyServer = "KeyServer";

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(KeyServerDtls.class, KeyServerKey.class,
      DataAccess.kNoArg2Class, "read", kKeyServer, "read", false, null,
      false));

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, KeyServerDtls.class,
      DataAccess.kNoArg2Class, "insert", kKeyServer, "insert", false, null,
      false, "", "", false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, KeyServerKey.class,
      KeyServerDtls.class, "modify", kKeyServer, "modify", false, null, false,
      false));

  private UniqueID() {
  }

  /**
   * @return the next number of the key set of record identifiers.
   */
  public static long nextUniqueID() {
    return nextUniqueID(kDefaultKeySet);
  }

  /**
   * Returns the next number of a key set.
   *
   * @param keySet the key set's code.
   * @return the number.
   */
  public static long nextUniqueID(final String keySet) {

    final long next;

    synchronized (kNextValues) {
      next = kNextValues.getOrDefault(keySet, 1L);
      kNextValues.put(keySet, next + 1);
    }
    final KeyServerKey key = new KeyServerKey();
    final NotFoundIndicator notFound = new NotFoundIndicator();

    key.keySetCode = keySet;
    try {
      final KeyServerDtls details = (KeyServerDtls) read$da.execute(notFound,
        key, false);

      if (notFound.isNotFound()) {
        final KeyServerDtls added = new KeyServerDtls();

        added.keySetCode = keySet;
        added.nextUniqueIdBlock = next + 1;
        insert$da.execute(null, added);
      } else {
        details.nextUniqueIdBlock = next + 1;
        modify$da.execute(null, key, details);
      }
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
    return next;
  }
}
