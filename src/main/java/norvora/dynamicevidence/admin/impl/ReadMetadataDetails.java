package norvora.dynamicevidence.admin.impl;

/**
 * Specifies a struct that holds read data of metadata and versionNo from
 * Evidence Type Version
 * 
 */
public class ReadMetadataDetails {
  /**
   * Defaults to null until set.
   */
  public String xmlMetadata;
  /**
   * Defaults to 0 until set.
   */
  public int versionNo;
}
