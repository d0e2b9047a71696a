package norvora.dynamicevidence.sl.struct.impl;

import norvora.core.sl.struct.EvidenceKey;
import norvora.core.sl.struct.ParentSelectDetails;

import java.util.HashMap;
import java.util.Set;

/**
 * This data structure contains all reference details of a parent
 * evidence type.
 * 
 */
public class ParentEvidenceDetails {

  /**
   * Evidence Key which should be used to retrieve IDs data.
   * Set to the first parent added, unless set explicitly.
   */
  private EvidenceKey parEvKey;

  /**
   * This is the key and value of evidence. Only key should be filled.
   */
  private final HashMap<String, EvidenceKey> parEvKeyMap = new HashMap<String, EvidenceKey>();

  /**
   * Parent selected by the user from the list of parents passed
   * to the UI part of the Create new Evidence.
   */
  private ParentSelectDetails selectedParent = new ParentSelectDetails();



  public ParentEvidenceDetails() {
    super();

  }

  /**
   * Sets the parent evidence details.
   * 
   * @param evidenceTypeCode Evidence code
   * @param keyValue Evidence Key Details
   */
  public void addParent(String evidenceTypeCode, EvidenceKey keyValue) {
    // The map is empty only before the first add, so only the first parent becomes parEvKey.
    // Re-adding that code with a new key leaves parEvKey on the old key.
    if (parEvKeyMap.size() == 0) {
      this.parEvKey = keyValue;
    }
    this.parEvKeyMap.put(evidenceTypeCode, keyValue);
  }

  /**
   * Gets EvidenceKey of parent
   * @param code Evidence code of the parent, or null for any stored parent.
   * @return Evidence Key
   */
  public EvidenceKey getParent(String code) {
    EvidenceKey result = null;
    if (code == null) {
      // With a null code, returns whichever entry HashMap iteration yields first, not necessarily
      // the first added. Throws NoSuchElementException when no parent is stored.
      result = parEvKeyMap.values().iterator().next();
    } else {
      // Returns null when no parent is stored for the code.
      result = parEvKeyMap.get(code);
    }

    return result;
  }

  /**
   * Gets the set of keys used to identify parents (evidence
   * codes), which can be passed to getParent method.
   * 
   * @return Parent's Evidence Type Set
   */
  public Set<String> getParentEvidenceTypeCodes() {
    return this.parEvKeyMap.keySet();
  }

  /**
   * A number of parents right now stored by this data structure.
   * 
   * @return Number of parents
   */
  public int numberOfParents() {
    // Counts distinct evidence type codes, since re-adding a code replaces its entry.
    return this.parEvKeyMap.size();
  }

  /**
   * Sets the parent used for ID retrieval.
   * 
   * @param parent Evidence to be set.
   */
  public void setParentUsedForIdRetrival(EvidenceKey parent) {
    // Overrides the first-added default. Later addParent calls never reset it, since the map is no
    // longer empty.
    this.parEvKey = parent;
  }

  /**
   * Gets the Parent used for ID retrieval
   * 
   * @return Parent used for ID retrieval
   */
  public EvidenceKey getParentForIdRetrival() {
    return this.parEvKey;
  }

  /**
   * Sets the selected parent
   * 
   * @param key Parent data to be set.
   */
  public void setSelectedParent(ParentSelectDetails key) {
    this.selectedParent = key;
  }

  /**
   * Gets the parent data
   * 
   * @return Parent data
   */
  public ParentSelectDetails getSelectedParent() {
    return this.selectedParent;
  }

}
