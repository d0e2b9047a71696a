package norvora.dynamicevidence.validation.impl;

import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import java.util.LinkedList;

/**
 * Utility class used for managing the multiple fail operation approach. Under
 * this approach, we run multiple validator stacks, and fail with those
 * validation errors that are applicable to the current stack of validators.
 * 
 */
public class MultiFailOperation {

  /**
   * The current type is kept in facade scope under "meoTransactionKey". When nothing is stored
   * there, the type is STANDARD.
   */
  public static enum ValidationType {
    INFRASTRUCTURAL, DYNAMICEVIDENCE, STANDARD, PARTICIPANT, STATICEVIDENCE
  }

  /**
   * Fail operation for any type of validator type: Standard, Infrastructural,
   * Dynamic Evidence types.
   *
   */
  public static void failOperationWithMPO() throws InformationalException {
    final ValidationType vType = getCurrentValidationType();
    // DYNAMICEVIDENCE and STATICEVIDENCE have no case, so for them this call does nothing and
    // recorded errors stay pending.
    switch (vType) {
      case STANDARD:
        // falling through
      case INFRASTRUCTURAL:
        // standard and infrastructural validation fail the operation straight
        // away
        TransactionInfo.getInformationalManager().failOperation();
        break;
      // After this switch, the next call of this method in the same transaction takes the
      // INFRASTRUCTURAL branch and fails the operation.
      case PARTICIPANT:
        // a participant validation failure switches the current validation
        // type to infrastructural instead of failing the operation
        TransactionInfo.setFacadeScopeObject("meoTransactionKey",
          ValidationType.INFRASTRUCTURAL);
        break;
    }

  }

  /**
   * Check for any errors or failures that might be present.
   *
   * @throws InformationalException
   */
  public static void checkForInformationals() throws InformationalException {

    // Only messages under field "" are inspected, which is where the validators here add their
    // errors.
    final LinkedList<InformationalElement> messages = TransactionInfo
      .getInformationalManager()
      .getMessagesForField("");
    for (int i = 0; i < messages.size(); i++) {
      final InformationalElement informational = messages.get(i);
      // Warnings are ignored; any error or fatal error fails the operation.
      if (informational.getInformationalType()
        .equals(InformationalElement.InformationalType.kError)
        || informational.getInformationalType()
          .equals(InformationalElement.InformationalType.kFatalError)) {
        TransactionInfo.getInformationalManager().failOperation();
      }
    }

  }

  public static ValidationType getCurrentValidationType() {

    ValidationType vType = ValidationType.STANDARD;
    final Object vTypeObj = TransactionInfo.getFacadeScopeObject(
      "meoTransactionKey");
    if (vTypeObj != null) {
      // The cast assumes only ValidationType values are stored under this key; any other object
      // throws ClassCastException.
      vType = (ValidationType) vTypeObj;
    }
    return vType;
  }

}
