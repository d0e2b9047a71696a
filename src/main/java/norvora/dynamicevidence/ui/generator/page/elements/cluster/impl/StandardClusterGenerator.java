/*
 * Generates a standard cluster with the base behaviour unchanged: fields wrapped, reordered by
 * column and written as a CLUSTER element.
 */
package norvora.dynamicevidence.ui.generator.page.elements.cluster.impl;

import norvora.dynamicevidence.definition.ui.impl.StandardCluster;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

public class StandardClusterGenerator extends BasicClusterGenerator {
  public StandardClusterGenerator(StandardCluster clusterMetadata, DynamicEvidencePage page) {
    super(clusterMetadata, page);
  }
}
