package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Element providing the setup of "Connect" elements,
 * used in link elements.
 *
 */
public class Connect implements PageElement {

  private final String source;
  private final String target;

  /**
   * Fallback for whichever of sName and tName is still null when the XML is built.
   */
  private String name = Constants.Page;
  private String sName;
  private String tName;
  private String srcExtendedPath;
  private String targetExtendedPath;

  // Whether the source and target elements are written
  private boolean useSource = true;
  private boolean useTarget = true;

  // Used when the source and target names are the same
  public Connect(String param) {

    // Same property name on both sides; the names fall back to name.
    this.source = param;
    this.target = param;
  }

  public Connect(String source, String target) {

    this.source = source;
    this.target = target;
  }

  /**
   * Initialize the source, target and name properties.
   * 
   * @param source The source of the Connect element
   * @param target The target of the Connect element
   * @param name The name of the Connect element
   */
  public Connect(String source, String target, String name) {

    this.source = source;
    this.target = target;
    this.name = name;
  }

  /**
   * Overloaded constructor allowing individual names for source/target
   */
  public Connect(String source, String target, String sName, String tName) {

    // name keeps its default here, so a null sName or tName still falls back to it.
    this.source = source;
    this.target = target;
    this.sName = sName;
    this.tName = tName;
  }

  /**
   * Set the extended path attribute within the source element.
   * 
   * @param extendedPath
   */
  public void setSrcExtendedPath(String extendedPath) {

    // Only written when useSource is true.
    this.srcExtendedPath = extendedPath;
  }

  /**
   * Set the extended path attribute within the target element.
   *
   * @param extendedPath
   */
  public void setTargetExtendedPath(String extendedPath) {

    // Only written when useTarget is true.
    this.targetExtendedPath = extendedPath;
  }

  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {

    // Each call builds a fresh element; only the name fallback changes this object's state.
    Element connect = doc.createElement(Constants.Connect);

    // The fallback is written back into the fields, so it persists for later calls.
    if (sName == null) {
      sName = name;
    }

    if (tName == null) {
      tName = name;
    }

    // With useSource false, neither the source element nor its extended path is written.
    if (useSource) {
      Element sourceElement = doc.createElement(Constants.Source);
      // Set the extended path before setting the property attribute
      if (srcExtendedPath != null) {
        sourceElement.setAttribute(Constants.ExtendedPath, srcExtendedPath);
      }
      sourceElement.setAttribute(Constants.Property, source);
      sourceElement.setAttribute(Constants.Name, sName);
      connect.appendChild(sourceElement);
    }

    // Only set the target when it is required
    if (useTarget) {
      Element targetElement = doc.createElement(Constants.Target);

      // Set the extended path before setting the property attribute
      if (targetExtendedPath != null) {
        targetElement.setAttribute(Constants.ExtendedPath, targetExtendedPath);
      }
      targetElement.setAttribute(Constants.Property, target);
      targetElement.setAttribute(Constants.Name, tName);
      connect.appendChild(targetElement);
    }

    return connect;
  }

  // Set whether the source element should be included or not
  public void setUseSource(boolean useSource) {

    this.useSource = useSource;
  }

  // Set whether the target element should be included or not
  public void setUseTarget(boolean useTarget) {

    this.useTarget = useTarget;
  }

}
