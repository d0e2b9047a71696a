/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ECEvidenceForListPageDtls.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ECEvidenceForListPageDtls.
 */
public final class ECEvidenceForListPageDtls extends
  norvora.util.type.struct.Struct<ECEvidenceForListPageDtls> {

  /**
   * The active list.
   */
  public final ECEvidenceDtlsList activeList = new ECEvidenceDtlsList();

  /**
   * The new and update list.
   */
  public final ECEvidenceDtlsList newAndUpdateList = new ECEvidenceDtlsList();

  private static final long serialVersionUID = 1215415420L;

}
