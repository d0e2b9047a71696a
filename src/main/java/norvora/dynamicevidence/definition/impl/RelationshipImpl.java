/*
 * Binds one Relationship XML element that holds an optional parent and a mandatory parent. Each is
 * exposed through its interface but built from the Impl class named in its XmlElement annotation.
 */
package norvora.dynamicevidence.definition.impl;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Relationship")
public class RelationshipImpl {

  /**
   * Stays null when the element has no OptionalParent child, and likewise for the mandatory parent
   * below.
   */
  private OptionalParent optionalParent;

  private MandatoryParent mandatoryParent;

  /**
   * @return the optionalParent
   */
  @XmlElement(name = "OptionalParent", type = OptionalParentImpl.class)
  public OptionalParent getOptionalParent() {

    return optionalParent;
  }

  public void setOptionalParent(final OptionalParent optionalParent) {

    this.optionalParent = optionalParent;
  }

  /**
   * @return the mandatoryParent
   */
  @XmlElement(name = "MandatoryParent", type = MandatoryParentImpl.class)
  public MandatoryParent getMandatoryParent() {

    return mandatoryParent;
  }

  public void setMandatoryParent(final MandatoryParent mandatoryParent) {

    this.mandatoryParent = mandatoryParent;
  }

}
