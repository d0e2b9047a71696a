package norvora.dynamicevidence.facade.impl;

import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.facade.struct.UniqueToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the evidence data of create and modify pages that are in progress
 * between requests, by the unique token of the page: for example the data
 * entered before the user is redirected to the page of another evidence type
 * version.
 */
public final class InProgressDataCache {

  /**
   * The evidence data in progress, by token.
   */
  private static final Map<String, DynamicEvidenceData> kCache =
    new ConcurrentHashMap<>();

  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private InProgressDataCache() {
  }

  /**
   * Keeps a copy of evidence data in progress under a token, in place of any
   * data kept under it before. Nothing is kept for an empty token.
   *
   * @param data The evidence data.
   * @param token The token.
   */
  public static void store(final DynamicEvidenceData data,
    final String token) {

    if (isEmpty(token)) {
      return;
    }
    kCache.put(token, data.deepClone());
  }

  /**
   * Gets a copy of the evidence data in progress kept under a token.
   *
   * @param token The token.
   *
   * @return The evidence data, or null if none is kept under the token.
   */
  public static DynamicEvidenceData get(final UniqueToken token) {

    if (isEmpty(token.token)) {
      return null;
    }
    final DynamicEvidenceData data = kCache.get(token.token);

    return data == null ? null : data.deepClone();
  }

  /**
   * Drops the evidence data kept under a token, once its page is done.
   *
   * @param token The token.
   */
  public static void remove(final String token) {

    if (isEmpty(token)) {
      return;
    }
    kCache.remove(token);
  }

  /**
   * Tells whether a token is empty.
   *
   * @param token The token.
   *
   * @return Whether it is null or empty.
   */
  private static boolean isEmpty(final String token) {
    return token == null || token.length() == 0;
  }

}
