/*
 * Binds the Relationships XML root to a list of RelationshipImpl entries and offers views that
 * collect their optional or mandatory parents. unmarshal parses an XML string through XMLBinding,
 * and both collecting methods then walk that same list.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Relationships")
public class Relationships {

  /**
   * Starts empty, so the collecting methods return empty lists before any relationships are set.
   * setRelationshipsList stores the given reference as is, so a null argument makes the loops
   * below throw.
   */
  private List<RelationshipImpl> relationships = new ArrayList<>();

  public void setRelationshipsList(final List<RelationshipImpl> list) {

    this.relationships = list;
  }

  @XmlElement(name = "Relationship", type = RelationshipImpl.class)
  public List<RelationshipImpl> getRelationships() {

    return relationships;
  }

  /**
   * Builds a new list on each call and skips relationships with no optional parent. For example,
   * three relationships of which one lacks an OptionalParent give a list of two, in their original
   * order.
   */
  public List<OptionalParent> getOptionalParents() {

    final List<OptionalParent> optionalParents = new ArrayList<>();

    for (RelationshipImpl relationship : relationships) {
      OptionalParent parentAttrib = relationship.getOptionalParent();
      if (parentAttrib != null) {
        optionalParents.add(parentAttrib);
      }
    }

    return optionalParents;
  }

  /**
   * Same walk as getOptionalParents, keeping only the non-null mandatory parents.
   */
  public List<MandatoryParent> getMandatoryParents() {

    final List<MandatoryParent> mandatoryParents = new ArrayList<>();

    for (RelationshipImpl relationship : relationships) {
      MandatoryParent parentAttrib = relationship.getMandatoryParent();
      if (parentAttrib != null) {
        mandatoryParents.add(parentAttrib);
      }
    }

    return mandatoryParents;
  }


  /**
   * Provide object model from XML given the {@link Relationships}
   * schema.
   * 
   * @param xml the XML model
   * 
   * @return {@link Relationships} representation of the XML
   * 
   * @throws AppException if unable to convert
   */
  public static Relationships unmarshal(String xml)
    throws AppException {

    // The cast relies on the root element binding to Relationships, the only class handed to the
    // binder.
    return (Relationships) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] { Relationships.class });
  }
}
