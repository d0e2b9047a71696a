package norvora.dynamicevidence.sl.struct.impl;

/**
 * Holds a Parent Evidence Link read from the datastore.
 * 
 */
public final class EVDParentEvidenceLink {

  /**
   * Fields start as 0 and empty strings, never null, until populated.
   */
  public long parentID = 0L;

  public String parentType = "";

  public String displayText = "";
}
