/*
 * JAXB root for a Cluster element that gives each cluster kind its own child element and its own
 * field. Unmarshalling sets only the fields whose child elements appear, so callers test each
 * getter for null to find the cluster that is present. ClusterWrapper binds the same root name
 * through one polymorphic field instead.
 */
package norvora.dynamicevidence.definition.ui.impl;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Cluster")
public class ClusterContainerImpl {

  /**
   * Each slot stays null unless its element is in the XML; nothing here stops more than one from
   * being set.
   */
  private AddressClusterImpl addressCluster;

  private CommentsClusterImpl commentsCluster;

  private RelatedEmploymentClusterImpl relEmpCluster;

  private RelCPClusterImpl relCpCluster;

  private StandardClusterImpl standardCluster;

  @XmlElement(name = "AddressCluster", type = AddressClusterImpl.class)
  public AddressClusterImpl getAddressCluster() {

    return addressCluster;
  }

  public void setAddressCluster(AddressClusterImpl addressCluster) {

    this.addressCluster = addressCluster;
  }

  @XmlElement(name = "CommentsCluster", type = CommentsClusterImpl.class)
  public CommentsClusterImpl getCommentsCluster() {

    return commentsCluster;
  }

  public void setCommentsCluster(CommentsClusterImpl commentsCluster) {

    this.commentsCluster = commentsCluster;
  }

  @XmlElement(name = "RelatedEmpCluster", type = RelatedEmploymentClusterImpl.class)
  public RelatedEmploymentClusterImpl getRelEmpCluster() {

    return relEmpCluster;
  }

  public void setRelEmpCluster(RelatedEmploymentClusterImpl relEmpCluster) {

    this.relEmpCluster = relEmpCluster;
  }

  @XmlElement(name = "RelCPCluster", type = RelCPClusterImpl.class)
  public RelCPClusterImpl getRelCpCluster() {

    return relCpCluster;
  }

  public void setRelCpCluster(RelCPClusterImpl relCpCluster) {

    this.relCpCluster = relCpCluster;
  }

  public StandardClusterImpl getStandardCluster() {

    return standardCluster;
  }

  /**
   * The StandardCluster mapping sits on the setter, unlike its siblings. JAXB accepts the
   * annotation on either method of a getter/setter pair.
   */
  @XmlElement(name = "StandardCluster", type = StandardClusterImpl.class)
  public void setStandardCluster(StandardClusterImpl standardCluster) {

    this.standardCluster = standardCluster;
  }
}
