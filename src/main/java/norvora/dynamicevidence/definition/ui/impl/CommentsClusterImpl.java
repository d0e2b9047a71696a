/*
 * JAXB-bound data object for a CommentsCluster element, laid out like AddressClusterImpl: title,
 * description and online help are child elements, page flags are attributes, and one StandardField
 * element holds the single field. The difference is layout. There is no numberOfColumns attribute,
 * and the column count is fixed at one rather than the ClusterCommon default of two. unmarshal
 * turns an XML string into an instance for ClusterCommon callers.
 */
package norvora.dynamicevidence.definition.ui.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CommentsCluster")
public class CommentsClusterImpl implements CommentsCluster {

  private LocalizableText title;

  private LocalizableText description;

  /**
   * Flags start true, so an omitted attribute leaves the cluster shown on the create, modify and
   * view pages.
   */
  private boolean isOnCreatePage = true;

  private boolean isOnModifyPage = true;

  private boolean isOnViewPage = true;

  private StandardField field;

  private LocalizableText help;

  public void setHelp(LocalizableText help) {

    this.help = help;
  }

  @Override
  @XmlElement(name = "OnlineText", type = HelpImpl.class)
  public LocalizableText getHelp() {

    return help;
  }

  @Override
  public int getLabelWidth() {

    // Fixed label width.
    return 40;
  }

  @Override
  @XmlElement(name = "Title", type = TitleImpl.class)
  public LocalizableText getTitle() {

    return title;
  }

  public void setTitle(LocalizableText title) {

    this.title = title;
  }

  @Override
  @XmlElement(name = "Description", type = DescriptionImpl.class)
  public LocalizableText getDescription() {

    return description;
  }

  public void setDescription(LocalizableText description) {

    this.description = description;
  }

  @Override
  @XmlAttribute(name = "isOnCreatePage")
  public boolean isOnCreatePage() {

    return isOnCreatePage;
  }

  public void setOnCreatePage(boolean isOnCreatePage) {

    this.isOnCreatePage = isOnCreatePage;
  }

  @Override
  @XmlAttribute(name = "isOnModifyPage")
  public boolean isOnModifyPage() {

    return isOnModifyPage;
  }

  public void setOnModifyPage(boolean isOnModifyPage) {

    this.isOnModifyPage = isOnModifyPage;
  }

  @Override
  @XmlAttribute(name = "isOnViewPage")
  public boolean isOnViewPage() {

    return isOnViewPage;
  }

  public void setOnViewPage(boolean isOnViewPage) {

    this.isOnViewPage = isOnViewPage;
  }

  @Override
  @XmlElement(name = "StandardField", type = StandardFieldImpl.class)
  public StandardField getField() {

    return field;
  }

  public void setField(StandardField field) {

    this.field = field;
  }

  @Override
  public ClusterCategory getClusterCategory() {

    // Fixed tag marking this as a comments cluster for code that holds only a ClusterCommon.
    return ClusterCategory.COMMENTS_CLUSTER;
  }

  @Override
  public List<FieldCommon> getFields() {

    // Builds a new one-element list per call. An unset field shows up as a null entry, not as an
    // empty list.
    List<FieldCommon> result = new ArrayList<FieldCommon>();
    result.add(field);
    return result;
  }

  /**
   * Not stored or bound to XML; always one column.
   */
  @Override
  public int getNumberOfColumns() {

    return 1;
  }

  /**
   * Parses the string with CommentsClusterImpl as the sole bound class and casts the result to
   * that class.
   */
  public static CommentsClusterImpl unmarshal(String xml) throws AppException {

    return (CommentsClusterImpl) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] {
        CommentsClusterImpl.class
      });
  }

}
