/*
 * Gives typed access to a rules RuleObject that holds a summary, reading each field by a fixed
 * attribute name and casting the value to Date, Message, Boolean or String.
 */
package norvora.dynamicevidence.summary.impl;

import norvora.creole.execution.RuleObject;
import norvora.creole.value.Message;
import norvora.util.type.Date;

public class SummaryRuleObjectWrapper {

  private final RuleObject ruleObject;

  SummaryRuleObjectWrapper(RuleObject summaryRuleObject) {

    ruleObject = summaryRuleObject;
  }

  RuleObject getRuleObject() {

    return ruleObject;
  }

  Date startDate() {

    return (Date) getRuleObject().getAttributeValue("startDate").getValue();

  }

  Date endDate() {

    return (Date) getRuleObject().getAttributeValue("endDate").getValue();
  }

  Message summary() {

    return (Message) getRuleObject().getAttributeValue("summary").getValue();
  }

  /**
   * The availability flag is consulted only when the date itself is non-null; a null date returns
   * false directly.
   */
  boolean isEndDateAvailable() {

    if (endDate() != null) {
      return (Boolean) getRuleObject().getAttributeValue("isEndDateAvailable")
        .getValue();
    } else {
      return false;
    }
  }

  /**
   * Same rule as isEndDateAvailable, applied to the start date.
   */
  public boolean isStartDateAvailable() {

    if (startDate() != null) {
      return (Boolean) getRuleObject().getAttributeValue("isStartDateAvailable")
        .getValue();
    } else {
      return false;
    }
  }

  String participantDetails() {

    return (String) getRuleObject().getAttributeValue("participantDetails")
      .getValue();
  }
}
