package norvora.dynamicevidence.validation.impl;

import norvora.util.exception.LocalisableString;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the results of dynamic evidence validation.
 */
public class ValidationResult {

  /**
   * Both flags only ever go from false to true. Nothing in this class resets them.
   */
  private boolean hasFailedDateRangeCheck;

  private boolean hasFailedDuplicateAttributeCheck;

  /**
   * The message lists are created once and never replaced. The getters hand out these same lists,
   * not copies.
   */
  private final ArrayList<LocalisableString> dateOverlapMsgs =
    new ArrayList<LocalisableString>();

  private final ArrayList<LocalisableString> duplicateAttributeMsgs =
    new ArrayList<LocalisableString>();

  /** Sets the hasFailedDateRangeCheck flag to true */
  public void setHasFailedDateRangeCheck() {
    hasFailedDateRangeCheck = true;
  }

  /** Sets the hasFailedDuplicateAttributeCheck flag to true */
  public void setHasFailedDuplicateAttributeCheck() {
    hasFailedDuplicateAttributeCheck = true;
  }

  /**
   * Sets the error message for an overlapping date range check in case a message
   * has not been already set with the same error message.
   *
   * @param msg The overlapping date range error message to set
   */
  public void setDateOverlapMessage(final LocalisableString msg) {

    // Get the date overlap message
    final List<LocalisableString> msgs = getDateOverlapMsgs();
    // Duplicates are found by comparing getMessage() text, not object identity. The first message
    // with a given text is kept and later ones are dropped.
    if (!msgs.isEmpty()) {
      for (final LocalisableString m : msgs) {
        if (m.getMessage().equals(msg.getMessage())) {
          // Message has already been set.
          return;
        }
      }
      dateOverlapMsgs.add(msg);
    } else {
      // No message set yet. Use this one.
      dateOverlapMsgs.add(msg);
    }
  }

  /** @return True if the object has failed a date range check */
  public boolean hasFailedDateRangeCheck() {
    return hasFailedDateRangeCheck;
  }

  /** @return True if the DEO fails duplication attribute checks */
  public boolean hasFailedDuplicateAttributeCheck() {
    return hasFailedDuplicateAttributeCheck;
  }

  /**
   * Sets the error message for a duplicate attributes check in case a message
   * has not been already set with the same error message.
   *
   * @param msg The duplicate attribute error message to set
   */
  public void setDuplicateAttributeMessage(final LocalisableString msg) {
    // Get the duplicate attribute message
    final List<LocalisableString> msgs = getDuplicateAttributeMsgs();
    // Same rule as for date overlap messages: equal getMessage() text is stored only once.
    if (!msgs.isEmpty()) {
      for (final LocalisableString m : msgs) {
        if (m.getMessage().equals(msg.getMessage())) {
          // Message has already been set.
          return;
        }
      }
      duplicateAttributeMsgs.add(msg);
    } else {
      // No message set yet. Use this one.
      duplicateAttributeMsgs.add(msg);
    }
  }

  /** @return The date overlap messages */
  public ArrayList<LocalisableString> getDateOverlapMsgs() {
    // Anything a caller adds to this live list skips the duplicate check in setDateOverlapMessage.
    return dateOverlapMsgs;
  }

  /** @return The duplicate attribute messages */
  public ArrayList<LocalisableString> getDuplicateAttributeMsgs() {
    return duplicateAttributeMsgs;
  }
}
