package norvora.dynamicevidence.definition.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Gives consolidated access to the metadata of the active versions of an 
 * evidence type, with the latest version taking precedence.
 * </p>
 * 
 */
public class ConsolidatedMetadataAccess {
  
  /**
   * Sorted newest first by effective-from date, so index 0 is always the latest active version. It
   * is set only by getMetadataAccess.
   */
  List<EvidenceTypeVersionDef> activeVersions;
  
  /*
   * Why constructor is private is we construct in this same class only to ensure
   * that the list gets sorted in descending order.
   */
  private ConsolidatedMetadataAccess() {
  }
  
  /**
   * Call this method to get an object of type ConsolidatedMetadataAccess.
   * This would initialize activeVersions to a SORTED List of all the active 
   * versions.
   * Sort logic is important to ensure that the latest version is on the top.
   * 
   * @param evidenceTypeDefinition
   * @return ConsolidatedMetadataAccess
   */
  public static ConsolidatedMetadataAccess getMetadataAccess(
      EvidenceTypeDef evidenceTypeDefinition) {
    ConsolidatedMetadataAccess metadataAccessor = 
        new ConsolidatedMetadataAccess();

    // Copied into a list because a set has no order to sort; the sort then never touches the
    // definition's own set.
    metadataAccessor.activeVersions = new ArrayList<EvidenceTypeVersionDef>(
        evidenceTypeDefinition.getActiveEvidenceTypeVersions());
    Collections.sort(metadataAccessor.activeVersions, 
        new Comparator<EvidenceTypeVersionDef>() {

          // Descending order: a version effective later sorts before one effective earlier. Equal
          // dates return 0, and the stable sort keeps them in the set's iteration order.
          @Override
          public int compare(EvidenceTypeVersionDef version1,
              EvidenceTypeVersionDef version2) {
            if (version2.getEffectiveFromDate()
                .before(version1.getEffectiveFromDate())) {
              return -1;
            } else if (version2.getEffectiveFromDate()
                .after(version1.getEffectiveFromDate())) {
              return 1;
            }
            return 0;
          }
        });

    return metadataAccessor;
  }
  
  @SuppressWarnings("unchecked")
  public List<String> getParents() {
    // With no active versions an empty list is returned instead of failing on get(0).
    if (activeVersions.size() == 0) {
      return new ArrayList<String>();
    }
    EvidenceTypeVersionDef latestVersion = activeVersions.get(0);
    return new ArrayList<String>(
        latestVersion.getAllParentEvidenceTypeCodes());
  }
  
  public Map<String,Attribute> getLatestVersionAttributes() {
    if (activeVersions.size() == 0) {
      return new HashMap<String, Attribute>();
    }
    EvidenceTypeVersionDef latestVersion = activeVersions.get(0);
    return latestVersion.getNameToAttributeMapping();
  }
  
  public Map<String, Attribute> getRemovedAttributes() {
    Map<String, Attribute> removedAttributes = 
        new HashMap<String,Attribute>();
    Map<String, Attribute> latestVersionAttributes = 
        getLatestVersionAttributes();
    
    // Starts at 1 to skip the latest version. If the same name was dropped from several older
    // versions, the later put wins, so the oldest version's attribute is the one kept.
    for (int i = 1; i <= activeVersions.size() - 1; ++i) {
      EvidenceTypeVersionDef version = activeVersions.get(i);
      for (Attribute attribute : version.getNameToAttributeMapping().values()) {
        if (!latestVersionAttributes.containsKey(attribute.getName())) {
          removedAttributes.put(attribute.getName(), attribute);
        }
      }
    }
    return removedAttributes;
  }
  
  /**
   * Unlike the getters above, this has no empty check and throws IndexOutOfBoundsException when
   * there are no active versions. Call hasActiveVersions first.
   */
  public Attribute getBusinessStartDateAttributeGen() {
    return activeVersions.get(0).getBusinessStartDateAttributeGen();
  }
  
  public Attribute getBusinessEndDateAttributeGen() {
    return activeVersions.get(0).getBusinessEndDateAttributeGen();
  }
  
  public boolean hasActiveVersions() {
    return activeVersions.size() > 0;
  }
}
