/*
 * Stand-in for the platform's class norvora.util.administration.struct.ResourceName.
 */
package norvora.util.administration.struct;

/**
 * The name of resources in the resource store, in any locale.
 */
public final class ResourceName extends
  norvora.util.type.struct.Struct<ResourceName> {

  private static final long serialVersionUID = 1400930837L;

  /**
   * The resource's name.
   */
  public String name = "";
}
