package norvora.dynamicevidence.reporting.batch.base;

/**
  * Base class for impl/BatchCaseExtraction
  */
public abstract class BatchCaseExtraction implements norvora.dynamicevidence.reporting.batch.intf.BatchCaseExtraction {

}
