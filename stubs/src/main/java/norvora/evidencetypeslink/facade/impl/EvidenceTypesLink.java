/*
 * Stand-in for the platform's class norvora.evidencetypeslink.facade.impl.EvidenceTypesLink.
 */
package norvora.evidencetypeslink.facade.impl;

import java.util.Map;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.evidence.impl.EvidenceTypeNature;
import norvora.evidencetypeslink.facade.struct.CaseAdminKey;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetailsList;
import norvora.evidencetypeslink.sl.struct.CaseConfigurationLinkDetails;
import norvora.evidencetypeslink.sl.struct.CaseConfigurationLinkSearchKey;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.evidence.impl.EvidenceType;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ReaderDAO;
import norvora.util.resources.Configuration;
import norvora.util.type.ValueList;

/**
 * Lists the evidence types linked to the kinds of case: the links are read
 * from CaseConfigEvidenceLink, and each evidence type from the reader bound
 * for its nature. The evidence types a case configuration may still be linked
 * to are those the evidence type natures bound offer.
 */
public abstract class EvidenceTypesLink implements
  norvora.evidencetypeslink.facade.intf.EvidenceTypesLink {

  private static final String kSearchByCaseConfigurationSQL = "SELECT"
    + " CaseConfigEvidenceLink.caseConfigEvidenceLinkID,"
    + " CaseConfigEvidenceLink.evidenceTypeID,"
    + " CaseConfigEvidenceLink.evidenceNature,"
    + " CaseConfigEvidenceLink.category,"
    + " CaseConfigEvidenceLink.sortOrder,"
    + " CaseConfigEvidenceLink.shareableInd,"
    + " CaseConfigEvidenceLink.quickLinkInd,"
    + " CaseConfigEvidenceLink.versionNo"
    + " INTO :caseConfigEvidenceLinkID, :evidenceTypeID, :evidenceNature,"
    + " :category, :sortOrder, :shareableInd, :quickLinkInd, :versionNo"
    + " FROM CaseConfigEvidenceLink"
    + " WHERE CaseConfigEvidenceLink.caseConfigurationID = :caseConfigurationID"
    + " AND CaseConfigEvidenceLink.caseType = :caseType"
    + " AND CaseConfigEvidenceLink.recordStatus = :recordStatus"
    + " ORDER BY CaseConfigEvidenceLink.sortOrder";

  private static final DataAccess kSearchByCaseConfiguration =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      CaseConfigurationLinkDetails.class,
      CaseConfigurationLinkSearchKey.class, DataAccess.kNoArg2Class,
      "nsmulti", "CaseConfigEvidenceLink", "searchByCaseConfiguration", false,
      kSearchByCaseConfigurationSQL));

  private static final Key<Map<EVIDENCENATUREEntry,
    ReaderDAO<Long, ? extends EvidenceType>>> kReadersKey =
      Key.get(new TypeLiteral<Map<EVIDENCENATUREEntry,
        ReaderDAO<Long, ? extends EvidenceType>>>() {
        // the readers of the evidence types, by nature
      });

  private static final Key<Map<EVIDENCENATUREEntry, EvidenceTypeNature>>
    kNaturesKey = Key.get(new TypeLiteral<Map<EVIDENCENATUREEntry,
      EvidenceTypeNature>>() {
        // the evidence type natures, by nature
      });

  @Override
  public EvidenceTypeLinkDetailsList listEvidenceLinks(final CaseAdminKey key)
    throws AppException, InformationalException {

    final CaseConfigurationLinkSearchKey searchKey =
      new CaseConfigurationLinkSearchKey();

    searchKey.caseConfigurationID = key.caseConfigurationID;
    searchKey.caseType = key.caseType;
    searchKey.recordStatus = RECORDSTATUS.NORMAL;

    final ValueList<CaseConfigurationLinkDetails> links =
      new ValueList<>(CaseConfigurationLinkDetails.class);

    kSearchByCaseConfiguration.execute(null, searchKey,
      new StandardReadmultiOperation<>(Configuration.getReadMultiMax(), links,
        false), false);

    final Map<EVIDENCENATUREEntry, ReaderDAO<Long, ? extends EvidenceType>> readers =
      GuiceWrapper.getInjector().getInstance(kReadersKey);
    final EvidenceTypeLinkDetailsList result =
      new EvidenceTypeLinkDetailsList();

    for (final CaseConfigurationLinkDetails link : links) {
      final ReaderDAO<Long, ? extends EvidenceType> reader =
        readers.get(EVIDENCENATUREEntry.get(link.evidenceNature));

      if (reader == null) {
        continue;
      }
      final EvidenceTypeLinkDetails details = new EvidenceTypeLinkDetails();

      details.evidenceTypeLinkID = link.caseConfigEvidenceLinkID;
      details.associatedID = key.caseConfigurationID;
      details.evidenceTypeID = link.evidenceTypeID;
      details.evidenceTypeCode =
        reader.get(link.evidenceTypeID).getEvidenceType().getCode();
      details.category = link.category;
      details.sortOrder = link.sortOrder;
      details.shareableInd = link.shareableInd;
      details.quickLinkInd = link.quickLinkInd;
      details.versionNo = link.versionNo;
      result.dtlsList.addRef(details);
    }
    return result;
  }

  @Override
  public EvidenceTypeLinkDetailsList listCurrentActiveEvidenceMetadata(
    final CaseAdminKey key) throws AppException, InformationalException {

    final CaseConfiguration caseConfiguration = GuiceWrapper.getInjector()
      .getInstance(CaseConfigurationDAO.class).get(key.caseConfigurationID);
    final EvidenceTypeLinkDetailsList result =
      new EvidenceTypeLinkDetailsList();

    for (final EvidenceTypeNature nature : GuiceWrapper.getInjector()
      .getInstance(kNaturesKey).values()) {
      result.dtlsList.addAll(nature.getActiveAvailableEvidenceMetadata(
        caseConfiguration).dtlsList);
    }
    return result;
  }
}
