/*
 * Stand-in for the platform's class norvora.evidencetypeslink.sl.struct.CaseConfigurationLinkDetails.
 */
package norvora.evidencetypeslink.sl.struct;

/**
 * An evidence type linked to a case configuration.
 */
public final class CaseConfigurationLinkDetails
  extends norvora.util.type.struct.Struct<CaseConfigurationLinkDetails> {

  private static final long serialVersionUID = 2564370027L;

  /**
   * The link's ID.
   */
  public long caseConfigEvidenceLinkID = 0;

  /**
   * The ID of the evidence type.
   */
  public long evidenceTypeID = 0;

  /**
   * The nature of the evidence type, of the code table EvidenceNature.
   */
  public String evidenceNature = "";

  /**
   * The category of the evidence type on the case.
   */
  public String category = "";

  /**
   * The order of the evidence type on the case.
   */
  public long sortOrder = 0;

  /**
   * Whether the evidence is shared.
   */
  public boolean shareableInd = false;

  /**
   * Whether the evidence type is a quick link.
   */
  public boolean quickLinkInd = false;

  /**
   * The link's version number.
   */
  public int versionNo = 0;
}
