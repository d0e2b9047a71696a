package norvora.dynamicevidence.definition.ui.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Binds the RelCPCluster element. Display texts, the page flags and the option strings come from
 * the XML. Category, column count and label width are fixed in code. Members the XML never sets
 * stay null or false, except the three page flags.
 */
@XmlRootElement(name = "RelCPCluster")
public class RelCPClusterImpl implements RelCPCluster {

  private LocalizableText title;
  private LocalizableText description;
  private LocalizableText clusterName;
  private LocalizableText labelName;
  private LocalizableText descriptionName;
  private LocalizableText relCpPfx;
  private LocalizableText firstName;
  private LocalizableText secondName;
  private boolean fullCreateParticipant;
  private boolean useSingleName;
  private boolean defaultToBlank;
  private boolean showParticipantTypeFilter;
  /**
   * The page flags default to true, so an omitted isOn...Page attribute keeps the cluster on that
   * page, because JAXB calls no setter for an absent attribute.
   */
  private boolean isOnCreatePage = true;
  private boolean isOnModifyPage = true;
  private boolean isOnViewPage = true;
  private StandardField field;
  private LocalizableText help;
  private boolean enableMultiMemberUpdates;
  /**
   * These hold the raw attribute text. getModifyOption and getSearchOption convert it again on
   * every call.
   */
  private String modifyOptionXml, searchOptionXml;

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
   * @return <code>true</code> if cluster should be included, <code>false</code>
   * otherwise.
   */
  @Override
  @XmlAttribute(name = "isOnCreatePage")
  public boolean isOnCreatePage() {

    return isOnCreatePage;

  }

  /**
   * Set whether or not the cluster appears in the create page.
   *
   * @param isOnCreatePage if set to <code>true</code>, cluster will be added to
   * the create page.
   */
  public void setOnCreatePage(boolean isOnCreatePage) {

    this.isOnCreatePage = isOnCreatePage;

  }

  /**
   * Whether or not the cluster appears in the modify page.
   *
   * @return <code>true</code> if cluster should be included, <code>false </code>
   * otherwise.
   */
  @Override
  @XmlAttribute(name = "isOnModifyPage")
  public boolean isOnModifyPage() {

    return isOnModifyPage;

  }

  /**
   * Set whether or not the cluster appears in the modify page.
   *
   * @param isOnModifyPage if set to <code>true</code>, cluster will be added to
   * the modify page.
   */
  public void setOnModifyPage(boolean isOnModifyPage) {

    this.isOnModifyPage = isOnModifyPage;

  }

  /**
   * Whether or not the cluster should appear in the view page.
   *
   * @return <code>true</code> if cluster should be included, <code>false </code>
   * otherwise.
   */
  @Override
  @XmlAttribute(name = "isOnViewPage")
  public boolean isOnViewPage() {

    return isOnViewPage;

  }

  /**
   * Set whether or not the cluster appears in the view page
   *
   * @param isOnViewPage if set to <code>true</code>, cluster will be added to
   * the view page.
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
    return ClusterCategory.RELATED_CP_CLUSTER;

  }

  /**
   * The cluster name to display at the top of this cluster.
   *
   * @return the clusterName
   */
  @Override
  @XmlElement(name = "ClusterName", type = RelCPClusterNameImpl.class)
  public LocalizableText getClusterName() {

    return clusterName;

  }

  /**
   *
   * @param clusterName to be set
   */
  public void setClusterName(LocalizableText clusterName) {
    this.clusterName = clusterName;
  }

  /**
   *
   * @return the descriptionName
   */
  @Override
  @XmlElement(name = "DescriptionName", type = RelCPDescriptionNameImpl.class)
  public LocalizableText getDescriptionName() {

    return descriptionName;

  }

  /**
   *
   * @return Related cp prefix
   */

  @Override
  @XmlElement(name = "RelCpPfx", type = RelCpPfxImpl.class)
  public LocalizableText getRelCpPfx() {

    return relCpPfx;

  }

  /**
   *
   * @return first name
   */
  @Override
  @XmlElement(name = "FirstName", type = FirstNameImpl.class)
  public LocalizableText getFirstName() {

    return firstName;

  }

  /**
   *
   * @return second name
   */
  @Override
  @XmlElement(name = "SecondName", type = SecondNameImpl.class)
  public LocalizableText getSecondName() {

    return secondName;

  }

  /**
   *
   * @param descriptionName the descriptionName to set
   */

  public void setDescriptionName(LocalizableText descriptionName) {
    this.descriptionName = descriptionName;
  }

  /**
   *
   * @param relPfxName the relPfxName to set
   */
  public void setRelCpPfx(LocalizableText relPfxName) {
    this.relCpPfx = relPfxName;
  }

  /**
   *
   * @param firstName the firstName to set
   */
  public void setFirstName(LocalizableText firstName) {
    this.firstName = firstName;
  }

