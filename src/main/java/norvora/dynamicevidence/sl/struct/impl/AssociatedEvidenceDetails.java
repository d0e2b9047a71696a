package norvora.dynamicevidence.sl.struct.impl;

import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;

import java.util.HashMap;
import java.util.Set;

/**
 * This data structure contains all reference details of an associated
 * evidence type.
 * 
 */
public class AssociatedEvidenceDetails {

  /**
   *Default Associated Evidence key name, which should be used
   * for the case when only one Associated Evidence exists.
   */
  private static String stDefaultKeyName = "DefaultKey";

  /**
   * This is the key and value of evidence. Only key should be filled.
   */
  private final HashMap<String, EIEvidenceKey> keys = new HashMap<String, EIEvidenceKey>();

  /**
   * XPath link index, which can be used to pull out the link
   * from the datastore. It is needed if more than one association
   * to the same target evidence exists.
   */
  private String link;



  public AssociatedEvidenceDetails() {
    super();

  }

  /**
   * Sets the evidence ID.
   * <P>
   * This lower-level method is should be used when only one
   * Associated Evidence from one particular evidence exists.
   * If that is the case, get method can be used without paying
   * attention to the Evidence type.
   * 
   * @param eKey ID of the associated evidence
   */
  public void setKey(ChildKey eKey) {
    // Stores the key under "DefaultKey" in the same map as named keys. A later put or setKey with
    // that name replaces it.
    setKey(stDefaultKeyName, eKey);
  }

  /**
   * Sets the evidence keys.
   * @param name Associated Evidence Type Name.
   * @param eKey ID of the associated evidence
   */
  public void setKey(String name, ChildKey eKey) {
    // Copies childID and childType into a new EIEvidenceKey, so later changes to eKey don't reach
    // the stored key. A null eKey throws NullPointerException.
    EIEvidenceKey key = new EIEvidenceKey();
    key.evidenceID = eKey.childID;
    key.evidenceType = eKey.childType;
    keys.put(name, key);
  }

  /**
   * Gets the evidence key stored under the default key name.
   * @return Evidence key
   */
  public EIEvidenceKey getKey() {
    // Returns null unless something was stored under the default key name.
    return keys.get(stDefaultKeyName);
  }

  /**
   * This method associates an EIEvidenceKey with a String key. Used to
   * uniquely identify an evidence descriptor link.
   * 
   * @param name The key to associate the evidence with
   * @param key The EIEvidenceKey to associate with the given key.
   * 
   * 
   */
  public void put(String name, EIEvidenceKey key) {
    keys.put(name, key);
  }

  /**
   * This method returns the EIEvidenceKey associated with the String key
   * provided.
   * 
   * @param name The key associated with the EIEvidenceKey
   * @return EIEvidenceKey The EiEvidenceKey associated with the given key.
   * 
   */
  public EIEvidenceKey get(String name) {
    // Returns null when nothing is stored under the name.
    return keys.get(name);
  }

  /**
   * Sets the Xpath of corresponding Evidence Descriptor Link in the datastore.
   * 
   * @param link XPath link of the Associated Evidence in the data store
   */
  public void setLink(String link) {
    this.link = link;
  }

  public String getLink() {
    return this.link;
  }

  /**
   * Gets a set of all keys used to identify associated Evidence types (evidence
   * codes).
   * 
   * @return Key Set
   */
  public Set<String> getAssociatedEvidenceTypeCodes() {
    // Live key set of the map. It includes "DefaultKey" when the single-key setter was used.
    return keys.keySet();
  }

}
