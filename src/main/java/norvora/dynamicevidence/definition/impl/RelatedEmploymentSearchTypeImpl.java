/*
 * Holds one employment search type as a raw role code, read from the XML code attribute, and turns
 * it into a role codetable entry on request.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "EmpCPSearchType")
public class RelatedEmploymentSearchTypeImpl
  implements
    RelatedEmploymentSearchType {

  private String empSearchType = "";

  /*
   * {@inheritDoc}
   */
  @Override
  public CASEPARTICIPANTROLETYPEEntry getTypeCode() {

    // A null, empty or all-whitespace code yields null with no codetable lookup; the lookup itself
    // uses the untrimmed string.
    if ((empSearchType != null) && (empSearchType.trim().length() > 0)) {
      return CASEPARTICIPANTROLETYPEEntry.get(empSearchType);
    }
    return null;
  }

  /*
   * {@inheritDoc}
   */
  @Override
  public void setTypeCodeXml(final String empSearchType) {

    this.empSearchType = empSearchType;
  }
  
  @XmlAttribute(name = "code")
  public String getTypeCodeXml() {
    
    return this.empSearchType;
  }
}
