/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ECRetrieveEvidenceKey.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ECRetrieveEvidenceKey.
 */
public final class ECRetrieveEvidenceKey extends
  norvora.util.type.struct.Struct<ECRetrieveEvidenceKey> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = 1750104709L;

}
