/*
 * Supplies the BatchCaseExtraction interface: it returns the instance ProcessFactory already holds
 * for that interface, or else builds a new object of this subclass of the impl class.
 */
package norvora.dynamicevidence.reporting.batch.fact;

import norvora.dynamicevidence.reporting.batch.impl.BatchCaseExtraction;
import norvora.util.internal.ProcessFactory;

/**
  * Factory instance creator for interface
  * norvora.dynamicevidence.reporting.batch.intf.BatchCaseExtraction
  *
  */
public final class BatchCaseExtractionFactory extends BatchCaseExtraction {
  private BatchCaseExtractionFactory(){}

  public static
  norvora.dynamicevidence.reporting.batch.intf.BatchCaseExtraction
   newInstance()
  {
    norvora.dynamicevidence.reporting.batch.intf.BatchCaseExtraction result = (
     norvora.dynamicevidence.reporting.batch.intf.BatchCaseExtraction)
     ProcessFactory.getInstance(
       norvora.dynamicevidence.reporting.batch.intf.BatchCaseExtraction.class);
    // On null, a fresh object goes through useInstance, and the caller gets the value useInstance
    // returns, not the new object itself.
    if( result == null) {
      result = (
        norvora.dynamicevidence.reporting.batch.intf.BatchCaseExtraction)
        ProcessFactory.useInstance(new BatchCaseExtractionFactory());
    }
    return result;
  }
}
