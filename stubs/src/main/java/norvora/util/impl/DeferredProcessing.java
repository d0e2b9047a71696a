/*
 * Stand-in for the platform's class norvora.util.impl.DeferredProcessing.
 */
package norvora.util.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import norvora.util.deferredprocessing.impl.DPCallback;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.UniqueID;

/**
 * Runs deferred processes in this server, each once the transaction that
 * started it has committed and in a transaction of its own, as the user who
 * started it; where the process fails, its work is undone and its error
 * handler runs in a further transaction.
 */
public abstract class DeferredProcessing implements
  norvora.util.intf.DeferredProcessing {

  /**
   * The prefix of the settings that name the operation of each process.
   */
  public static final String kProcessSettingPrefix = "norvora.dp.process.";

  private static final String kTicketKeySet = "DPTICKET";

  @Override
  public void startProcess(final String processName, final long instDataID,
    final String errorHandlerClassName) throws AppException,
    InformationalException {

    final String setting = kProcessSettingPrefix + processName;
    final String operation = Configuration.getProperty(setting);

    if (operation == null || operation.lastIndexOf('.') < 0) {
      throw new AppException(INFRASTRUCTURE.ID_DP_PROCESS_UNKNOWN).arg(
        processName).arg(setting);
    }
    final long ticketID = UniqueID.nextUniqueID(kTicketKeySet);
    final String user = TransactionInfo.getProgramUser();

    TransactionInfo.runAfterCommit(() -> run(processName, operation,
      ticketID, instDataID, errorHandlerClassName, user));
  }

  private static void run(final String processName, final String operation,
    final long ticketID, final long instDataID,
    final String errorHandlerClassName, final String user) {

    boolean success = false;

    TransactionInfo.begin(user);
    try {
      invoke(operation, ticketID, instDataID);
      TransactionInfo.getInformationalManager().failOperation();
      success = true;
    } catch (final Exception e) {
      Trace.kTopLevelLogger.error("Deferred process " + processName + " ("
        + instDataID + ") failed", e);
    } finally {
      TransactionInfo.end(success);
    }
    if (!success && errorHandlerClassName != null
      && !errorHandlerClassName.isEmpty()) {
      handleError(processName, instDataID, errorHandlerClassName, user);
    }
  }

  private static void invoke(final String operation, final long ticketID,
    final long instDataID) throws Exception {

    final int dot = operation.lastIndexOf('.');
    final Method newInstance = Class.forName(operation.substring(0, dot))
      .getMethod("newInstance");
    final Method process = newInstance.getReturnType().getMethod(operation
      .substring(dot + 1), long.class, long.class, boolean.class);

    try {
      process.invoke(newInstance.invoke(null), ticketID, instDataID, false);
    } catch (final InvocationTargetException e) {
      if (e.getCause() instanceof Exception) {
        throw (Exception) e.getCause();
      }
      throw e;
    }
  }

  private static void handleError(final String processName,
    final long instDataID, final String errorHandlerClassName,
    final String user) {

    boolean success = false;

    TransactionInfo.begin(user);
    try {
      final DPCallback handler = (DPCallback) Class.forName(
        errorHandlerClassName).getDeclaredConstructor().newInstance();

      handler.dpHandleError(processName, instDataID);
      TransactionInfo.getInformationalManager().failOperation();
      success = true;
    } catch (final Exception e) {
      Trace.kTopLevelLogger.error("Error handler " + errorHandlerClassName
        + " of deferred process " + processName + " (" + instDataID
        + ") failed", e);
    } finally {
      TransactionInfo.end(success);
    }
  }
}
