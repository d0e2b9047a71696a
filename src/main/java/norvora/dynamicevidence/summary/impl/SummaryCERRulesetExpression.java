package norvora.dynamicevidence.summary.impl;

import com.google.inject.Inject;

import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.value.Message;
import norvora.dynamicevidence.cer.impl.DynamicEvidenceRuleObjectFactory;
import norvora.dynamicevidence.cer.impl.DynamicEvidenceRuleObjectStorage;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.Set;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Calculate the summary information rendered in a list defined in a CER
 * ruleset.
 * 
 * 
 */
@XmlRootElement(name = "SummaryRuleset")
public class SummaryCERRulesetExpression implements SummaryExpression {

  // The name of the summary Ruleset to execute
  private String ruleSetName;

  /**
   * This field is filled by the constructor's injectMembers call. JAXB builds this class through
   * the no-argument constructor, not through Guice.
   */
  @Inject
  private RuleSetManager ruleSetManager;

  public SummaryCERRulesetExpression() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public SummaryResult evaluate(long evidenceID) {
    // Each call builds a new session and rule object, so no calculated values are shared between
    // evidence records.
    RuleObject summaryRuleObject = getSummaryRuleObject(evidenceID);

    // Wrap the summary rule object and calculate the summary information.
    SummaryRuleObjectWrapper summaryRuleObjectWrapper = new SummaryRuleObjectWrapper(
      summaryRuleObject);

    SummaryResult summaryResult = new SummaryResult();

    summaryResult.setStartDate(summaryRuleObjectWrapper.startDate());
    summaryResult.setEndDate(summaryRuleObjectWrapper.endDate());
    summaryResult
      .setParticipantName(summaryRuleObjectWrapper.participantDetails());

    summaryResult
      .setStartDateAvailable(summaryRuleObjectWrapper.isStartDateAvailable());
    summaryResult
      .setEndDateAvailable(summaryRuleObjectWrapper.isEndDateAvailable());

    Message summaryMsg = summaryRuleObjectWrapper.summary();
    // A null summary message gives an empty string. Otherwise the message is rendered in the
    // current transaction's program locale.
    String summary = summaryMsg != null
      ? summaryMsg
        .toLocale(ProgramLocale.parseLocale(TransactionInfo.getProgramLocale()))
      : "";
    summaryResult.setSummary(summary);

    return summaryResult;
  }

  /**
   * This needs ruleSetName to name a ruleset with a concrete subclass of AbstractEvidenceSummary.
   * If several subclasses exist, the one chosen depends on the set's iteration order.
   */
  private RuleObject getSummaryRuleObject(long evidenceID) {
    // get the rule set
    RuleSet summaryRuleset = ruleSetManager.readRuleSet(ruleSetName);

    RuleClass abstractSummaryClass = getAbstractSummaryRuleClass();

    // walk the classes in the ruleset and pick the first one that is a
    // subclass of the abstract one but not the abstract one itself
    Set<? extends RuleClass> classes = summaryRuleset.classes();
    RuleClass summaryRuleClass = null;
    for (RuleClass ruleClass : classes) {
      if (!ruleClass.equals(abstractSummaryClass)
        && abstractSummaryClass.isAssignableFrom(ruleClass)) {
        summaryRuleClass = ruleClass;

        // just return the first one found
        break;
      }
    }

    // This is reached when the ruleset holds only the abstract class or unrelated classes.
    if (summaryRuleClass == null)
      throw new AppRuntimeException(
        new Exception("No Summary Rule Class found for this evidence"));

    // create session and rule object for this rule class
    Session session = Session_Factory.getFactory().newInstance(
      new RecalculationsProhibited(),
      DynamicEvidenceRuleObjectStorage.newInstance());

    // The session prohibits recalculations.
    RuleObject summaryRuleObject = session.createRuleObject(summaryRuleClass);

    // get the evidence rule object. Specify the evidence rule object for the
    // summary rule object
    RuleObject evidence = DynamicEvidenceRuleObjectFactory.newInstance(session,
      evidenceID);
    // The summary class must declare an attribute named "evidence". It is tied to the evidence
    // rule object for evidenceID.
    summaryRuleObject.getAttributeValue("evidence").specifyValue(evidence);
    return summaryRuleObject;
  }

  /**
   * The AbstractEvidenceSummary class is responsible for defining the
   * signature of a Summary.
   * 
   * This method will return the "AbstractEvidenceSummary" rule class from the
   * "EvidenceSummaryRuleSet" ruleset.
   * 
   * @return returns the "AbstractEvidenceSummary" rule class.
   */
  private RuleClass getAbstractSummaryRuleClass() {
    // The ruleset name and class name are fixed. Every summary ruleset is matched against this one
    // abstract class.
    RuleSet ruleSet = ruleSetManager.readRuleSet("EvidenceSummaryRuleSet");
    return ruleSet.findClass("AbstractEvidenceSummary");
  }

  public void setRuleSetName(String name) {
    ruleSetName = name;
  }

  @XmlAttribute(name = "ruleSetName")
  public String getRuleSetName() {
    return ruleSetName;
  }

}
