/*
 * Stand-in for the platform's class norvora.creole.value.XmlMessage.
 */
package norvora.creole.value;

import java.util.Locale;

/**
 * A message whose text is a piece of XML, the same in every locale.
 */
public final class XmlMessage implements Message {

  private final String xml;

  /**
   * Creates the message.
   *
   * @param xml the XML text.
   */
  public XmlMessage(final String xml) {
    this.xml = xml;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toLocale(final Locale locale) {
    return xml;
  }

  /**
   * @return the XML text.
   */
  @Override
  public String toString() {
    return xml;
  }
}
