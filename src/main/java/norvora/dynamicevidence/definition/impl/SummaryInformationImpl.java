/*
 * Binds the SummaryInformation XML element to one summary expression, whose concrete class depends
 * on the name of the child element.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.summary.impl.SummaryCERRulesetExpression;
import norvora.dynamicevidence.summary.impl.SummaryExpression;
import norvora.dynamicevidence.summary.impl.SummaryHookExpression;
import norvora.dynamicevidence.summary.impl.SummaryMappingExpression;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SummaryInformation")
public class SummaryInformationImpl implements SummaryInformation {

  /**
   * Null when none of the three child elements is present.
   */
  private SummaryExpression summaryExpression;

  public void setSummaryExpression(
    final SummaryExpression summaryExpression) {

    this.summaryExpression = summaryExpression;

  }

  /**
   * The child element name picks the class: SummaryMapping, SummaryRuleset or SummaryHook map to
   * the mapping, ruleset or hook expression. When marshalling, the element name follows the stored
   * object's class.
   */
  @Override
  @XmlElements({
    @XmlElement(name = "SummaryMapping",
      type = SummaryMappingExpression.class),
    @XmlElement(name = "SummaryRuleset",
      type = SummaryCERRulesetExpression.class),
    @XmlElement(name = "SummaryHook", type = SummaryHookExpression.class) })
  public SummaryExpression getSummaryExpression() {

    return summaryExpression;
  }
}
