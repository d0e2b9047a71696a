/*
 * Stand-in for the platform's class norvora.evidence.impl.CaseConfigurationEvidenceLinkHelper.
 */
package norvora.evidence.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.inject.Inject;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.CASETYPECODE;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetails;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetailsList;
import norvora.core.sl.struct.SharedEvidenceTypeDetails;
import norvora.core.sl.struct.SharedEvidenceTypeDetailsList;
import norvora.core.sl.struct.SharingPartyDetails;
import norvora.core.sl.struct.SharingPartyKey;
import norvora.core.struct.CaseKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

/**
 * Reads the links of evidence types to case configurations: the evidence
 * types a case of a configured case type has, and the configurations that
 * share evidence. The links of the dynamic evidence types are the ones kept.
 */
public class CaseConfigurationEvidenceLinkHelper {

  @Inject
  private CaseConfigurationEvidenceLinkDAO caseConfigurationEvidenceLinkDAO;

  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Lists the evidence types of a nature that an active case configuration
   * link gives to the type of a case, with the settings of the link.
   *
   * @param key the case.
   * @param nature the nature of the evidence types.
   * @return the evidence types.
   * @throws AppException where the case cannot be read.
   * @throws InformationalException where the case cannot be read.
   */
  public EvidenceTypeAdminDetailsList getCaseConfigurationEvidenceLinks(
    final CaseKey key, final EVIDENCENATUREEntry nature)
    throws AppException, InformationalException {

    final EvidenceTypeAdminDetailsList result =
      new EvidenceTypeAdminDetailsList();
    final String caseType =
      CaseHeaderFactory.newInstance().readCaseTypeCode(key).caseTypeCode;

    for (final Map.Entry<CaseConfigurationEvidenceLink, EvidenceTypeDef> link
      : listActiveLinks(nature).entrySet()) {
      if (link.getKey().getCaseType().getCode().equals(caseType)) {
        final EvidenceTypeAdminDetails details =
          new EvidenceTypeAdminDetails();

        details.evidenceType = link.getValue().getEvidenceTypeCode();
        details.category = link.getKey().getEvidenceCategory().getCode();
        details.sortOrder = link.getKey().getSortOrder();
        details.shareableInd = link.getKey().isShareable();
        details.quickLinkInd = link.getKey().isAvailableForQuickLink();
        result.dtls.addRef(details);
      }
    }
    return result;
  }

  /**
   * Lists the evidence types of a nature that a case configuration shares.
   *
   * @param key the case configuration, as a sharing party.
   * @param nature the nature of the evidence types.
   * @return the evidence types its active links mark shareable.
   * @throws AppException where a description cannot be read.
   * @throws InformationalException where a description cannot be read.
   */
  public SharedEvidenceTypeDetailsList listEvidenceForSharingParty(
    final SharingPartyKey key, final EVIDENCENATUREEntry nature)
    throws AppException, InformationalException {

    final SharedEvidenceTypeDetailsList result =
      new SharedEvidenceTypeDetailsList();

    for (final Map.Entry<CaseConfigurationEvidenceLink, EvidenceTypeDef> link
      : listActiveLinks(nature).entrySet()) {
      if (link.getKey().isShareable()
        && link.getKey().getCaseConfiguration().getID() == key.sharingPartyID) {
        final SharedEvidenceTypeDetails details =
          new SharedEvidenceTypeDetails();

        details.evidenceType = link.getValue().getEvidenceTypeCode();
        details.evidenceTypeCode = details.evidenceType;
        details.evidenceDescription = CodeTable.getOneItemForUserLocale(
          CASEEVIDENCE.TABLENAME, details.evidenceType);
        result.listDetails.addRef(details);
      }
    }
    return result;
  }

  /**
   * Lists the case configurations that share evidence of a nature, as
   * sharing parties: by their case type.
   *
   * @param nature the nature of the evidence types.
   * @return the case configurations with an active shareable link.
   * @throws AppException where a description cannot be read.
   * @throws InformationalException where a description cannot be read.
   */
  public List<SharingPartyDetails> getSourceAndTargetSharingPartyLists(
    final EVIDENCENATUREEntry nature)
    throws AppException, InformationalException {

    final Map<Long, SharingPartyDetails> parties = new LinkedHashMap<>();

    for (final CaseConfigurationEvidenceLink link : listActiveLinks(nature)
      .keySet()) {
      final long configurationID = link.getCaseConfiguration().getID();

      if (link.isShareable() && !parties.containsKey(configurationID)) {
        final SharingPartyDetails details = new SharingPartyDetails();

        details.sharingPartyID = configurationID;
        details.sharingPartyCaseType = link.getCaseType().getCode();
        details.caseTypeDescription = CodeTable.getOneItemForUserLocale(
          CASETYPECODE.TABLENAME, details.sharingPartyCaseType);
        details.partyName = details.caseTypeDescription;
        parties.put(configurationID, details);
      }
    }
    return new ArrayList<>(parties.values());
  }

  /**
   * Lists the active links of the evidence types of a nature, with their
   * evidence types.
   */
  private Map<CaseConfigurationEvidenceLink, EvidenceTypeDef> listActiveLinks(
    final EVIDENCENATUREEntry nature) {

    final Map<CaseConfigurationEvidenceLink, EvidenceTypeDef> links =
      new LinkedHashMap<>();

    if (EVIDENCENATUREEntry.DYNAMIC.equals(nature)) {
      for (final EvidenceTypeDef evidenceTypeDef : evidenceTypeDefDAO
        .listAllActiveEvidenceTypes()) {
        for (final CaseConfigurationEvidenceLink link
          : caseConfigurationEvidenceLinkDAO.listActiveForEvidenceType(
            evidenceTypeDef.getID(), nature)) {
          links.put(link, evidenceTypeDef);
        }
      }
    }
    return links;
  }
}
