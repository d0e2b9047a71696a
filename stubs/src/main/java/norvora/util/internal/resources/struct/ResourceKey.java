/*
 * Stand-in for the platform's class norvora.util.internal.resources.struct.ResourceKey.
 */
package norvora.util.internal.resources.struct;

/**
 * The name and locale of a resource the web client reads.
 */
public final class ResourceKey extends
  norvora.util.type.struct.Struct<ResourceKey> {

  private static final long serialVersionUID = -1213790258L;

  /**
   * The resource's name.
   */
  public String name = "";

  /**
   * Its locale; empty for a resource of no locale.
   */
  public String locale = "";
}
