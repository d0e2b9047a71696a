/*
 * Reads, lists and counts evidence type version definitions for an evidence type, mostly by
 * version status. Searches go through one static adapter; checks that count rows create a fresh
 * entity from EvidenceTypeVersionDefFactory on each call and return whether the counter is above
 * zero. Single reads and active-version sets come from the EvidenceRelationshipCache singleton
 * while useCache is true, and from storage otherwise. The version in effect at a date is chosen
 * from a sorted copy of the candidates, and custom versions win over non-custom ones. Checked
 * AppException and InformationalException from the entity layer are rethrown as
 * AppRuntimeException, so callers need not declare them.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeVersionDefFactory;
import norvora.dynamicevidence.sl.entity.impl.EvidenceTypeVersionDefAdapter;
import norvora.dynamicevidence.sl.entity.struct.CountLiveEvidenceDataForEvidenceTypeAndDateKey;
import norvora.dynamicevidence.sl.entity.struct.CountLiveEvidenceDataForVersionKey;
import norvora.dynamicevidence.sl.entity.struct.CountOverlappingVersionsByStatusKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefKey;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefAndStatusKey;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;
import norvora.util.type.NotFoundIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EvidenceTypeVersionDefDAOImpl extends
    StandardDAOImpl<EvidenceTypeVersionDef,EvidenceTypeVersionDefDtls>
    implements EvidenceTypeVersionDefDAO {

  /**
   * One adapter shared by every instance; it is handed to the superclass constructor and also used
   * directly for the status searches below.
   */
  private static EvidenceTypeVersionDefAdapter adapter = new EvidenceTypeVersionDefAdapter();
  
  /**
   * Public and mutable; while it is false, get and getActiveEvidenceTypeVersions skip the cache
   * and read from storage.
   */
  public boolean useCache = true;

  /**
   * Injected dependency used only by the overload of getActiveEvidenceTypeVersionAtDate that takes
   * a type code, to turn that code into the active type definition.
   */
  @Inject
  EvidenceTypeDefDAO evidenceTypeDAO;

  protected EvidenceTypeVersionDefDAOImpl() {
    super(adapter, EvidenceTypeVersionDef.class);
  }

  @Override
  public Set<EvidenceTypeVersionDef> getInEditEvidenceTypeVersions(
      EvidenceTypeDef evidenceType) {
    // The type definition's ID is cast to Long, so an ID of another type fails with
    // ClassCastException here and in the other ID-keyed lookups.
    return newSet(adapter.searchByEvidenceTypeDefAndStatus((Long)evidenceType.getID(),
        DET_VERSIONSTATUS.INEDIT));
  }

  @Override
  public Set<EvidenceTypeVersionDef> getCanceledEvidenceTypeVersions(
      EvidenceTypeDef evidenceType) {
    return newSet(adapter.searchByEvidenceTypeDefAndStatus((Long)evidenceType.getID(),
        DET_VERSIONSTATUS.CANCELLED));
  }

  @Override
  public EvidenceTypeVersionDef get(Long id) {
    // The cache lookup returns only active versions; null counts as a miss and falls through to
    // the storage read in super.get, so versions in other statuses are still found.
    if (useCache) {
      EvidenceTypeVersionDef result = EvidenceRelationshipCache.instance()
        .getActiveEvidenceTypeVersion(id);      
      if (result != null) {
        return result;
      }
    }
    return super.get(id);
  }

  @Override
  public Set<EvidenceTypeVersionDef> getActiveEvidenceTypeVersions(EvidenceTypeDef evidenceType) {
    // Retrieves the cached set if caching is enabled, otherwise performs a database search
    if (useCache) {
      // The cache is keyed by evidence type code, while the storage path below is keyed by the
      // type definition's ID.
      return EvidenceRelationshipCache.instance()
          .getActiveEvidenceTypeVersions(evidenceType.getEvidenceTypeCode());
    } else {
      return newSet(adapter.searchByEvidenceTypeDefAndStatus((Long)evidenceType.getID(),
          DET_VERSIONSTATUS.ACTIVE));
    }
  }

  @Override
  public List<EvidenceTypeVersionDef> getNonCanceledEvidenceTypeVersions(
      EvidenceTypeDef evidenceType) {
    // Only CANCELLED is excluded, so versions in every other status are returned, in the order the
    // adapter supplies them.
    List<EvidenceTypeVersionDef> nonCanceledVersions = newList(adapter.searchByEvidenceTypeDefExcludingStatus((Long)evidenceType.getID(),
        DET_VERSIONSTATUS.CANCELLED));
    return nonCanceledVersions;    
  }

  @Override
  public EvidenceTypeVersionDef getActiveEvidenceTypeVersionAtDate(EvidenceTypeDef evidenceType,
      Date date) {
    // The set may be the cache's own set; the helper copies it into a list before sorting, so the
    // cached set is never reordered.
    Set<EvidenceTypeVersionDef> evidenceTypeVersions = getActiveEvidenceTypeVersions(evidenceType);
    return getActiveEvidenceTypeVersionFromSet(evidenceTypeVersions, date);
  }

  /**
   * Returns the latest custom version effective on or before the date; if there is none, it
   * returns the latest such non-custom version, and null if neither exists or the set is empty.
   * For example, take non-custom versions effective from day 10 and day 20, a custom one from day
   * 30, and date day 25. The custom one starts after the date, so it is skipped, and the
   * non-custom loop keeps day 10 and then replaces it with day 20.
   */
  public static EvidenceTypeVersionDef getActiveEvidenceTypeVersionFromSet(
      Set<EvidenceTypeVersionDef> evidenceTypeVersions, Date date) {
    List<EvidenceTypeVersionDef> evidenceTypeVersionsList =
        new ArrayList<EvidenceTypeVersionDef>(evidenceTypeVersions);
    // Relies on the natural ordering of EvidenceTypeVersionDef; because the loops keep the last
    // match, that order decides which qualifying version is latest.
    Collections.sort(evidenceTypeVersionsList);
    // Need to iterate through all the versions to check the custom ones and then the non custom

    // Get the latest version which is a custom
    EvidenceTypeVersionDef result = getCustomETVForEffectiveDate(evidenceTypeVersionsList, date);

    if (result == null) {
      // Could not find any custom ones so try latest non custom one
      // Sort created an ordered(ascending) list. Now iterate through and pick last version that is
      // a non-custom
      Iterator<EvidenceTypeVersionDef> iter = evidenceTypeVersionsList.iterator();
      while (iter.hasNext()) {
        EvidenceTypeVersionDef currentETV = iter.next();
        // For non custom versions we are only interested in those that are effective from on or
        // before the target date
        if (!currentETV.isCustom()) {
          // The loop never breaks, so each later qualifying version overwrites the earlier one. A
          // version whose effective date is exactly the target date also counts.
          if (currentETV.getEffectiveFromDate().before(date)
              || currentETV.getEffectiveFromDate().equals(date)) {
            result = currentETV;
          }
        }
      }
    }
    return result;
  }

  /**
   * Returns a list holding just the latest custom version effective on or before the date. When no
   * custom version qualifies, it returns every non-custom version in sorted order. An empty input
   * gives an empty list, never null.
   */
  public static List<EvidenceTypeVersionDef> getActiveEvidenceTypeVersionsFromSet(
      Set<EvidenceTypeVersionDef> evidenceTypeVersions, Date date) {
	    
    List<EvidenceTypeVersionDef> evidenceTypeVersionsList =
        new ArrayList<EvidenceTypeVersionDef>(evidenceTypeVersions);
    // the result list starts empty
    List<EvidenceTypeVersionDef> resultEvidenceTypeVersionsList =
        new ArrayList<EvidenceTypeVersionDef>();
    Collections.sort(evidenceTypeVersionsList);
    // get the latest custom version 
    EvidenceTypeVersionDef result = getCustomETVForEffectiveDate(evidenceTypeVersionsList, date);

    // Here the date filters only custom versions; the non-custom versions added below are not
    // checked against it.
    if (result == null) {
      // Could not find any custom ones so add all the non custom ones
      Iterator<EvidenceTypeVersionDef> iter = evidenceTypeVersionsList.iterator();
      while (iter.hasNext()) {
        EvidenceTypeVersionDef currentETV = iter.next();
        if (!currentETV.isCustom()) {
          resultEvidenceTypeVersionsList.add(currentETV);
        }
      }
    } else {	    
      resultEvidenceTypeVersionsList.add(result);
    }

  return resultEvidenceTypeVersionsList;
}
  
  /**
   * Scans the whole list and keeps the last custom entry effective on or before the date, or null;
   * non-custom entries are ignored.
   */
  private static EvidenceTypeVersionDef getCustomETVForEffectiveDate(
      List<EvidenceTypeVersionDef> evidenceTypeVersionsList, Date effectiveDate) {
    EvidenceTypeVersionDef result = null;
    Iterator<EvidenceTypeVersionDef> iter = evidenceTypeVersionsList.iterator();
    while (iter.hasNext()) {
      EvidenceTypeVersionDef currentETV = iter.next();
      if (currentETV.isCustom()) {
        Date effectiveFrom = currentETV.getEffectiveFromDate();
        // Expects the list to be ordered in terms of effective date
        if (effectiveFrom.before(effectiveDate) || effectiveFrom.equals(effectiveDate)) {
          result = currentETV;
        }
      }
    }
    return result;
  }

  @Override
  public EvidenceTypeVersionDef getActiveEvidenceTypeVersionAtDate(String evidenceTypeCode,
      Date date) {
    // Resolves the code to the currently active type definition first, so the date search runs
    // only against that definition's active versions.
    EvidenceTypeDef evidenceTypeDef = evidenceTypeDAO
      .readActiveEvidenceTypeDefByTypeCode(evidenceTypeCode);
    return getActiveEvidenceTypeVersionAtDate(evidenceTypeDef, date);
  }

  @Override
  public boolean hasOverlappingActiveVersionsAtDate(EvidenceTypeDef evidenceTypeDef, Date date) {

    // A new entity instance is taken from the factory for each call, rather than reusing the
    // shared adapter.
    norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef wrappedEntity = EvidenceTypeVersionDefFactory.newInstance();

    CountOverlappingVersionsByStatusKey key = new CountOverlappingVersionsByStatusKey();
    key.effectiveFrom = date;
    key.recordStatus = DET_VERSIONSTATUS.ACTIVE;
    key.evidenceTypeDefID = (Long)evidenceTypeDef.getID();
    RecordCounterDetails counterDetails;
    try {
      // Both checked exception types are wrapped unchanged in AppRuntimeException so that this
      // boolean method keeps a plain signature.
      counterDetails = wrappedEntity.countOverlappingVersionsByStatus(key);

    }
    catch (AppException e) {
      throw new AppRuntimeException(e);
    }
    catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    return counterDetails.counter > 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasLiveEvidenceData(EvidenceTypeVersionDef evidenceTypeVersion) {
    norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef wrappedEntity = EvidenceTypeVersionDefFactory.newInstance();

    CountLiveEvidenceDataForVersionKey key = new CountLiveEvidenceDataForVersionKey();
    key.evidenceTypeVersionDefID = (Long)evidenceTypeVersion.getID();
    // The four descriptor statuses are passed in as query parameters; the count covers evidence
    // data for this version in those statuses.
    key.statusCodeInEdit = EVIDENCEDESCRIPTORSTATUS.INEDIT;
    key.statusCodeInActive = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
    key.statusCodeIdenticalInEdit = EVIDENCEDESCRIPTORSTATUS.IDENTICALINEDIT;
    key.statusCodeNonIdenticalInEdit = EVIDENCEDESCRIPTORSTATUS.NONIDENTICALINEDIT;
    RecordCounterDetails counterDetails;
    try {
      counterDetails = wrappedEntity.countLiveEvidenceDataForVersion(key);

    }
    catch (AppException e) {
      throw new AppRuntimeException(e);
    }
    catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    return counterDetails.counter > 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasOverlappingLiveEvidenceDataAtDate(EvidenceTypeDef evidenceTypeDef, Date date) {
    norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef wrappedEntity = EvidenceTypeVersionDefFactory.newInstance();

    CountLiveEvidenceDataForEvidenceTypeAndDateKey key = new CountLiveEvidenceDataForEvidenceTypeAndDateKey();
    // This key identifies the type by its code, not by its ID, unlike the version-level checks.
    key.evidenceTypeCode = evidenceTypeDef.getEvidenceTypeCode();
    key.date = date;
    key.statusCodeInEdit = EVIDENCEDESCRIPTORSTATUS.INEDIT;
    key.statusCodeInActive = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
    key.statusCodeIdenticalInEdit = EVIDENCEDESCRIPTORSTATUS.IDENTICALINEDIT;
    key.statusCodeNonIdenticalInEdit = EVIDENCEDESCRIPTORSTATUS.NONIDENTICALINEDIT;
    RecordCounterDetails counterDetails;
    try {
      counterDetails = wrappedEntity.countOverlappingLiveEvidenceDataForEvidenceTypeAndDate(key);

    }
    catch (AppException e) {
      throw new AppRuntimeException(e);
    }
    catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    return counterDetails.counter > 0;
  }

  @Override
  public boolean hasNonCanceledEvidenceTypeVersions(EvidenceTypeDef evidenceType) {
    norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef wrappedEntity = EvidenceTypeVersionDefFactory.newInstance();

    SearchByEvidenceTypeDefAndStatusKey key = new SearchByEvidenceTypeDefAndStatusKey();
    key.evidenceTypeDefID = (Long)evidenceType.getID();
    // With countByEvidenceTypeDefExcludingStatus, this status is the one left out of the count, so
    // a type whose only versions are cancelled gives false.
    key.recordStatus = DET_VERSIONSTATUS.CANCELLED;
    RecordCounterDetails counterDetails;
    try {
      counterDetails = wrappedEntity.countByEvidenceTypeDefExcludingStatus(key);

    }
    catch (AppException e) {
      throw new AppRuntimeException(e);
    }
    catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    return counterDetails.counter > 0;
  }

  @Override
  public Set<EvidenceTypeVersionDef> getInEditEvidenceTypeVersions() {
    // Searches across all evidence types, unlike the overload that takes a single type.
    return newSet(adapter.searchByStatus(DET_VERSIONSTATUS.INEDIT));
  }

  @Override
  public EvidenceTypeVersionDef getPendingActivationVersion(EvidenceTypeDef evidenceTypeDef) {
    List<EvidenceTypeVersionDef> evidenceTypeVersions = newList(adapter
      .searchByEvidenceTypeDefAndStatus((Long)evidenceTypeDef.getID(),
        DET_VERSIONSTATUS.PENDING_ACTIVATION));

    // A result is returned only when exactly one pending version exists; zero matches and multiple
    // matches both give null.
    if (evidenceTypeVersions.size() == 1) {
      return evidenceTypeVersions.get(0);
    }

    return null;
  }

  @Override
  public Set<EvidenceTypeVersionDef> getPendingActivationEvidenceTypeVersions() {
    return newSet(adapter.searchByStatus(DET_VERSIONSTATUS.PENDING_ACTIVATION));
  }

  @Override
  public List<EvidenceTypeVersionDef> readAllEvidenceTypeVersions() {
    return newList(adapter.readAll());
  }

  @Override
  public EvidenceTypeVersionDef getIfExist(Long evidenceTypeVersionDefID) {
    EvidenceTypeVersionDefKey evidenceTypeVersionDefKey = new EvidenceTypeVersionDefKey();
    norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef evidenceTypeVersionDefObj = EvidenceTypeVersionDefFactory.newInstance();
    evidenceTypeVersionDefKey.evidenceTypeVersionDefID = evidenceTypeVersionDefID;
    // The indicator lets read report a missing row through isNotFound instead of throwing, so
    // absence becomes a null return.
    NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    try {
      evidenceTypeVersionDefObj.read(notFoundIndicator, evidenceTypeVersionDefKey);
    }
    catch (AppRuntimeException e) {
      // Already unchecked, so it is rethrown as is and not wrapped a second time; any other
      // exception is wrapped once.
      throw e;
    }
    catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    if (notFoundIndicator.isNotFound()) {
      return null;
    }
    else {
      // The row is known to exist, and it is fetched again through get so the cache can serve it
      // when enabled.
      return get(evidenceTypeVersionDefID);
    }

  }

  @Override
  public boolean hasInEditVersion(EvidenceTypeDef evidenceType) {
    return doesEvidenceTypeHaveEvidenceVersionWithStatus(evidenceType, DET_VERSIONSTATUS.INEDIT);
  }

  @Override
  public boolean hasPendingActivationVersion(EvidenceTypeDef evidenceType) {
    return doesEvidenceTypeHaveEvidenceVersionWithStatus(evidenceType,
      DET_VERSIONSTATUS.PENDING_ACTIVATION);
  }

  /**
   * Shared by hasInEditVersion and hasPendingActivationVersion. It counts the type's versions in
   * exactly the given status and returns true for any count above zero.
   */
  private boolean doesEvidenceTypeHaveEvidenceVersionWithStatus(EvidenceTypeDef evidenceType,
      String recordStatus) {
    try {
      norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef evidenceTypeVersionDefObj = EvidenceTypeVersionDefFactory.newInstance();
      SearchByEvidenceTypeDefAndStatusKey key = new SearchByEvidenceTypeDefAndStatusKey();
      key.evidenceTypeDefID = (Long)evidenceType.getID();
      key.recordStatus = recordStatus;
      return evidenceTypeVersionDefObj.countByEvidenceTypeDefAndStatus(key).counter > 0;
    }
    catch (AppRuntimeException e) {
      throw e;
    }
    catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }
}
