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
 * \brief Implementation of {@link UserInterface} and root element of the User Interface definition.
 *
 *  The presence of this element, and all of its required elements and attributes,
 *  vary based on the configuration items used in the user interface pages.
 */
@XmlRootElement(name="UserInterface")
public class UserInterfaceImpl implements UserInterface {

  // List of {@link ClusterWrapper}
  private List<ClusterWrapper> wrappers = new ArrayList<ClusterWrapper>();

  // Create/Modify width of the dialog
  private int createDialogWidth, modifyDialogWidth;

  // List of help elements for evidence pages
  private LocalizableText createHelp, modifyHelp, viewHelp;
  private final List<LocalizableText> helpContent = new ArrayList<LocalizableText>();

  /**
   * Returns the list of {@link ClusterWrapper}
   *
   * @return list of clusters
   */
  @XmlElement(name = "Cluster")
  public List<ClusterWrapper> getWrappers() {
    // The live list is returned, not a copy, so changes made through it change this definition.
    return wrappers;
  }

  /**
   * Sets the list of {@link ClusterWrapper}
   *
   * @param wrappers list of cluster wrapper
   */
  public void setWrappers(List<ClusterWrapper> wrappers) {
    // A null list makes getClustersList throw a NullPointerException.
    this.wrappers = wrappers;
  }

  /**
   * Returns the list of {@link ClusterCommon} held by the cluster wrappers.
   * This list is not bound to XML.
   *
   * @return List of {@link ClusterCommon} in this user interface definition.
   */
  @Override
  @XmlTransient
  public List<ClusterCommon> getClustersList() {
    // A new list is built on each call, with one entry per wrapper in wrapper order, so adding to
    // it leaves the wrappers unchanged.
    List<ClusterCommon> clusters = new ArrayList<ClusterCommon>();
    for (ClusterWrapper wrapper : getWrappers()) {
      clusters.add(wrapper.getCluster());
    }
    return clusters;
  }

  /**
   * Returns the createDialogWidth attribute.
   *
   * @return the createDialogWidth attribute for the user interface.
   */
  @Override
  @XmlAttribute(name = "createDialogWidth")
  public int getCreateDialogWidth() {
    // When the attribute is absent from the XML, this stays 0, the default of a primitive int. The
    // same holds for modifyDialogWidth.
    return createDialogWidth;
  }

  /**
   * Returns the modifyDialogWidth attribute.
   *
   * @return the modifyDialogWidth attribute for the user interface.
   */
  @Override
  @XmlAttribute(name = "modifyDialogWidth")
  public int getModifyDialogWidth() {
    return modifyDialogWidth;
  }

  /**
   * Set the createDialogWidth attribute.
   *
   * @param createDialogWidth
   *          the createDialogWidth attribute for the user interface.
   */
  public void setCreateDialogWidth(int createDialogWidth) {
    this.createDialogWidth = createDialogWidth;
  }

  /**
   * Set the modifyDialogWidth attribute.
   *
   * @param modifyDialogWidth
   *          the modifyDialogWidth attribute for the user interface.
   */
  public void setModifyDialogWidth(int modifyDialogWidth) {
    this.modifyDialogWidth = modifyDialogWidth;
  }

  /**
   * Returns the help element for create evidence pages containing localizable text.
   *
   * @return the help element for create evidence pages
   */
  @Override
  @XmlElement(name = "createHelp", type = HelpImpl.class)
  public LocalizableText getCreateHelp() {
    // Unmarshalling creates a HelpImpl for this element. The value is null when the element is
    // absent, and the same holds for modifyHelp and viewHelp.
    return createHelp;
  }

  /**
   * Set the help element for create evidence pages.
   *
   * @param help
   *          Localizable text for create evidence pages
   */
  public void setCreateHelp(LocalizableText help) {
    createHelp = help;
  }

  /**
   * Returns the help element for modify evidence pages containing localizable text.
   *
   * @return the help element for modify evidence pages
   */
  @Override
  @XmlElement(name = "modifyHelp", type = HelpImpl.class)
  public LocalizableText getModifyHelp() {
    return modifyHelp;
  }

  /**
   * Set the help element for modify evidence pages.
   *
   * @param help
   *          Localizable text for modify evidence pages
   */
  public void setModifyHelp(LocalizableText help) {
    modifyHelp = help;
  }

  /**
   * Returns the help element for view evidence pages containing localizable text.
   *
   * @return the help element for view evidence pages
   */
  @Override
  @XmlElement(name = "viewHelp", type = HelpImpl.class)
  public LocalizableText getViewHelp() {
    return viewHelp;
  }

  /**
   * Set the help element for view evidence pages.
   *
   * @param help
   *          Localizable text for view evidence pages
   */
  public void setViewHelp(LocalizableText help) {
    viewHelp = help;
  }

  /**
   * Unmarshal a user interface definition from a string.
   *
   * @param str
   *          the string to unmarshal.
   * @return The {@link UserInterface} object read.
   * @throws AppException
   *           May be thrown if an error occurs.
   */
  public static UserInterface unmarshal(final String str) throws AppException {
    // Only UserInterfaceImpl is registered, so the root element must be UserInterface, and the
    // cast relies on that. A null string makes the StringReader constructor throw a
    // NullPointerException.
    return (UserInterface) XMLBinding.unmarshal(new StringReader(str),
      new Class[] {UserInterfaceImpl.class});
  }

}
