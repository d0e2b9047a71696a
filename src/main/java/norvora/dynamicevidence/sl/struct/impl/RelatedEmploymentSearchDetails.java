package norvora.dynamicevidence.sl.struct.impl;

import java.util.HashMap;

/**
 * A data structure holding DTO objects for potential
 * employment related details.
 * 
 */

public class RelatedEmploymentSearchDetails {

  private final HashMap<String, Object> relEmpMap = new HashMap<String, Object>();



  /**
   * Gets a map of related employment details
   * 
   * @return Employment Details as Map
   */
  public HashMap<String, Object> getRelCpMap() {
    // Returns the internal employment map itself despite the method name. Changes made by callers
    // alter this structure.
    return this.relEmpMap;
  }

  /**
   * Adds Related Employment Details
   * 
   * @param url Xpath (of UI)
   * @param empDetails Employer Details
   */
  public void addRelEmployment(String url, Object empDetails) {
    // A second add with the same url replaces the earlier details.
    this.relEmpMap.put(url, empDetails);
  }
}
