/*
 * Stand-in for the platform's class norvora.util.resources.ByteArrayUtil.
 */
package norvora.util.resources;

import java.util.Base64;

/**
 * Writes bytes as base64 text and reads them back.
 */
public final class ByteArrayUtil {

  private ByteArrayUtil() {
  }

  /**
   * Writes bytes as base64 text.
   *
   * @param bytes the bytes.
   * @return the text.
   */
  public static String byteArrayToBase64EncodedString(final byte[] bytes) {
    return Base64.getEncoder().encodeToString(bytes);
  }

  /**
   * Reads bytes written as base64 text.
   *
   * @param text the text; line breaks and spaces are ignored.
   * @return the bytes.
   */
  public static byte[] base64EncodedStringToByteArray(final String text) {
    return Base64.getMimeDecoder().decode(text);
  }
}
