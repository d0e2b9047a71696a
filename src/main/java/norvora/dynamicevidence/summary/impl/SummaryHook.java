package norvora.dynamicevidence.summary.impl;

/**
 * This interface needs to be implemented to provide the information needed by
 * the Dynamic Summary to be rendered in the List Page.
 * 
 * 
 */
public interface SummaryHook {

  /**
   * Hook classes are created reflectively and so need an accessible no-argument constructor.
   */
  public SummaryResult calculateSummaryInformation(long evidenceID);
}
