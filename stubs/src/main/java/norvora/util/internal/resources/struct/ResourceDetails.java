/*
 * Stand-in for the platform's class norvora.util.internal.resources.struct.ResourceDetails.
 */
package norvora.util.internal.resources.struct;

/**
 * A resource the web client writes.
 */
public final class ResourceDetails extends
  norvora.util.type.struct.Struct<ResourceDetails> {

  private static final long serialVersionUID = -1587409103L;

  /**
   * The resource's name.
   */
  public String name = "";

  /**
   * Its locale; empty for a resource of no locale.
   */
  public String locale = "";

  /**
   * Its content.
   */
  public norvora.util.type.Blob content =
    new norvora.util.type.Blob(new byte[0]);
}
