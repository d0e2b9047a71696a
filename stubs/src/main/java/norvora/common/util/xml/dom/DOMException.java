/*
 * Stand-in for the platform's class norvora.common.util.xml.dom.DOMException.
 */
package norvora.common.util.xml.dom;

/**
 * A failure to parse or query an XML document.
 */
public class DOMException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the failure from its cause.
   *
   * @param cause the cause.
   */
  public DOMException(final Throwable cause) {
    super(cause);
  }
}
