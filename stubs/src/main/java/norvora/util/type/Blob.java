/*
 * Stand-in for the platform's class norvora.util.type.Blob.
 */
package norvora.util.type;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A binary value held in a struct field: a copy of the bytes it was given.
 */
public final class Blob implements Serializable {

  private static final long serialVersionUID = 1L;

  private final byte[] bytes;

  /**
   * Creates the value.
   *
   * @param bytes the bytes; null for none.
   */
  public Blob(final byte[] bytes) {
    this.bytes = bytes == null ? new byte[0] : bytes.clone();
  }

  /**
   * @return a copy of the bytes.
   */
  public byte[] copyBytes() {
    return bytes.clone();
  }

  /**
   * @return the number of bytes.
   */
  public int length() {
    return bytes.length;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof Blob && Arrays.equals(((Blob) other).bytes, bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    return "Blob[" + bytes.length + " bytes]";
  }
}
