/*
 * Builds and serves a read-only snapshot of the active evidence types and their versions, with
 * lookups by ID, type code, logical name and ruleset name, plus parent and child links between
 * versions. One instance sits in a shared cache, filled on demand by the loader registered when
 * the class loads, and invalidationCache drops it so the next instance() call gets a new one. The
 * constructor fills its maps in a fixed order because later steps read maps built by earlier ones.
 */
package norvora.dynamicevidence.util.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAOImpl;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.definition.impl.SummaryInformation;
import norvora.dynamicevidence.definition.impl.Validation;
import norvora.dynamicevidence.summary.impl.SummaryCERRulesetExpression;
import norvora.dynamicevidence.summary.impl.SummaryExpression;
import norvora.dynamicevidence.validation.impl.CerValidator;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.util.cache.Cache;
import norvora.util.cache.CacheInvalidationMessage;
import norvora.util.cache.CacheManager;
import norvora.util.cache.CacheManagerEjb;
import norvora.util.type.Date;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EvidenceRelationshipCache implements Serializable {

  /**
   * Keyed by EvidenceTypeDef.getID(); this and the type-code and logical-name maps are filled from
   * the same set, so a duplicate code or name keeps only the last definition iterated.
   */
  Map<Long, EvidenceTypeDef> evidenceTypeDefByID;

  Map<String, EvidenceTypeDef> evidenceTypeDefByType;

  Map<String, EvidenceTypeDef> evidenceTypeDefByName;

  Map<Long, EvidenceTypeVersionDef> evidenceTypeVersionDefByID;

  /**
   * Type code to the set of its versions; a type with no versions has no key, which
   * getActiveEvidenceTypeVersions turns into an empty set.
   */
  Map<String, Set<EvidenceTypeVersionDef>> evidenceTypeVersionDefByType;

  /**
   * Child version to the versions of its optional parent types active at the child's
   * effective-from date; every version in evidenceTypeVersionDefByID has a key, possibly with an
   * empty list.
   */
  Map<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>> optionalParentRelationshipCache;

  /**
   * Same shape as the optional map but built from the mandatory parent definitions, without the
   * active-type check the optional map applies.
   */
  Map<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>> mandatoryParentRelationshipCache;

  /**
   * Parent version to the child versions that name it in either parent map; only versions that are
   * some version's parent have a key.
   */
  Map<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>> childRelationshipCache;

  /**
   * This and the next two map a ruleset name to the type whose version names it for calculated
   * attributes, summary or CER validation; when two versions share a name, the one iterated last
   * wins.
   */
  Map<String, EvidenceTypeDef> evidenceTypeDefByCalculatedRuleSet;

  Map<String, EvidenceTypeDef> evidenceTypeDefBySummaryRuleSet;

  Map<String, EvidenceTypeDef> evidenceTypeDefByValiadtionRuleSet;

  /**
   * Name of the shared cache and also the only key stored in it.
   */
  private static final String kCacheName = EvidenceRelationshipCache.class
    .getName();

  /** The cache instance */
  private static Cache<String, EvidenceRelationshipCache> cache = CacheManager
    .getDefaultCacheGroup().getCache(kCacheName);

  /**
   * Static initializer which registers a cache loader with the cache.
   */
  static {

    // The loader lets cache.get fill a miss by reading the active types and their active versions
    // from the DAOs and running the constructor.
    final EvidenceRelationshipCacheLoader loader = new EvidenceRelationshipCacheLoader();
    cache.registerCacheLoader(loader);
  }

  /**
   * Creates a new evidence relationships cache from the contents of the sets
   * passed in as arguments.
   *
   * @param etSet
   * the active evidence types
   * @param etvSet
   * the active evidence type versions
   */
  EvidenceRelationshipCache(Set<EvidenceTypeDef> etSet,
    Set<EvidenceTypeVersionDef> etvSet) {

    updateEvidenceTypeDefs(etSet);
    updateEvidenceTypeVersionDefs(etvSet);
    // Parent lookups go through evidenceTypeDefByType, evidenceTypeVersionDefByType and
    // evidenceTypeVersionDefByID, so both update calls above must run first.
    updateOptionalParents();
    updateMandatoryParents();
    // Built last from both parent maps, mandatory links first, so a parent's child list puts
    // children linked as mandatory before those linked as optional.
    updateChildren();
  }

  /**
   * @return An immutable singleton instance of this class.
   */
  public static EvidenceRelationshipCache instance() {

    // Callers share the returned object, which is why getChildren and
    // getActiveEvidenceTypeVersions hand out unmodifiable collections.
    return cache.get(kCacheName);
  }

  /**
   * Clears the cache and posts a cache invalidation message.
   */
  public static void invalidationCache() {

    // The local entry is cleared first so the next instance() call loads a fresh snapshot; the
    // posted message uses kCacheName as both cache name and key.
    cache.clear();
    CacheManagerEjb.postInvalidationMessage(new CacheInvalidationMessage(
      kCacheName, kCacheName));
  }

  public Set<EvidenceTypeDef> getActiveEvidenceTypes() {

    // Copies the values into a new HashSet, so the caller may change the result without touching
    // the cache.
    return new HashSet<EvidenceTypeDef>(evidenceTypeDefByID.values());
  }

  public EvidenceTypeDef getActiveEvidenceTypeDef(Long id) {

    return evidenceTypeDefByID.get(id);
  }

  public EvidenceTypeDef getActiveEvidenceTypeDefByType(String typeCode) {

    return evidenceTypeDefByType.get(typeCode);
  }

  public EvidenceTypeVersionDef getActiveEvidenceTypeVersion(Long id) {

    return evidenceTypeVersionDefByID.get(id);
  }

  public Set<EvidenceTypeVersionDef> getActiveEvidenceTypeVersions(
    final String typeCode) {

    // Returns the stored unmodifiable set itself; an unknown code gives an immutable empty set
    // rather than null, so callers can iterate without a check.
    Set<EvidenceTypeVersionDef> result = evidenceTypeVersionDefByType
      .get(typeCode);

    if (result == null) {
      result = Collections.emptySet();
    }
    return result;
  }

  /**
   * Turns a missing map entry into an immutable empty list so addAll never receives null.
   */
  private static List<EvidenceTypeVersionDef> listOrEmpty(
    final List<EvidenceTypeVersionDef> list) {

    return list == null ? Collections.<EvidenceTypeVersionDef> emptyList()
      : list;
  }

  public List<EvidenceTypeVersionDef> getParents(
    EvidenceTypeVersionDef child) {

    // Builds a fresh mutable list, mandatory parents first, then optional. Example: child C with
    // mandatory parent version P1 and optional parent version Q1 gives [P1, Q1]; a version absent
    // from both maps gives [].
    final List<EvidenceTypeVersionDef> evidenceTypeVersions = new ArrayList<EvidenceTypeVersionDef>();
    evidenceTypeVersions.addAll(listOrEmpty(mandatoryParentRelationshipCache.get(child)));
    evidenceTypeVersions.addAll(listOrEmpty(optionalParentRelationshipCache.get(child)));
    return evidenceTypeVersions;
  }

  public List<EvidenceTypeVersionDef> getMandatoryParents(
    EvidenceTypeVersionDef child) {

    final List<EvidenceTypeVersionDef> evidenceTypeVersions = new ArrayList<EvidenceTypeVersionDef>();
    evidenceTypeVersions.addAll(listOrEmpty(mandatoryParentRelationshipCache.get(child)));
    return evidenceTypeVersions;
  }

  public List<EvidenceTypeVersionDef> getOptionalParents(
    EvidenceTypeVersionDef child) {

    final List<EvidenceTypeVersionDef> evidenceTypeVersions = new ArrayList<EvidenceTypeVersionDef>();
    evidenceTypeVersions.addAll(listOrEmpty(optionalParentRelationshipCache.get(child)));
    return evidenceTypeVersions;
  }

  public List<EvidenceTypeVersionDef> getAssociatedToTypes(
    EvidenceTypeVersionDef etv) {

    // Same result as getParents: a new list of the mandatory then optional parents of etv.
    final List<EvidenceTypeVersionDef> evidenceTypeVersions = new ArrayList<EvidenceTypeVersionDef>();
    evidenceTypeVersions.addAll(listOrEmpty(mandatoryParentRelationshipCache.get(etv)));
    evidenceTypeVersions.addAll(listOrEmpty(optionalParentRelationshipCache.get(etv)));
    return evidenceTypeVersions;
  }

  public List<EvidenceTypeVersionDef> getChildren(
    EvidenceTypeVersionDef parent) {

    // Unlike the parent getters, this returns the sealed list itself, which callers cannot modify;
    // a version with no children gets an immutable empty list.
    List<EvidenceTypeVersionDef> evidenceTypeVersions = childRelationshipCache
      .get(parent);
    if (evidenceTypeVersions == null) {
      evidenceTypeVersions = Collections.emptyList();
    }
    return evidenceTypeVersions;
  }

  private void updateEvidenceTypeDefs(Set<EvidenceTypeDef> etSet) {

    // Maps are presized to the set size, filled, then replaced by unmodifiable views.
    evidenceTypeDefByID = new HashMap<Long, EvidenceTypeDef>(etSet.size());
    evidenceTypeDefByType = new HashMap<String, EvidenceTypeDef>(etSet.size());
    evidenceTypeDefByName = new HashMap<String, EvidenceTypeDef>(etSet.size());

    for (final EvidenceTypeDef etDef : etSet) {
      evidenceTypeDefByID.put(etDef.getID(), etDef);
      evidenceTypeDefByType.put(etDef.getEvidenceTypeCode(), etDef);
      evidenceTypeDefByName.put(etDef.getLogicalName(), etDef);
    }

    evidenceTypeDefByID = Collections.unmodifiableMap(evidenceTypeDefByID);
    evidenceTypeDefByType = Collections.unmodifiableMap(evidenceTypeDefByType);
    evidenceTypeDefByName = Collections.unmodifiableMap(evidenceTypeDefByName);
  }

  private void updateEvidenceTypeVersionDefs(
    Set<EvidenceTypeVersionDef> etvSet) {

    evidenceTypeVersionDefByID = new HashMap<Long, EvidenceTypeVersionDef>(
      etvSet.size());
    evidenceTypeVersionDefByType = new HashMap<String, Set<EvidenceTypeVersionDef>>(
      etvSet.size());
    evidenceTypeDefByCalculatedRuleSet = new HashMap<String, EvidenceTypeDef>();
    evidenceTypeDefBySummaryRuleSet = new HashMap<String, EvidenceTypeDef>();
    evidenceTypeDefByValiadtionRuleSet = new HashMap<String, EvidenceTypeDef>();

    for (final EvidenceTypeVersionDef etvDef : etvSet) {
      evidenceTypeVersionDefByID.put(etvDef.getID(), etvDef);
      // Versions are grouped by the code of their owning type, creating the per-type set the first
      // time a code is seen.
      final String type = etvDef.getEvidenceTypeDef().getEvidenceTypeCode();
      Set<EvidenceTypeVersionDef> etvByType = evidenceTypeVersionDefByType
        .get(type);
      if (etvByType == null) {
        etvByType = new HashSet<EvidenceTypeVersionDef>();
        evidenceTypeVersionDefByType.put(type, etvByType);
      }
      etvByType.add(etvDef);
      // The three ruleset indexes are filled in the same pass, one version at a time.
      updateEvidenceTypeDefByCalculatedRuleSet(etvDef);
      updateEvidenceTypeDefBySummaryRuleSet(etvDef);
      updateEvidenceTypeDefByValiadtionRuleSet(etvDef);

    }

    evidenceTypeVersionDefByID = Collections
      .unmodifiableMap(evidenceTypeVersionDefByID);
    // Replacing the value of an existing key is not a structural change to a HashMap, so putting
    // inside this loop is allowed; each set becomes an unmodifiable view.
    for (final Map.Entry<String, Set<EvidenceTypeVersionDef>> entry : evidenceTypeVersionDefByType
      .entrySet()) {
      evidenceTypeVersionDefByType.put(entry.getKey(),
        Collections.unmodifiableSet(entry.getValue()));
    }
    evidenceTypeVersionDefByType = Collections
      .unmodifiableMap(evidenceTypeVersionDefByType);
  }

  private void updateOptionalParents() {

    optionalParentRelationshipCache = new HashMap<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>>();
    for (final EvidenceTypeVersionDef eDef : evidenceTypeVersionDefByID
      .values()) {
      // A version with no optional parents still gets a key with an empty list.
      List<EvidenceTypeVersionDef> parentList = optionalParentRelationshipCache
        .get(eDef);
      if (parentList == null) {
        parentList = new ArrayList<EvidenceTypeVersionDef>();
        optionalParentRelationshipCache.put(eDef, parentList);
      }

      for (final OptionalParent parent : eDef.listOptionalParents()) {
        final String evidenceTypeCode = parent.getEvidenceTypeCode().getCode();
        // Optional parents whose type code is not an active type are skipped.
        if (evidenceTypeDefByType.get(evidenceTypeCode) != null) {
          // Parent versions are chosen by the child's effective-from date; a null result means the
          // parent type has no versions, and nothing is added.
          final List<EvidenceTypeVersionDef> parentEvts = getActiveEvidenceTypeVersionsFromDate(
            parent.getEvidenceTypeCode().getCode(), eDef.getEffectiveFromDate());
          if (parentEvts != null) {
            for (final EvidenceTypeVersionDef parentEvt : parentEvts) {
              parentList.add(parentEvt);
            }
          }
        }
      }
      optionalParentRelationshipCache.put(eDef, parentList);
    }
    optionalParentRelationshipCache = seal(optionalParentRelationshipCache);
  }

  private List<EvidenceTypeVersionDef> getActiveEvidenceTypeVersionsFromDate(
    final String typeCode, final Date date) {

    final Set<EvidenceTypeVersionDef> etvSet = getActiveEvidenceTypeVersions(typeCode);

    // Returns null rather than an empty list when the type has no versions; otherwise the DAO
    // helper chooses which versions in the set apply at the date.
    return etvSet == null || etvSet.isEmpty() ? null
      : EvidenceTypeVersionDefDAOImpl.getActiveEvidenceTypeVersionsFromSet(
        etvSet, date);
  }

  private void updateMandatoryParents() {

    mandatoryParentRelationshipCache = new HashMap<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>>();
    for (final EvidenceTypeVersionDef eDef : evidenceTypeVersionDefByID
      .values()) {
      List<EvidenceTypeVersionDef> parentList = mandatoryParentRelationshipCache
        .get(eDef);
      if (parentList == null) {
        parentList = new ArrayList<EvidenceTypeVersionDef>();
        mandatoryParentRelationshipCache.put(eDef, parentList);
      }

      // No active-type check here; an unknown code still adds nothing because its version set is
      // empty and the lookup returns null.
      for (final MandatoryParent parent : eDef.listMandatoryParents()) {
        final List<EvidenceTypeVersionDef> parentEvts = getActiveEvidenceTypeVersionsFromDate(
          parent.getEvidenceTypeCode().getCode(), eDef.getEffectiveFromDate());
        if (parentEvts != null) {
          for (final EvidenceTypeVersionDef parentEvt : parentEvts) {
            parentList.add(parentEvt);
          }
        }
      }
    }
    mandatoryParentRelationshipCache = seal(mandatoryParentRelationshipCache);
  }

  private void updateChildren() {

    childRelationshipCache = new HashMap<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>>();
    for (final Map.Entry<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>> entry : mandatoryParentRelationshipCache
      .entrySet()) {
      updateChildCache(entry.getKey(), entry.getValue());
    }

    for (final Map.Entry<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>> entry : optionalParentRelationshipCache
      .entrySet()) {
      updateChildCache(entry.getKey(), entry.getValue());
    }
    childRelationshipCache = seal(childRelationshipCache);
  }

  private void updateChildCache(final EvidenceTypeVersionDef child,
    final List<EvidenceTypeVersionDef> parents) {

    // Appends child to each parent's list, creating the list on first use; a child naming the same
    // parent version twice, or once as mandatory and once as optional, appears twice.
    for (final EvidenceTypeVersionDef parent : parents) {
      List<EvidenceTypeVersionDef> childList = childRelationshipCache
        .get(parent);

      if (childList == null) {
        childList = new ArrayList<EvidenceTypeVersionDef>();
        childRelationshipCache.put(parent, childList);
      }
      childList.add(child);
    }
  }

  /**
   * Makes each list in the map unmodifiable and returns an unmodifiable view
   * of the map.
   */
  private Map<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>> seal(
    Map<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>> map) {

    // Values are swapped for unmodifiable lists in place, which is allowed because only existing
    // keys are replaced; then the map itself is wrapped.
    for (final Map.Entry<EvidenceTypeVersionDef, List<EvidenceTypeVersionDef>> entry : map
      .entrySet()) {
      map.put(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
    }
    return Collections.unmodifiableMap(map);
  }

  public EvidenceTypeDef getActiveEvidenceTypeDefByLogicalName(
    String logicalName) {

    return evidenceTypeDefByName.get(logicalName);
  }

  private void updateEvidenceTypeDefByValiadtionRuleSet(
    final EvidenceTypeVersionDef etvDef) {

    // Only a CerValidator contributes; another validator type, a missing validator or a null
    // ruleset name leaves the index unchanged.
    final Validation validations = etvDef.getValidations();
    if (validations != null) {
      final DynamicEvidenceValidator validator = validations.getValidator();
      if (validator != null && validator instanceof CerValidator) {
        final String rulesetName = ((CerValidator) validator).getRuleSetName();
        if (null != rulesetName) {
          evidenceTypeDefByValiadtionRuleSet.put(rulesetName,
            etvDef.getEvidenceTypeDef());
        }
      }
    }
  }

  private void updateEvidenceTypeDefBySummaryRuleSet(
    final EvidenceTypeVersionDef etvDef) {

    // Only a SummaryCERRulesetExpression with a non-null ruleset name is indexed.
    final SummaryInformation summaryInfo = etvDef.getSummaryInformation();
    if (summaryInfo != null) {
      final SummaryExpression summaryExpression = summaryInfo
        .getSummaryExpression();
      if (summaryExpression != null
        && summaryExpression instanceof SummaryCERRulesetExpression) {
        final String rulesetName = ((SummaryCERRulesetExpression) summaryExpression)
          .getRuleSetName();
        if (null != rulesetName) {
          evidenceTypeDefBySummaryRuleSet.put(rulesetName,
            etvDef.getEvidenceTypeDef());
        }
      }
    }
  }

  private void updateEvidenceTypeDefByCalculatedRuleSet(
    final EvidenceTypeVersionDef etvDef) {

    // Versions without a calculated-attributes ruleset name are not indexed.
    if (null != etvDef.getRuleSetNameForCalculatedAttributes()) {
      evidenceTypeDefByCalculatedRuleSet.put(
        etvDef.getRuleSetNameForCalculatedAttributes(),
        etvDef.getEvidenceTypeDef());
    }
  }

  public EvidenceTypeDef getActiveEvidenceTypeDefByCalculatedRuleSetName(
    final String ruleSetName) {

    // Returns null when no active version names ruleSetName for calculated attributes.
    if (null != evidenceTypeDefByCalculatedRuleSet) {
      return evidenceTypeDefByCalculatedRuleSet.get(ruleSetName);
    }
    return null;
  }

  public EvidenceTypeDef getActiveEvidenceTypeDefBySummaryRuleSetName(
    final String ruleSetName) {

    // Returns null when no active version uses ruleSetName as its summary ruleset.
    if (null != evidenceTypeDefBySummaryRuleSet) {
      return evidenceTypeDefBySummaryRuleSet.get(ruleSetName);
    }
    return null;
  }

  public EvidenceTypeDef getActiveEvidenceTypeDefByValidationRuleSetName(
    final String ruleSetName) {

    // Returns null when no active version uses ruleSetName for CER validation.
    if (null != evidenceTypeDefByValiadtionRuleSet) {
      return evidenceTypeDefByValiadtionRuleSet.get(ruleSetName);
    }
    return null;
  }
}
