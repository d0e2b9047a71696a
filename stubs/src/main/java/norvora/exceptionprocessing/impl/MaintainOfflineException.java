/*
 * Stand-in for the platform's class norvora.exceptionprocessing.impl.MaintainOfflineException.
 */
package norvora.exceptionprocessing.impl;

import com.google.inject.ImplementedBy;

/**
 * Writes the messages of an offline exception as XML, and reads them back as
 * text.
 */
@ImplementedBy(MaintainOfflineExceptionImpl.class)
public interface MaintainOfflineException {

  /**
   * Adds a message to the exception.
   *
   * @param exception the message.
   */
  void setException(ExceptionMessagesIntf exception);

  /**
   * @return the exception's messages, as XML.
   */
  String getAsXML();

  /**
   * Returns the text of the exception's messages, in the locale of the
   * transaction.
   *
   * @param separator what separates one message from the next.
   * @return the messages' text.
   */
  String getAsString(String separator);
}
