package norvora.dynamicevidence.definition.ui.impl;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * StandardClusterField is a wrapper in the form of:
 * <pre>
 * &lt;StandardClusterField&gt;
 *   &lt;StandardField /&gt;
 * &lt;/StandardClusterField&gt;
 * </pre>
 *
 * The content of the element must be one from the following list:
 * <pre>
 * -&lt;StandardField&gt;
 * -&lt;SkipField&gt;
 * -&lt;LabelField&gt;
 * </pre>
 */

@XmlRootElement(name = "StandardClusterField")
public class StandardClusterWrapper {


  private FieldCommon field;

  /**
   * The child element name selects the concrete class. A child with any other name is not bound,
   * and field stays null.
   */
  @XmlElements({
    @XmlElement(
      name = "StandardField",
      type = StandardFieldImpl.class),
    @XmlElement(
      name = "SkipField",
      type = SkipFieldImpl.class),
    @XmlElement(
      name = "LabelField",
      type = LabelFieldImpl.class)
  })
  public FieldCommon getField() {
    return field;
  }

  public void setField(FieldCommon field) {
    this.field = field;
  }

}