  /**
   *
   * @param secondName the secondName to set
   */

  public void setSecondName(LocalizableText secondName) {
    this.secondName = secondName;
  }

  /**
   * The label for the participant in a given relationship.
   *
   * @return the labelName
   */
  @Override
  @XmlElement(name = "LabelName", type = RelCPLabelNameImpl.class)
  public LocalizableText getLabelName() {

    return labelName;

  }

  /**
   *
   * @param labelName the labelName to set
   */
  public void setLabelName(LocalizableText labelName) {
    this.labelName = labelName;
  }

  /**
   * Transient so that only the string form, getModifyOptionXml, is bound to the modifyOption
   * attribute.
   */
  @Override
  @XmlTransient
  public ModifyOption getModifyOption() {
    // A missing attribute gives null here and never reaches getEnumValue.
    if (this.getModifyOptionXml() == null) {
      return null;
    }
    return ModifyOption.getEnumValue(this.getModifyOptionXml());
  }

  @XmlAttribute(name = "modifyOption")
  public String getModifyOptionXml() {
    return modifyOptionXml;
  }

  public void setModifyOptionXml(String modifyOptionXml) {
    this.modifyOptionXml = modifyOptionXml;
  }

  @Override
  @XmlTransient
  public SearchOption getSearchOption() {
    // A missing attribute gives null. A present but unmatched value becomes MULTIPLESEARCH through
    // getEnumValue, so null and MULTIPLESEARCH mean different things to callers.
    if (this.getSearchOptionXml() == null) {
      return null;
    }
    return SearchOption.getEnumValue(this.getSearchOptionXml());
  }

  @XmlAttribute(name = "searchOption")
  public String getSearchOptionXml() {
    return searchOptionXml;
  }

  public void setSearchOptionXml(String searchOptionXml) {
    this.searchOptionXml = searchOptionXml;
  }

  @Override
  @XmlAttribute(name = "fullCreateParticipant")
  public boolean isFullCreateParticipant() {

    return fullCreateParticipant;
  }

  /**
   *
   * @param fullCreateParticipant the fullCreateParticipant to set
   */
  public void setFullCreateParticipant(boolean fullCreateParticipant) {
    this.fullCreateParticipant = fullCreateParticipant;
  }

  @Override
  @XmlAttribute(name = "showParticipantTypeFilter")
  public boolean isShowParticipantTypeFilter() {

    return showParticipantTypeFilter;
  }

  /**
   *
   * @param showParticipantTypeFilter the showParticipantTypeFilter to set
   */
  public void setShowParticipantTypeFilter(boolean showParticipantTypeFilter) {
    this.showParticipantTypeFilter = showParticipantTypeFilter;
  }

  @Override
  @XmlAttribute(name = "useSingleName")
  public boolean isUseSingleName() {

    return useSingleName;
  }

  /**
   *
   * @param useSingleName the useSingleName to set
   */
  public void setUseSingleName(boolean useSingleName) {
    this.useSingleName = useSingleName;
  }

  @Override
  @XmlAttribute(name = "defaultToBlank")
  public boolean isDefaultToBlank() {

    return defaultToBlank;
  }

  /**
   *
   * @param defaultToBlank the defaultToBlank to set
   */
  public void setDefaultToBlank(boolean defaultToBlank) {
    this.defaultToBlank = defaultToBlank;
  }

  @Override
  public List<FieldCommon> getFields() {
    List<FieldCommon> result = new ArrayList<FieldCommon>();
    // Always a one-element list. That element is null when no StandardField element was bound.
    result.add(field);
    return result;
  }

  @Override
  public int getNumberOfColumns() {
    // Fixed at two columns, and there is no numberOfColumns attribute for this cluster.
    return 2;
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
    // Fixed label width of 40, not bound to the XML.
    return 40;
  }

  /**
   * The bean property is multiMemberUpdatesEnabled in code but is bound to the
   * enableMultiMemberUpdates attribute. Rename getter and setter together or the binding splits.
   */
  public void setMultiMemberUpdatesEnabled(boolean enableMultiMemberUpdates) {
    this.enableMultiMemberUpdates = enableMultiMemberUpdates;
  }

  @Override
  @XmlAttribute(name = "enableMultiMemberUpdates")
  public boolean isMultiMemberUpdatesEnabled() {
    return this.enableMultiMemberUpdates;
  }

  /**
   * Unmarshals XML string to RelCPClusterImpl.
   *
   * @param xml the XML to unmarshal
   *
   * @throws AppException Xml unmarshalling exception
   *
   * @return RelCPClusterImpl object
   */
  public static RelCPClusterImpl unmarshal(final String xml)
    throws AppException {

    // The cast expects the document root to be a RelCPCluster element.
    return (RelCPClusterImpl) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] { RelCPClusterImpl.class });

  }


}
