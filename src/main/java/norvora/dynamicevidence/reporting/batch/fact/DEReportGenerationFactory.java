/*
 * Supplies the DEReportGeneration interface: it returns the instance ProcessFactory holds for it,
 * or else builds one from this concrete subclass of the abstract impl class.
 */
package norvora.dynamicevidence.reporting.batch.fact;

import norvora.dynamicevidence.reporting.batch.impl.DEReportGeneration;
import norvora.util.internal.ProcessFactory;

/**
  * Factory instance creator for interface
  * norvora.dynamicevidence.reporting.batch.intf.DEReportGeneration
  *
  */
public final class DEReportGenerationFactory extends DEReportGeneration {
  private DEReportGenerationFactory(){}

  /**
   * The first call initialises the superclass, whose static block parses the chunk size and wait
   * settings, so a non-numeric setting fails here.
   */
  public static
  norvora.dynamicevidence.reporting.batch.intf.DEReportGeneration
   newInstance()
  {
    norvora.dynamicevidence.reporting.batch.intf.DEReportGeneration result = (
     norvora.dynamicevidence.reporting.batch.intf.DEReportGeneration)
     ProcessFactory.getInstance(
       norvora.dynamicevidence.reporting.batch.intf.DEReportGeneration.class);
    if( result == null) {
      result = (
        norvora.dynamicevidence.reporting.batch.intf.DEReportGeneration)
        ProcessFactory.useInstance(new DEReportGenerationFactory());
    }
    return result;
  }
}
