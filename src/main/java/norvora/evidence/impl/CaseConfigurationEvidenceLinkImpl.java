package norvora.evidence.impl;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.evidence.sl.struct.CaseConfigEvidenceLinkDtls;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.CodeTableEntry;

/**
 * A link between a case configuration and an evidence type, read from the
 * entity CaseConfigEvidenceLink.
 */
class CaseConfigurationEvidenceLinkImpl
  implements CaseConfigurationEvidenceLink {

  /**
   * The code table of the evidence categories.
   */
  private static final String kEvidenceCategoryTable = "EvidenceCategory";

  /**
   * The details of the link.
   */
  private final CaseConfigEvidenceLinkDtls dtls;

  /**
   * Creates the link of stored details.
   *
   * @param dtls The details.
   */
  CaseConfigurationEvidenceLinkImpl(final CaseConfigEvidenceLinkDtls dtls) {
    this.dtls = dtls;
  }

  @Override
  public Long getID() {
    return dtls.caseConfigEvidenceLinkID;
  }

  @Override
  public CaseConfiguration getCaseConfiguration() {
    return GuiceWrapper.getInjector().getInstance(CaseConfigurationDAO.class)
      .get(dtls.caseConfigurationID);
  }

  @Override
  public CodeTableEntry getEvidenceCategory() {
    return new EvidenceCategoryEntry(dtls.category);
  }

  @Override
  public CASETYPECODEEntry getCaseType() {
    return CASETYPECODEEntry.get(dtls.caseType);
  }

  @Override
  public RECORDSTATUSEntry getStatus() {
    return RECORDSTATUSEntry.get(dtls.recordStatus);
  }

  @Override
  public long getSortOrder() {
    return dtls.sortOrder;
  }

  @Override
  public boolean isShareable() {
    return dtls.shareableInd;
  }

  @Override
  public boolean isAvailableForQuickLink() {
    return dtls.quickLinkInd;
  }

  @Override
  public EVIDENCENATUREEntry getEvidenceNature() {
    return EVIDENCENATUREEntry.get(dtls.evidenceNature);
  }

  @Override
  public boolean getVisibleToCitizen() {
    return dtls.visibleToCitizenInd;
  }

  /**
   * An entry of the code table of evidence categories.
   */
  private static final class EvidenceCategoryEntry extends CodeTableEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the entry of a category.
     *
     * @param code The code of the category.
     */
    EvidenceCategoryEntry(final String code) {
      super(kEvidenceCategoryTable, code);
    }
  }

}
