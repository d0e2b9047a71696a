/*
 * Stand-in for the platform's class norvora.util.administration.struct.ResourceKey.
 */
package norvora.util.administration.struct;

/**
 * The key of a resource in the resource store.
 */
public final class ResourceKey extends
  norvora.util.type.struct.Struct<ResourceKey> {

  private static final long serialVersionUID = -1587458634L;

  /**
   * The resource's identifier.
   */
  public long resourceID = 0;
}
