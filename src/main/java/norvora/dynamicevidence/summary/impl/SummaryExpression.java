/*
 * Contract that turns an evidence ID into a SummaryResult; the ruleset and hook expression classes
 * implement it.
 */
package norvora.dynamicevidence.summary.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface SummaryExpression {
  public SummaryResult evaluate(long evidenceID)
    throws AppException, InformationalException;
}
