/*
 * Stand-in for the platform's class norvora.core.sl.struct.ListEvidenceDetails.
 */
package norvora.core.sl.struct;

import norvora.core.sl.infrastructure.struct.ECEvidenceForListPageDtls;

/**
 * Details of the ListEvidenceDetails.
 */
public final class ListEvidenceDetails extends
  norvora.util.type.struct.Struct<ListEvidenceDetails> {

  /**
   * The ev list details.
   */
  public final ECEvidenceForListPageDtls evListDtls =
    new ECEvidenceForListPageDtls();

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = 1411069171L;

}
