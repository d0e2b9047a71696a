/*
 * Stand-in for the platform's class norvora.util.administration.struct.ResourceModifyDetails.
 */
package norvora.util.administration.struct;

/**
 * The new details of a resource of the resource store.
 */
public final class ResourceModifyDetails extends
  norvora.util.type.struct.Struct<ResourceModifyDetails> {

  private static final long serialVersionUID = 82307938L;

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
   * The version number it was read with.
   */
  public int versionNo = 0;
}
