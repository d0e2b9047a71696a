package norvora.dynamicevidence.definition.ui.impl;

/**
 * Cluster built around one StandardField, plus the common cluster members.
 */
public interface RelatedEmploymentCluster extends ClusterCommon {

  /**
   *
   * @return field of interest
   */
  public StandardField getField();

}
