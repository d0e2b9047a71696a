/*
 * Maps an XML Summary element onto one summary resource plus an ordered list of parameter entries,
 * each bound by JAXB through the getters and setters below.
 */
package norvora.dynamicevidence.summary.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Provides a container for evidence summary information and resources.
 *
 */
@XmlRootElement(name = "Summary")
public class SummaryContainerImpl {

  private SummaryResourceImpl summaryResource;

  /**
   * Package-private and starts as an empty list, so the getter returns null only if the setter was
   * given null.
   */
  List<ResourceParameterContainer> parameters = new ArrayList<ResourceParameterContainer>();

  @XmlElement(name = "parameter", type = ResourceParameterContainer.class)
  public List<ResourceParameterContainer> getParameters() {
    return this.parameters;
  }

  public void setParameters(List<ResourceParameterContainer> parameters) {
    this.parameters = parameters;
  }

  @XmlElement(name = "SummaryResource", type = SummaryResourceImpl.class)
  public SummaryResourceImpl getSummaryResource() {
    return this.summaryResource;
  }

  public void setSummaryResource(SummaryResourceImpl summaryResource) {
    this.summaryResource = summaryResource;
  }
}
