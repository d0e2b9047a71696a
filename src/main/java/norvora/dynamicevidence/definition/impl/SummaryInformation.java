/*
 * Gives access to a single summary expression.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.summary.impl.SummaryExpression;

public interface SummaryInformation {

  SummaryExpression getSummaryExpression();
}
