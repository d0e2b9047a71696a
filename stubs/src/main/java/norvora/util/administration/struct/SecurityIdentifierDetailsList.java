/*
 * Stand-in for the platform's class norvora.util.administration.struct.SecurityIdentifierDetailsList.
 */
package norvora.util.administration.struct;

/**
 * Security identifiers.
 */
public final class SecurityIdentifierDetailsList extends
  norvora.util.type.struct.Struct<SecurityIdentifierDetailsList> {

  private static final long serialVersionUID = 379421502L;

  /**
   * The identifiers.
   */
  public final norvora.util.type.ValueList<SecurityIdentifierDetails> dtls =
    new norvora.util.type.ValueList<>(SecurityIdentifierDetails.class);
}
