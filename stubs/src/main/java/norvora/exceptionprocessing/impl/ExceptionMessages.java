/*
 * Stand-in for the platform's class norvora.exceptionprocessing.impl.ExceptionMessages.
 */
package norvora.exceptionprocessing.impl;

/**
 * A message of an offline exception, named by the exception creator of its
 * catalogue and the message's name.
 */
public class ExceptionMessages implements ExceptionMessagesIntf {

  private final String exceptionCreatorName;

  private final String messageName;

  /**
   * Names a message.
   *
   * @param exceptionCreatorName the class name of the catalogue's exception
   *          creator, e.g. norvora.x.message.impl.CATALOGUEExceptionCreator.
   * @param messageName the message's name in its catalogue.
   */
  public ExceptionMessages(final String exceptionCreatorName,
    final String messageName) {

    this.exceptionCreatorName = exceptionCreatorName;
    this.messageName = messageName;
  }

  @Override
  public String getExceptionCreatorName() {
    return exceptionCreatorName;
  }

  @Override
  public String getMessageName() {
    return messageName;
  }
}
