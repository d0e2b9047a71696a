/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EIEvidenceKey.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the EIEvidenceKey.
 */
public final class EIEvidenceKey extends
  norvora.util.type.struct.Struct<EIEvidenceKey> {

  /**
   * The evidence ID.
   */
  public long evidenceID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = -543575458L;

}
