/*
 * Stand-in for the platform's class norvora.exceptionprocessing.impl.ExceptionMessagesIntf.
 */
package norvora.exceptionprocessing.impl;

/**
 * A message of an offline exception, named by the exception creator of its
 * catalogue and the message's name.
 */
public interface ExceptionMessagesIntf {

  /**
   * @return the class name of the catalogue's exception creator.
   */
  String getExceptionCreatorName();

  /**
   * @return the message's name in its catalogue.
   */
  String getMessageName();
}
