/*
 * Kinds of cluster; each implementation returns one constant from getClusterCategory.
 */
package norvora.dynamicevidence.definition.ui.impl;

public enum ClusterCategory {
  STANDARD_CLUSTER, RELATED_CP_CLUSTER, RELATED_EMP_CLUSTER, ADDRESS_CLUSTER, COMMENTS_CLUSTER
}
