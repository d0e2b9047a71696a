package norvora.dynamicevidence.sl.struct.impl;

import java.util.HashMap;

/**
 * A data structure holding DTO objects for potential
 * Case Participants.
 * 
 */

public class RelatedCPSearchDetails {

  private final HashMap<String, Object> cpdMap = new HashMap<String, Object>();



  /**
   * Gets a map of related case participants
   * 
   * @return Case Participant Details as Map
   */
  public HashMap<String, Object> getRelCpMap() {
    // Returns the internal map itself, so changes made by callers alter this structure's contents.
    return this.cpdMap;
  }

  /**
   * Adds Related Case Participant Details
   * 
   * @param url Xpath (of UI)
   * @param cpDetails Case Participant Details
   */
  public void addRelCp(String url, Object cpDetails) {
    // A second add with the same url replaces the earlier details.
    this.cpdMap.put(url, cpDetails);
  }
}
