/*
 * Stand-in for the platform's class norvora.util.internal.keyserver.struct.KeyServerKey.
 */
package norvora.util.internal.keyserver.struct;

/**
 * The key of a key set of the key server.
 */
public final class KeyServerKey extends
  norvora.util.type.struct.Struct<KeyServerKey> {

  /**
   * The key set's code.
   */
  public String keySetCode = "";

  private static final long serialVersionUID = 1473920582L;

}
