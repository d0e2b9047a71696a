/*
 * Stand-in for the platform's class norvora.util.exception.InformationalManager.
 */
package norvora.util.exception;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Gathers the errors, warnings and informationals of a transaction and fails
 * the operation where there are errors.
 */
public class InformationalManager {

  private final List<InformationalElement> elements = new ArrayList<>();

  /**
   * Adds a message. A fatal error fails the operation at once.
   *
   * @param message the message.
   * @param fieldName the field it is about, or "".
   * @param type its severity.
   * @throws InformationalException where the message is a fatal error.
   */
  public void addInformationalMsg(final LocalisableString message,
    final String fieldName, final InformationalElement.InformationalType type)
    throws InformationalException {

    elements.add(new InformationalElement(message, fieldName, type));
    if (type == InformationalElement.InformationalType.kFatalError) {
      failOperation();
    }
  }

  /**
   * Adds the message of an application error.
   *
   * @param message the error.
   * @param fieldName the field it is about, or "".
   * @param type its severity.
   * @throws InformationalException where the message is a fatal error.
   */
  public void addInformationalMsg(final AppException message,
    final String fieldName, final InformationalElement.InformationalType type)
    throws InformationalException {

    addInformationalMsg(message.getLocalisableString(), fieldName, type);
  }

  /**
   * Fails the operation where errors have been added: the errors leave the
   * manager in the exception thrown.
   *
   * @throws InformationalException where there are errors.
   */
  public void failOperation() throws InformationalException {

    final List<InformationalElement> errors = new ArrayList<>();

    for (final InformationalElement element : elements) {
      if (isError(element)) {
        errors.add(element);
      }
    }
    if (!errors.isEmpty()) {
      elements.removeAll(errors);
      throw new InformationalException(errors);
    }
  }

  private static boolean isError(final InformationalElement element) {

    return element.getInformationalType()
      == InformationalElement.InformationalType.kError
      || element.getInformationalType()
        == InformationalElement.InformationalType.kFatalError;
  }

  /**
   * Returns the messages about a field.
   *
   * @param fieldName the field, or "" for the messages about none.
   * @return the messages.
   */
  public LinkedList<InformationalElement> getMessagesForField(
    final String fieldName) {

    final LinkedList<InformationalElement> result = new LinkedList<>();

    for (final InformationalElement element : elements) {
      if (element.getFieldName().equals(fieldName)) {
        result.add(element);
      }
    }
    return result;
  }

  /**
   * @return whether any message is held.
   */
  public boolean operationHasInformationals() {
    return !elements.isEmpty();
  }

  /**
   * Returns every message held in an exception, leaving them held.
   *
   * @return the exception.
   */
  public InformationalException obtainInformationalAsException() {
    return new InformationalException(elements);
  }

  /**
   * @return every message held.
   */
  public List<InformationalElement> getElements() {
    return new ArrayList<>(elements);
  }
}
