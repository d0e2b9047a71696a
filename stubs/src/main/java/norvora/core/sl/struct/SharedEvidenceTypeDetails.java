/*
 * Stand-in for the platform's class norvora.core.sl.struct.SharedEvidenceTypeDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the SharedEvidenceTypeDetails.
 */
public final class SharedEvidenceTypeDetails extends
  norvora.util.type.struct.Struct<SharedEvidenceTypeDetails> {

  /**
   * The evidence description.
   */
  public String evidenceDescription = "";

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The evidence type code.
   */
  public String evidenceTypeCode = "";

  private static final long serialVersionUID = -40566895L;

}
