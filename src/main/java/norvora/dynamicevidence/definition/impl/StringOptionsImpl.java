package norvora.dynamicevidence.definition.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class is used to store variation data from a character type evidence type
 * attribute.
 *
 */
@XmlRootElement(name = "StringOptions")
public class StringOptionsImpl implements StringOptions {

  /**
   * The minimum size allowed for character data.
   */
  private int minSize;

  /**
   * The maximum size allowed for character data.
   */
  private int maxSize;
  
  /**
   * Boolean property to indicate the character data is to be compressed after
   * input.
   */
  private boolean compressSpaces;
  
  /**
   * Boolean property to indicate the character data is to have the white space
   * trimmed from the left.
   */
  private boolean trimLeadingSpaces;
  
  /**
   * Boolean property to indicate the character data is to have white space
   * removed from the right.
   */
  private boolean trimTrailingSpaces;
  
  
  /**
   * Defaults to false when the toUpperCase attribute is absent.
   */
  private boolean toUpperCase;
  
  /**
   * Null when the XML has no patternMatch attribute.
   */
  private String patternMatch;

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.StringOptions#getMinSize()
   */
  @Override
  @XmlAttribute(name = "minSize")
  public int getMinSize() {

    // Stored exactly as read and defaults to 0 when omitted. This class does not compare it with
    // maxSize.
    return minSize;
  }

  public void setMinSize(final int minSize) {

    this.minSize = minSize;
  }
  
  /*
   * @see
   * norvora.dynamicevidence.definition.impl.StringOptions#getMaxSize()
   */
  @Override
  @XmlAttribute(name = "maxSize")
  public int getMaxSize() {

    // Defaults to 0 when the attribute is absent; no range check is made here.
    return maxSize;
  }

  public void setMaxSize(final int maxSize) {

    this.maxSize = maxSize;
  }

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.StringOptions#isCompressSpaces()
   */
  @Override
  @XmlAttribute(name = "compressSpaces")
  public boolean isCompressSpaces() {

    // All boolean options default to false when their attribute is missing.
    return compressSpaces;
  }

  public void setCompressSpaces(final boolean compressSpaces) {

    this.compressSpaces = compressSpaces;
  }

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.StringOptions#isTrimLeadingSpaces()
   */
  @Override
  @XmlAttribute(name = "trimLeadingSpaces")
  public boolean isTrimLeadingSpaces() {

    return trimLeadingSpaces;
  }

  public void setTrimLeadingSpaces(final boolean trimLeadingSpaces) {

    this.trimLeadingSpaces = trimLeadingSpaces;
  }
  
  /*
   * @see
   * norvora.dynamicevidence.definition.impl.StringOptions#isTrimTrailingSpaces()
   */
  @Override
  @XmlAttribute(name = "trimTrailingSpaces")
  public boolean isTrimTrailingSpaces() {

    return trimTrailingSpaces;
  }

  public void setTrimTrailingSpaces(final boolean trimTrailingSpaces) {

    this.trimTrailingSpaces = trimTrailingSpaces;
  }

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.StringOptions#isToUpperCase()
   */
  @Override
  @XmlAttribute(name = "toUpperCase")
  public boolean isToUpperCase() {

    return toUpperCase;
  }

  public void setToUpperCase(final boolean toUpperCase) {

    this.toUpperCase = toUpperCase;
  }

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.StringOptions#getPatternMatch()
   */
  @Override
  @XmlAttribute(name = "patternMatch")
  public String getPatternMatch() {

    // Null when the XML has no patternMatch attribute, so callers must handle a missing pattern.
    return patternMatch;
  }

  public void setPatternMatch(final String patternMatch) {

    this.patternMatch = patternMatch;
  }

  /**
   * Provide object model from XML given the
   * {@link StringOptionsImpl} schema.
   * 
   * @param xml the XML model
   * 
   * @return {@link StringOptionsImpl} representation of the XML
   * 
   * @throws AppException if unable to convert
   */
  public static StringOptionsImpl unmarshal(String xml)
    throws AppException {

    // The root element must be StringOptions. The XML names match the getter annotations above.
    return (StringOptionsImpl) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] { StringOptionsImpl.class });
  }
}
