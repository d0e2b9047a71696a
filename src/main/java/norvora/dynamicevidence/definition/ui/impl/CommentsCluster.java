package norvora.dynamicevidence.definition.ui.impl;

//Interface for all data objects in XMLs corresponding to a Comments cluster.
public interface CommentsCluster extends ClusterCommon {

  /**
   * The single field shown by this cluster.
   */
  public StandardField getField();

}
