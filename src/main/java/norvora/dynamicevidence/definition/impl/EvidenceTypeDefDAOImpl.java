/*
 * Evidence type definitions are read and checked here, mostly as records in NORMAL status. While
 * useCache is true, get, the listing of all active types and lookup by type code go first to the
 * shared EvidenceRelationshipCache; otherwise they search through the adapter. The uniqueness
 * checks and the record count build an entity from EvidenceTypeDefFactory and wrap its checked
 * AppException and InformationalException in AppRuntimeException. The three "not linked" listings
 * without a cast search for rows, then load each one through the injected EvidenceTypeDefDAO's get
 * instead of building objects from the rows.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.impl.EvidenceTypeDefAdapter;
import norvora.dynamicevidence.sl.entity.struct.CountByEvidenceTypeCodeAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.CountByLogicalNameAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.CountBySecurityGroupNameAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.KeySetDetails;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByKeysetCodeKey;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.StandardDAOImpl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Singleton
public class EvidenceTypeDefDAOImpl
  extends StandardDAOImpl<EvidenceTypeDef, EvidenceTypeDefDtls>
  implements EvidenceTypeDefDAO {

  /**
   * Static, so one adapter is shared by every instance; it is handed to the superclass and also
   * used directly for the status searches below.
   */
  private static EvidenceTypeDefAdapter adapter = new EvidenceTypeDefAdapter();

  public EvidenceTypeDefDAOImpl() {

    super(adapter, EvidenceTypeDef.class);
  }

  /**
   * Public and mutable, so any caller can switch the cache off. It affects get,
   * listAllActiveEvidenceTypes and readActiveEvidenceTypeDefByTypeCode, but not
   * readActiveEvidenceTypeDefByLogicalName.
   */
  public boolean useCache = true;

  @Inject
  AdminICEvidenceTypeDefLinkDAO
    adminICLinkDAO;
  @Inject
  ProductEvidenceTypeDefLinkDAO
    productLinkDAO;
  @Inject
  EvidenceTypeVersionDefDAO
    evidenceTypeVersionDAO;
  @Inject
  EvidenceTypeDefDAO
    evidenceTypeDefDAO;

  @Override
  public EvidenceTypeDef get(Long id) {

    // The cache returns only active definitions. A null from it, meaning a miss or a record not in
    // NORMAL status, falls through to the superclass read, so get still finds records in any
    // status.
    if (useCache) {
      EvidenceTypeDef result =
        (EvidenceTypeDef) EvidenceRelationshipCache.instance()
          .getActiveEvidenceTypeDef(id);
      if (result != null) {
        return result;
      }
    }
    return super.get(id);
  }

  @Override
  public boolean isDynamicEvidenceTypeCode(String evidenceTypeCode) {

    // True only when an active definition exists for the code. With the cache on, this is decided
    // by the cache lookup alone.
    return readActiveEvidenceTypeDefByTypeCode(evidenceTypeCode) != null;
  }

  @SuppressWarnings("cast")
  @Override
  public Set<EvidenceTypeDef> listAllActiveEvidenceTypes() {

    if (useCache) {
      return EvidenceRelationshipCache.instance()
        .getActiveEvidenceTypes();
    }
    return (Set<EvidenceTypeDef>) newSet(
      adapter.searchByStatus(RECORDSTATUS.NORMAL));
  }

  @SuppressWarnings("cast")
  @Override
  public EvidenceTypeDef readActiveEvidenceTypeDefByTypeCode(String typeCode) {

    if (useCache) {
      return EvidenceRelationshipCache.instance()
        .getActiveEvidenceTypeDefByType(typeCode);
    }
    // If several active records share the code, the one returned is whichever the set's iterator
    // yields first. With no match the result is null rather than an exception.
    Set<EvidenceTypeDef> results = (Set<EvidenceTypeDef>) newSet(
      adapter.searchByEvidenceTypeCodeAndStatus(typeCode,
        RECORDSTATUS.NORMAL));
    if (results.size() == 0) {
      return null;
    }
    return results.iterator().next();
  }

  @SuppressWarnings("cast")
  @Override
  public EvidenceTypeDef readActiveEvidenceTypeDefByLogicalName(
    String logicalName) {

    // Always reads the cache, whatever useCache holds, so it gives no database fallback when the
    // cache is switched off.
    return (EvidenceTypeDef) EvidenceRelationshipCache.instance()
      .getActiveEvidenceTypeDefByLogicalName(logicalName);
  }

  @Override
  public boolean isEvidenceTypeCodeUnique(String evidenceTypeCode) {

    // Count how many existing EvidenceTypeDef allocated to specified type code.
    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef wrappedEntity =
      EvidenceTypeDefFactory.newInstance();

    // Only NORMAL records are counted, so a code held by a record in another status still counts
    // as unique. For example, one NORMAL and one non-NORMAL record with the code give a counter of
    // 1 and the result false.
    final CountByEvidenceTypeCodeAndStatusKey key =
      new CountByEvidenceTypeCodeAndStatusKey();
    key.evidenceTypeCode = evidenceTypeCode;
    key.recordStatus = RECORDSTATUS.NORMAL;

    RecordCounterDetails counterDetails;
    try {
      counterDetails = wrappedEntity.countByEvidenceTypeCodeAndStatus(key);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
    // If the count is zero, then OK to create a new one with it
    return counterDetails.counter == 0;
  }

  @Override
  public boolean isSecurityGroupNameUnique(String securityGroupName) {

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef wrappedEntity =
      EvidenceTypeDefFactory.newInstance();

    // Same count-and-compare pattern as the type-code check: true only when no NORMAL record uses
    // this security group name.
    final CountBySecurityGroupNameAndStatusKey key =
      new CountBySecurityGroupNameAndStatusKey();
    key.securityGroupName = securityGroupName;
    key.recordStatus = RECORDSTATUS.NORMAL;

    RecordCounterDetails counterDetails;
    try {
      counterDetails = wrappedEntity.countBySecurityGroupNameNameAndStatus(key);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
    // If the count is zero, then OK to create a new one with it
    return counterDetails.counter == 0;
  }

  @Override
  public boolean isLogicalNameUnique(String logicalName) {

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef wrappedEntity =
      EvidenceTypeDefFactory.newInstance();

    // True only when no NORMAL record has this logical name; records in other statuses are
    // ignored.
    final CountByLogicalNameAndStatusKey key =
      new CountByLogicalNameAndStatusKey();
    key.logicalName = logicalName;
    key.recordStatus = RECORDSTATUS.NORMAL;

    RecordCounterDetails counterDetails;
    try {
      counterDetails = wrappedEntity.countByLogicalNameAndStatus(key);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
    // If the count is zero, then OK to create a new one with it
    return counterDetails.counter == 0;
  }

  @Override
  public Set<EvidenceTypeDef> listActiveEvidenceTypesNotLinkedToProduct(
    long productID) {

    final EvidenceTypeDefDtls[]
      evidenceTypeDefDtls =
        adapter.searchByStatusAndNotLinkedToProduct(productID,
        RECORDSTATUS.NORMAL);

    // Sized to the row count. Rows that resolve to equal objects collapse in the set, so it can
    // end up smaller than the array.
    final Set<EvidenceTypeDef> evidenceTypeDefs =
      new HashSet<>(evidenceTypeDefDtls.length);

    for (EvidenceTypeDefDtls evidenceTypeDefStruct : evidenceTypeDefDtls) {
      // Each row is reloaded through the injected DAO rather than mapped from the row, so the
      // cache-first get decides which object is added.
      evidenceTypeDefs.add(
        evidenceTypeDefDAO.get(evidenceTypeDefStruct.evidenceTypeDefID));
    }
    return evidenceTypeDefs;
  }

  @Override
  public Set<EvidenceTypeDef> listActiveEvidenceTypesNotLinkedToIC(
    long adminIntegratedCaseID) {

    // Same pattern as the product variant, filtered by the admin integrated case instead of a
    // product.
    final EvidenceTypeDefDtls[]
      evidenceTypeDefDtls =
        adapter.searchByStatusAndNotLinkedToIntegratedCase(
        adminIntegratedCaseID, RECORDSTATUS.NORMAL);

    final Set<EvidenceTypeDef> evidenceTypeDefs =
      new HashSet<>(evidenceTypeDefDtls.length);

    for (EvidenceTypeDefDtls evidenceTypeDefStruct : evidenceTypeDefDtls) {
      evidenceTypeDefs.add(
        evidenceTypeDefDAO.get(evidenceTypeDefStruct.evidenceTypeDefID));
    }
    return evidenceTypeDefs;
  }

  @Override
  public long getNubmerOfRecords() {

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef wrappedEntity =
      EvidenceTypeDefFactory.newInstance();
    {
      try {
        // Counts every record, whatever its status, unlike the NORMAL-only counts used by the
        // uniqueness checks.
        return wrappedEntity.countAllRecords().counter;
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public List<EvidenceTypeDef> listActiveEvidenceTypesByLogicalName(
    String logicalName) {

    // This adapter search takes the status first and the logical name second, the reverse of the
    // security group search below.
    return (List<EvidenceTypeDef>) newList(
      adapter.searchByLogicalNameAndStatus(RECORDSTATUS.NORMAL, logicalName));
  }

  @SuppressWarnings("cast")
  @Override
  public List<EvidenceTypeDef> listActiveEvidenceTypesBySecurityGroupName(
    String securityGroupName) {

    // Unlike readActiveEvidenceTypeDefByLogicalName, these list searches always go to the adapter
    // and ignore useCache.
    return (List<EvidenceTypeDef>) newList(
      adapter.searchBySecurityGroupNameAndStatus(securityGroupName,
        RECORDSTATUS.NORMAL));
  }

  @Override
  @SuppressWarnings("cast")
  public Set<EvidenceTypeDef> listActiveEvidenceTypeDefByCodePrefix(
    String codePrefix)
    throws AppException {

    // Check prefix's length
    if (codePrefix.trim().length() > 3) {
      // The length is checked after trimming, but the untrimmed prefix is searched, so " AB "
      // passes with length 2 yet searches " AB %". A four-character prefix such as "ABCD" throws,
      // with the prefix and the limit 3 as message arguments. A null prefix fails at trim with a
      // NullPointerException.
      final AppException exception = new AppException(
        DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_CODE_PREFIX_TOO_LONG);
      exception.arg(codePrefix);
      exception.arg(3L);
      throw exception;
    }

    // Append a wildcard so the search matches on the prefix
    final String
      etCodePrefixSearch = codePrefix.concat("%");
    // Get active Evidence Type Def
    return (Set<EvidenceTypeDef>) newSet(
      adapter.searchByEvidenceTypeCodePrefixAndStatus(etCodePrefixSearch,
        RECORDSTATUS.NORMAL));
  }

  @Override
  public KeySetDetails readDynamicEvidenceCodeKeySetDetails() {

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef wrappedEntity =
      EvidenceTypeDefFactory.newInstance();
    final SearchByKeysetCodeKey key = new SearchByKeysetCodeKey();
    // With "AB" the search pattern becomes "AB%", matching every active code that starts with AB.
    KeySetDetails details = null;
    // Reads the keyset by this fixed code.
    key.keySetCode = "DYNEVDCODE";
    try {
      // A missing keyset record yields null rather than an error. Any other AppException or
      // InformationalException is rethrown as AppRuntimeException.
      details = wrappedEntity.readKeyset(key);
      return details;
    } catch (RecordNotFoundException e) {
      return null;
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public Set<EvidenceTypeDef> listActiveEvidenceTypesNotLinkedToCaseConfiguration(
    CaseConfiguration caseConfiguration) {

    // The NORMAL code is passed for two separate status parameters, alongside the configuration's
    // ID and its case type code.
    return (Set<EvidenceTypeDef>) newSet(
      adapter.searchByStatusAndNotLinkedToCaseConfig(
        caseConfiguration.getID(), RECORDSTATUSEntry.NORMAL.getCode(),
        RECORDSTATUSEntry.NORMAL.getCode(),
        caseConfiguration.getCaseType().getCode()));
  }

  @Override
  public Set<EvidenceTypeDef> listActiveEvidenceTypesNotLinkedToPDC(
    String typeCode) {

    // Status comes before the type code in this adapter call; the results are then reloaded one by
    // one, as in the product and integrated case variants.
    EvidenceTypeDefDtls[]
      evidenceTypeDefDtls =
        adapter.searchByStatusAndNotLinkedToPDC(RECORDSTATUS.NORMAL, typeCode);

    Set<EvidenceTypeDef> evidenceTypeDefs =
      new HashSet<>(evidenceTypeDefDtls.length);

    for (EvidenceTypeDefDtls evidenceTypeDefStruct : evidenceTypeDefDtls) {
      evidenceTypeDefs
        .add(evidenceTypeDefDAO.get(evidenceTypeDefStruct.evidenceTypeDefID));
    }
    return evidenceTypeDefs;
  }
}
