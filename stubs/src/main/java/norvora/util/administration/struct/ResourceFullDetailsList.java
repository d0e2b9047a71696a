/*
 * Stand-in for the platform's class norvora.util.administration.struct.ResourceFullDetailsList.
 */
package norvora.util.administration.struct;

/**
 * Resources of the resource store.
 */
public final class ResourceFullDetailsList extends
  norvora.util.type.struct.Struct<ResourceFullDetailsList> {

  private static final long serialVersionUID = 842837658L;

  /**
   * The resources.
   */
  public final norvora.util.type.ValueList<ResourceFullDetails> dtls =
    new norvora.util.type.ValueList<>(ResourceFullDetails.class);
}
