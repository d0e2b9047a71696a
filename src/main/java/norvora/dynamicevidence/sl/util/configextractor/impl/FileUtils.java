package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.util.exception.AppRuntimeException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * <p>
 * A utility to assist with output of the files during extraction.
 * </p>
 *
 */
final class FileUtils {

  private FileUtils() {
  }

  /**
   * <p>
   * Writes out a file with the specified path and string contents. The file is
   * output in UTF-8 encoding. If an error occurs during write the file is
   * closed and the exception rethrown (or created as necessary).
   * </p>
   *
   * @param text Text to write.
   * @param outputFile File to write to.
   */
  public static void writeFile(String text, File outputFile) {

    FileOutputStream fs;
    try {
      // This creates the file or truncates an existing one. An unwritable path or a missing parent
      // directory ends here as an AppRuntimeException.
      fs = new FileOutputStream(outputFile);
    } catch (FileNotFoundException e) {
      throw new AppRuntimeException(e);
    }
    OutputStreamWriter osw;
    try {
      osw = new OutputStreamWriter(fs, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      try {
        // The raw stream must be closed here because no writer owns it yet.
        fs.close();
      } catch (IOException e1) {
        // On an exception the file cannot be closed. This could lead to a
        // resource leak. No exception is thrown here so as not to mask the
        // unsupported encoding exception.
      }
      throw new AppRuntimeException(e);
    }
    BufferedWriter out = new BufferedWriter(osw);

    try {
      out.write(text);
      out.flush();
      // Closing the BufferedWriter also closes the OutputStreamWriter and FileOutputStream beneath
      // it.
      out.close();
    } catch (IOException e) {
      try {
        out.close();
      } catch (IOException e1) {
        // The file cannot be closed and may leak. This exception is not thrown
        // so as not to mask the previous exception.
      }
      // A partly written file is left on disk.
      throw new AppRuntimeException(e);
    }
  }
}
