package norvora.dynamicevidence.reporting.batch.base;

/**
  * Base class for impl/DEReportGeneration
  */
public abstract class DEReportGeneration implements norvora.dynamicevidence.reporting.batch.intf.DEReportGeneration {

}
