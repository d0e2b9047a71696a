package norvora.dynamicevidence.sl.struct.impl;

/**
 * 
 * Properties and accessors for storing alternate Ids and Employer name.
 * 
 */
public class AltIdDetails {

  private String altId;

  private String employerName;

  public String getAltId() {
    return altId;
  }

  /**
   * Pairs with setEmployerName; both use the employerName field, which stays null until set.
   */
  public String getEmployer() {
    return employerName;
  }

  public void setAltId(String altId) {
    this.altId = altId;
  }

  public void setEmployerName(String empName) {
    this.employerName = empName;
  }

}
