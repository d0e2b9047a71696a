/*
 * Supplies the DEReportGenerationStream interface: it returns the instance ProcessFactory holds
 * for it, or else builds one from this concrete subclass of the abstract impl class.
 */
package norvora.dynamicevidence.reporting.batch.fact;

import norvora.dynamicevidence.reporting.batch.impl.DEReportGenerationStream;
import norvora.util.internal.ProcessFactory;

/**
  * Factory instance creator for interface
  * norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream
  *
  */
public final class DEReportGenerationStreamFactory extends DEReportGenerationStream {
  private DEReportGenerationStreamFactory(){}

  public static
  norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream
   newInstance()
  {
    norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream result = (
     norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream)
     ProcessFactory.getInstance(
       norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream.class);
    if( result == null) {
      // Building the object runs the superclass constructor, which injects its Guice members and
      // copies DEReportGeneration.kChunkSize, loading that class's configured settings if they are
      // not yet loaded.
      result = (
        norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream)
        ProcessFactory.useInstance(new DEReportGenerationStreamFactory());
    }
    return result;
  }
}
