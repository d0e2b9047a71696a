package norvora.dynamicevidence.definition.ui.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Binds the RelatedEmpCluster element around a single StandardField. Unlike RelCPClusterImpl, the
 * column count can come from the XML. The label width stays fixed.
 */
@XmlRootElement(name = "RelatedEmpCluster")
public class RelatedEmploymentClusterImpl implements RelatedEmploymentCluster {

  private LocalizableText title;
  private LocalizableText description;
  /**
   * Default to true, so an omitted attribute keeps the cluster on that page.
   */
  private boolean isOnCreatePage = true;
  private boolean isOnModifyPage = true;
  private boolean isOnViewPage = true;
  private StandardField field;
  /**
   * Used when the numberOfColumns attribute is absent.
   */
  private int numberOfColumns = 2;
  private LocalizableText help;

  /**
   * Gets the title.
   *
   * @return the title
   */
  @Override
  @XmlElement(name = "Title", type = TitleImpl.class)
  public LocalizableText getTitle() {

    return title;

  }

  /**
   * Sets the title.
   *
   * @param title The title.
   */
  public void setTitle(LocalizableText title) {

    this.title = title;

  }

  /**
   * Gets the description.
   *
   * @return the description
   */
  @Override
  @XmlElement(name = "Description", type = DescriptionImpl.class)
  public LocalizableText getDescription() {

    return description;

  }

  /**
   * Sets the description.
   *
   * @param description The description.
   */
  public void setDescription(LocalizableText description) {

    this.description = description;

  }

  /**
   * Whether or not the cluster should appear in the create page.
   *
   * @return <code>true</code> if cluster should be included,
   *         <code>false</code> otherwise.
   */
  @Override
  @XmlAttribute(name = "isOnCreatePage")
  public boolean isOnCreatePage() {

    return isOnCreatePage;

  }

  /**
   * Set whether or not the cluster appears in the create page.
   *
   * @param isOnCreatePage if set to <code>true</code>, cluster will
   *        be added to the create page.
   */
  public void setOnCreatePage(boolean isOnCreatePage) {

    this.isOnCreatePage = isOnCreatePage;

  }

  /**
   * Whether or not the cluster appears in the modify page.
   *
   * @return <code>true</code> if cluster should be included,
   *         <code>false </code> otherwise.
   */
  @Override
  @XmlAttribute(name = "isOnModifyPage")
  public boolean isOnModifyPage() {

    return isOnModifyPage;

  }

  /**
   * Set whether or not the cluster appears in the modify page.
   *
   * @param isOnModifyPage if set to <code>true</code>, cluster will
   *        be added to the modify page.
   */
  public void setOnModifyPage(boolean isOnModifyPage) {

    this.isOnModifyPage = isOnModifyPage;

  }

  /**
   * Whether or not the cluster should appear in the view page.
   *
   * @return <code>true</code> if cluster should be included,
   *         <code>false </code> otherwise.
   */
  @Override
  @XmlAttribute(name = "isOnViewPage")
  public boolean isOnViewPage() {

    return isOnViewPage;

  }

  /**
   * Set whether or not the cluster appears in the view page
   *
   * @param isOnViewPage if set to <code>true</code>, cluster will
   *        be added to the view page.
   */
  public void setOnViewPage(boolean isOnViewPage) {

    this.isOnViewPage = isOnViewPage;

  }

  /**
   *
   * @return field of interest for the cluster
   */
  @Override
  @XmlElement(name = "StandardField", type = StandardFieldImpl.class)
  public StandardField getField() {

    return field;

  }

  /**
   *
   * @param field the field to set
   */
  public void setField(StandardField field) {

    this.field = field;

  }

  /**
   *
   * @return the cluster category
   */
  @Override
  public ClusterCategory getClusterCategory() {

    // Constant category, not read from the XML.
    return ClusterCategory.RELATED_EMP_CLUSTER;

  }

  @Override
  public List<FieldCommon> getFields() {
    List<FieldCommon> result = new ArrayList<FieldCommon>();
    // Always one entry, which is null when no StandardField element was present.
    result.add(field);
    return result;
  }

  @Override
  @XmlAttribute(name = "numberOfColumns")
  public int getNumberOfColumns() {
    return this.numberOfColumns;
  }

  public void setNumberOfColumns(int numberOfColumns) {
    this.numberOfColumns = numberOfColumns;
  }

  /**
   *
   * @param help the help text to set
   */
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
    // Fixed at 40. There is no labelWidth attribute for this cluster.
    return 40;
  }

  /**
   * Unmarshals XML string to RelatedEmploymentClusterImpl.
   *
   * @param xml the XML to unmarshal
   *
   * @throws AppException Xml unmarshalling exception
   *
   * @return RelatedEmploymentClusterImpl object
   */
  public static RelatedEmploymentClusterImpl unmarshal(final String xml)
    throws AppException {

    // The cast expects a RelatedEmpCluster root element.
    return (RelatedEmploymentClusterImpl) XMLBinding.unmarshal(new StringReader(
      xml), new Class[] { RelatedEmploymentClusterImpl.class });

  }
}
