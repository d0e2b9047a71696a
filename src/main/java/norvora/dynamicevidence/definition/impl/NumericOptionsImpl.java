package norvora.dynamicevidence.definition.impl;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class is used to store variation data from a numeric type evidence
 * type attribute.
 */
@XmlRootElement(name = "NumericOptions")
public class NumericOptionsImpl implements NumericOptions {

  /**
   * The minimum value allowed, as written in the metadata.
   */
  private String minValue;

  /**
   * The maximum value allowed, as written in the metadata.
   */
  private String maxValue;

  /**
   * Boolean property to indicate the numeric data is to be compressed after
   * input.
   */
  private boolean compressSpaces;

  /**
   * Boolean property to indicate the numeric data is to have the white space
   * trimmed from the left.
   */
  private boolean trimLeadingSpaces;

  /**
   * Boolean property to indicate the numeric data is to have white space
   * removed from the right.
   */
  private boolean trimTrailingSpaces;

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "minValue")
  public String getMinValue() {

    return minValue;
  }

  /**
   * Sets the minimum value allowed.
   *
   * @param minValue The minimum value.
   */
  public void setMinValue(final String minValue) {

    this.minValue = minValue;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "maxValue")
  public String getMaxValue() {

    return maxValue;
  }

  /**
   * Sets the maximum value allowed.
   *
   * @param maxValue The maximum value.
   */
  public void setMaxValue(final String maxValue) {

    this.maxValue = maxValue;
  }

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.NumericOptions#isCompressSpaces()
   */
  @Override
  @XmlAttribute(name = "compressSpaces")
  public boolean isCompressSpaces() {

    return compressSpaces;
  }

  /**
   * Sets whether the numeric data is to be compressed after input.
   *
   * @param compressSpaces true if it is to be compressed.
   */
  public void setCompressSpaces(final boolean compressSpaces) {

    this.compressSpaces = compressSpaces;
  }

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.NumericOptions#isTrimLeadingSpaces()
   */
  @Override
  @XmlAttribute(name = "trimLeadingSpaces")
  public boolean isTrimLeadingSpaces() {

    return trimLeadingSpaces;
  }

  /**
   * Sets whether the numeric data is to have the white space trimmed from
   * the left.
   *
   * @param trimLeadingSpaces true if it is to be trimmed.
   */
  public void setTrimLeadingSpaces(final boolean trimLeadingSpaces) {

    this.trimLeadingSpaces = trimLeadingSpaces;
  }

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.NumericOptions#isTrimTrailingSpaces()
   */
  @Override
  @XmlAttribute(name = "trimTrailingSpaces")
  public boolean isTrimTrailingSpaces() {

    return trimTrailingSpaces;
  }

  /**
   * Sets whether the numeric data is to have the white space trimmed from
   * the right.
   *
   * @param trimTrailingSpaces true if it is to be trimmed.
   */
  public void setTrimTrailingSpaces(final boolean trimTrailingSpaces) {

    this.trimTrailingSpaces = trimTrailingSpaces;
  }
}
