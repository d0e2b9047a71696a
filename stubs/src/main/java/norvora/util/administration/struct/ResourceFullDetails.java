/*
 * Stand-in for the platform's class norvora.util.administration.struct.ResourceFullDetails.
 */
package norvora.util.administration.struct;

/**
 * A resource of the resource store, as it is held.
 */
public final class ResourceFullDetails extends
  norvora.util.type.struct.Struct<ResourceFullDetails> {

  private static final long serialVersionUID = 1118854646L;

  /**
   * The resource's identifier.
   */
  public long resourceID = 0;

  /**
   * The resource's name.
   */
  public String name = "";

  /**
   * Its locale; empty for a resource of no locale.
   */
  public String locale = "";

  /**
   * Its category.
   */
  public String category = "";

  /**
   * The MIME type of its content.
   */
  public String contentType = "";

  /**
   * How the content is shown.
   */
  public String contentDisposition = "";

  /**
   * Its description.
   */
  public String description = "";

  /**
   * Whether the resource is for the server's own use.
   */
  public boolean internal = false;

  /**
   * Its content.
   */
  public norvora.util.type.Blob content =
    new norvora.util.type.Blob(new byte[0]);

  /**
   * Its version number.
   */
  public int versionNo = 0;
}
