/*
 * Stand-in for the platform's class norvora.util.internal.keyserver.struct.KeyServerDtls.
 */
package norvora.util.internal.keyserver.struct;

/**
 * A key set of the key server (table KeyServer).
 */
public final class KeyServerDtls extends
  norvora.util.type.struct.Struct<KeyServerDtls> {

  /**
   * The key set's code.
   */
  public String keySetCode = "";

  /**
   * The first number of the key set not yet handed out.
   */
  public long nextUniqueIdBlock = 0;

  /**
   * Whether the key set's numbers are shown to users.
   */
  public boolean humanReadable = false;

  /**
   * A note on the key set.
   */
  public String annotation = "";

  /**
   * How the key set's numbers are handed out.
   */
  public String strategy = "";

  private static final long serialVersionUID = 1473920581L;

}
