/*
 * JAXB root for a Cluster element holding one cluster, stored as a ClusterCommon so callers need
 * not know its concrete class.
 */
package norvora.dynamicevidence.definition.ui.impl;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Cluster")
public class ClusterWrapper {
  private ClusterCommon cluster;

  /**
   * On read, the child element's name picks the class to build. On write, the object's runtime
   * class picks the element name.
   */
  @XmlElements({
    @XmlElement(name = "StandardCluster", type = StandardClusterImpl.class),
    @XmlElement(name = "AddressCluster", type = AddressClusterImpl.class),
    @XmlElement(name = "CommentsCluster", type = CommentsClusterImpl.class),
    @XmlElement(name = "RelCPCluster", type = RelCPClusterImpl.class),
    @XmlElement(name = "RelatedEmpCluster", type = RelatedEmploymentClusterImpl.class)})
  public ClusterCommon getCluster() {

    return cluster;
  }

  public void setCluster(ClusterCommon cluster) {

    this.cluster = cluster;
  }
}
