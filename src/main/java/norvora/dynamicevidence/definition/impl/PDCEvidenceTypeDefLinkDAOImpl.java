/*
 * Reads and searches links between PDC types and evidence types, built on a static generated
 * adapter. The search methods fetch matching detail rows from the adapter and pass them to
 * getLinks, which loads each link entity by its ID through the injected PDCEvidenceTypeDefLinkDAO.
 * isEvidenceTypeLinkedToType runs a count query instead of loading rows.
 * searchPDCTypeByShareableInd builds on searchByShareableInd and reduces its links to one key per
 * distinct PDC type.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.codetable.RECORDSTATUS;
import norvora.dynamicevidence.sl.entity.fact.PDCEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.impl.PDCEvidenceTypeDefLinkAdapter;
import norvora.dynamicevidence.sl.entity.struct.CountPDCEvidenceTypeLinksKey;
import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls;
import norvora.pdc.entity.struct.PDCTypeLinkKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;

import java.util.HashSet;
import java.util.Set;

/**
 * DAO implementation of {@link PDCEvidenceTypeDefLink}.
 */
@Singleton
public class PDCEvidenceTypeDefLinkDAOImpl
    extends StandardDAOImpl<PDCEvidenceTypeDefLink, PDCEvidenceTypeDefLinkDtls>
    implements PDCEvidenceTypeDefLinkDAO {

  @Inject
  EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Inject
  PDCEvidenceTypeDefLinkDAO pdcEvidenceTypeDefLinkDAO;

  /**
   * Static, so every instance of this DAO shares one adapter, and it is ready before the
   * constructor passes it to the superclass.
   */
  private static PDCEvidenceTypeDefLinkAdapter adapter =
      new PDCEvidenceTypeDefLinkAdapter();

  protected PDCEvidenceTypeDefLinkDAOImpl() {

    super(adapter, PDCEvidenceTypeDefLink.class);
  }

  @Override
  public Set<PDCEvidenceTypeDefLink> readByEvidenceType(
      EvidenceTypeDef evidenceType) {

    // The ID is cast from getID(), so evidenceType must be non-null and hold a Long ID, or the
    // cast or the call fails.
    return newSet(
        adapter.searchByEvidenceTypeDef((Long) evidenceType.getID()));

  }

  @Override
  public Set<PDCEvidenceTypeDefLink> searchByType(String typeCode) {

    // RECORDSTATUS.NORMAL is passed with the type code, so only links whose evidence type has that
    // record status are matched.
    PDCEvidenceTypeDefLinkDtls[] linksDtls =
        adapter.searchByPDCTypeAndEvidenceTypeStatus(RECORDSTATUS.NORMAL,
            typeCode);

    return getLinks(linksDtls);
  }

  @Override
  public Set<PDCEvidenceTypeDefLink> searchByShareableInd(
      boolean shareableInd) {

    // The flag is boxed for the adapter call; as in searchByType, only links with a NORMAL
    // evidence type status are matched.
    PDCEvidenceTypeDefLinkDtls[] linksDtls =
        adapter.searchByShareableIndAndEvidenceTypeStatus(
            Boolean.valueOf(shareableInd), RECORDSTATUS.NORMAL);

    return getLinks(linksDtls);
  }

  @Override
  public boolean isEvidenceTypeLinkedToType(EvidenceTypeDef evidenceTypeDef,
      long pdcTypeID) {

    // The entity from the factory runs the count query, so no link rows are loaded into memory.
    CountPDCEvidenceTypeLinksKey key = new CountPDCEvidenceTypeLinksKey();
    norvora.dynamicevidence.sl.entity.intf.PDCEvidenceTypeDefLink wrappedEntity =
        PDCEvidenceTypeDefLinkFactory.newInstance();

    key.evidenceTypeDefID = (Long) evidenceTypeDef.getID();
    key.pdcTypeID = pdcTypeID;

    try {
      // Any positive count means the two are linked: a counter of 2 gives true and 0 gives false.
      // The checked AppException and InformationalException are rethrown as AppRuntimeException,
      // so callers only see unchecked failures.
      return wrappedEntity.countEvidenceTypeLinks(key).counter > 0;
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

  }

  /**
   * Loads one entity per row ID, so n rows cost n reads; an empty array gives an empty set, and
   * the set is presized to the row count.
   */
  private Set<PDCEvidenceTypeDefLink> getLinks(
      PDCEvidenceTypeDefLinkDtls[] linksDtls) {

    Set<PDCEvidenceTypeDefLink> links =
        new HashSet<PDCEvidenceTypeDefLink>(linksDtls.length);

    for (PDCEvidenceTypeDefLinkDtls link : linksDtls) {

      links.add(pdcEvidenceTypeDefLinkDAO.get(link.pdcEvidenceTypeDefLinkID));
    }
    return links;
  }

  @Override
  public Set<PDCTypeLinkKey> searchPDCTypeByShareableInd(
      boolean shareableInd) {

    Set<PDCTypeLinkKey> returnList =
        new HashSet<PDCTypeLinkKey>();
    // Reuses the shareable search, which also applies the NORMAL status filter.
    Set<PDCEvidenceTypeDefLink> defList =
        searchByShareableInd(shareableInd);
    // Holds the PDC type IDs already emitted, so several links to one type give a single key;
    // links with types 7, 7 and 9 give keys for 7 and 9.
    Set<Long> idList = new HashSet<Long>();
    for (PDCEvidenceTypeDefLink item : defList) {
      if (!idList.contains(item.getPDCTypeID())) {
        PDCTypeLinkKey pdcTypeLinkKey = new PDCTypeLinkKey();
        pdcTypeLinkKey.pdcTypeID = item.getPDCTypeID();
        returnList.add(pdcTypeLinkKey);
        idList.add(pdcTypeLinkKey.pdcTypeID);
      }
    }
    return returnList;
  }
}
