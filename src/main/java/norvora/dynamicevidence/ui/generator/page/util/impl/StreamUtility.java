package norvora.dynamicevidence.ui.generator.page.util.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Utility methods for reading the resources that page generation includes.
 */
public final class StreamUtility {

  /**
   * The size of the buffer the stream is read through.
   */
  private static final int kBufferSize = 4096;

  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private StreamUtility() {
  }

  /**
   * Reads a stream of UTF-8 text to its end, and closes it.
   *
   * @param inputStream The stream.
   *
   * @return The text.
   *
   * @throws IOException If the stream is missing or cannot be read.
   */
  public static String convertStreamToString(final InputStream inputStream)
    throws IOException {

    if (inputStream == null) {
      throw new IOException("The resource to read is not found.");
    }
    try {
      final ByteArrayOutputStream text = new ByteArrayOutputStream();
      final byte[] buffer = new byte[kBufferSize];
      int length = inputStream.read(buffer);

      while (length != -1) {
        text.write(buffer, 0, length);
        length = inputStream.read(buffer);
      }
      return new String(text.toByteArray(), StandardCharsets.UTF_8);
    } finally {
      inputStream.close();
    }
  }

}
