/*
 * Stand-in for the platform's class norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails.
 */
package norvora.evidencetypeslink.facade.struct;

/**
 * A link between an evidence type and the administration record of a kind of case.
 */
public final class EvidenceTypeLinkDetails
  extends norvora.util.type.struct.Struct<EvidenceTypeLinkDetails> {

  private static final long serialVersionUID = 1277989667L;

  /**
   * The link's ID.
   */
  public long evidenceTypeLinkID = 0;

  /**
   * The ID of the record linked to: a product, an integrated case type, a participant data case type or a case configuration.
   */
  public long associatedID = 0;

  /**
   * The ID of the evidence type.
   */
  public long evidenceTypeID = 0;

  /**
   * The evidence type's code, of the code table EvidenceType.
   */
  public String evidenceTypeCode = "";

  /**
   * The category of the evidence type on the case.
   */
  public String category = "";

  /**
   * The order of the evidence type on the case.
   */
  public long sortOrder = 0;

  /**
   * Whether the evidence type is a quick link.
   */
  public boolean quickLinkInd = false;

  /**
   * Whether the evidence is shared.
   */
  public boolean shareableInd = false;

  /**
   * The link's version number.
   */
  public int versionNo = 0;
}
