package norvora.dynamicevidence.definition.ui.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Binds the StandardCluster element. Its fields come from StandardClusterField wrappers, each
 * holding one StandardField, SkipField or LabelField, kept in document order.
 */
@XmlRootElement(name = "StandardCluster")
public class StandardClusterImpl implements StandardCluster {

  private LocalizableText title;
  private LocalizableText description;
  /**
   * Default to true, so an omitted attribute keeps the cluster on that page.
   */
  private boolean isOnCreatePage = true;
  private boolean isOnModifyPage = true;
  private boolean isOnViewPage = true;
  /**
   * Used when numberOfColumns or labelWidth is absent. The other clusters fix their label width at
   * 40.
   */
  private int numberOfColumns = 2;
  private int labelWidth = 45;
  private LocalizableText help;
  /**
   * Starts empty, so a cluster without StandardClusterField elements yields an empty field list.
   */
  private List<StandardClusterWrapper> wrappers =
    new ArrayList<StandardClusterWrapper>();

  public void setWrappers(List<StandardClusterWrapper> wrappers) {
    this.wrappers = wrappers;
  }

  /**
   * Each StandardClusterField element becomes one wrapper, in document order.
   */
  @XmlElements(@XmlElement(name = "StandardClusterField", type = StandardClusterWrapper.class))
  public List<StandardClusterWrapper> getWrappers() {
    return wrappers;
  }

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
   * Whether or not the cluster should appear in the
   * create page.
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
   * Set whether or not the cluster appears in the create
   * page.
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
   * Set whether or not the cluster appears in the modify
   * page.
   *
   * @param isOnModifyPage if set to <code>true</code>, cluster will
   *        be added to the modify page.
   */
  public void setOnModifyPage(boolean isOnModifyPage) {

    this.isOnModifyPage = isOnModifyPage;

  }

  /**
   * Whether or not the cluster should appear in the view
   * page.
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
   * The number of columns for this cluster.
   *
   * @return the numberOfColumns
   */
  @Override
  @XmlAttribute(name = "numberOfColumns")
  public int getNumberOfColumns() {
    return numberOfColumns;
  }

  /**
   *
   * @param numberOfColumns the numberOfColumns to set
   */
  public void setNumberOfColumns(int numberOfColumns) {
    this.numberOfColumns = numberOfColumns;
  }

  /**
   * @return the labelWidth
   */
  @Override
  @XmlAttribute(name = "labelWidth")
  public int getLabelWidth() {
    return labelWidth;
  }

  /**
   *
   * @param labelWidth the labelWidth to set
   */
  public void setLabelWidth(int labelWidth) {
    this.labelWidth = labelWidth;
  }

  /**
   * Collects the fields held by the cluster's wrappers.
   *
   * @return the fields
   */
  @Override
  @XmlTransient
  public List<FieldCommon> getFields() {
    // Built fresh on each call, with one entry per wrapper in the same order. A wrapper without a
    // recognised child contributes null. wrappers must not be null here.
    List<FieldCommon> fields = new ArrayList<FieldCommon>();
    for (StandardClusterWrapper wrapper : getWrappers()) {
      fields.add(wrapper.getField());
    }
    return fields;
  }

  /**
   *
   * @return the category
   */
  @Override
  public ClusterCategory getClusterCategory() {
    return ClusterCategory.STANDARD_CLUSTER;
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

  /**
   * Unmarshals XML string to StandardClusterImpl.
   *
   * @param xml the XML to unmarshal
   *
   * @throws AppException Xml unmarshalling exception
   *
   * @return StandardClusterImpl object
   */
  public static StandardClusterImpl unmarshal(final String xml)
    throws AppException {

    // The cast expects a StandardCluster root element.
    return (StandardClusterImpl) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] { StandardClusterImpl.class });

  }

}
