/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ECParentEvidenceDtls.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ECParentEvidenceDtls.
 */
public final class ECParentEvidenceDtls extends
  norvora.util.type.struct.Struct<ECParentEvidenceDtls> {

  /**
   * The evidence ID.
   */
  public long evidenceID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The summary.
   */
  public String summary = "";

  private static final long serialVersionUID = -1419549823L;

}
