/*
 * Stand-in for the platform's class norvora.util.administration.struct.ResourceByNameAndLocaleKey.
 */
package norvora.util.administration.struct;

/**
 * The name and locale of a resource.
 */
public final class ResourceByNameAndLocaleKey extends
  norvora.util.type.struct.Struct<ResourceByNameAndLocaleKey> {

  private static final long serialVersionUID = -797226252L;

  /**
   * The resource's name.
   */
  public String name = "";

  /**
   * Its locale.
   */
  public String localeIdentifier = "";

  /**
   * Whether the resource has no locale; the locale identifier is then ignored.
   */
  public boolean localeIsNull = false;
}
