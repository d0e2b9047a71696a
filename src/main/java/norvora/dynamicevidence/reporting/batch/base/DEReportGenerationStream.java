package norvora.dynamicevidence.reporting.batch.base;

/**
  * Base class for impl/DEReportGenerationStream
  */
public abstract class DEReportGenerationStream implements norvora.dynamicevidence.reporting.batch.intf.DEReportGenerationStream {

}
