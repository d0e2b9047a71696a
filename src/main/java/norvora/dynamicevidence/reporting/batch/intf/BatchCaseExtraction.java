package norvora.dynamicevidence.reporting.batch.intf;

import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Process business class for extracting case data in a batch job.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface BatchCaseExtraction {

  /**
   * Processes a single case.
   * 
   * @param key
   *            the case to process
   * @throws AppException
   * @throws InformationalException
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void process(final CaseHeaderKey key)
      throws AppException, InformationalException;

}
