/*
 * Stand-in for the platform's class norvora.common.util.xml.dom.Document.
 */
package norvora.common.util.xml.dom;

/**
 * A parsed XML document.
 */
public class Document {

  private final org.w3c.dom.Document document;

  /**
   * Wraps a W3C document.
   *
   * @param document the document.
   */
  public Document(final org.w3c.dom.Document document) {
    this.document = document;
  }

  /**
   * @return the W3C document.
   */
  public org.w3c.dom.Document getDOMDocument() {
    return document;
  }
}
