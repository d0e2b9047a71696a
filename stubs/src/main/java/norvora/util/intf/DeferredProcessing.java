/*
 * Stand-in for the platform's interface norvora.util.intf.DeferredProcessing.
 */
package norvora.util.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Starts deferred processes: work that runs after the transaction that
 * started it has committed, in a transaction of its own.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DeferredProcessing {

  /**
   * Starts a deferred process once the current transaction has committed.
   * The process is the operation that the setting
   * norvora.dp.process.&lt;processName&gt; names, written
   * &lt;factory class&gt;.&lt;operation&gt;: the factory's newInstance()
   * gives the process object, whose operation is called with a ticket
   * number, the instance data identifier and false.
   *
   * @param processName the process's name.
   * @param instDataID the identifier of the data the process works on.
   * @param errorHandlerClassName the {@link
   * norvora.util.deferredprocessing.impl.DPCallback} class that handles a
   * failure, or "" for none.
   * @throws AppException ID_DP_PROCESS_UNKNOWN where no operation is set for
   * the process.
   * @throws InformationalException where the process cannot be started.
   */
  void startProcess(String processName, long instDataID,
    String errorHandlerClassName) throws AppException, InformationalException;
}
