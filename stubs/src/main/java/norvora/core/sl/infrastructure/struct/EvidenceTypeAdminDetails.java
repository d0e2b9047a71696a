/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetails.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the EvidenceTypeAdminDetails.
 */
public final class EvidenceTypeAdminDetails extends
  norvora.util.type.struct.Struct<EvidenceTypeAdminDetails> {

  /**
   * The category.
   */
  public String category = "";

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The quick link ind.
   */
  public boolean quickLinkInd = false;

  /**
   * The read only.
   */
  public boolean readOnly = false;

  /**
   * The shareable ind.
   */
  public boolean shareableInd = false;

  /**
   * The sort order.
   */
  public long sortOrder = 0;

  private static final long serialVersionUID = -89665045L;

}
