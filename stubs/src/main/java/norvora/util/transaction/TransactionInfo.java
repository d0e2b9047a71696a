/*
 * Stand-in for the platform's class norvora.util.transaction.TransactionInfo.
 */
package norvora.util.transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import norvora.util.exception.InformationalManager;
import norvora.util.resources.Configuration;

/**
 * The state of the transaction the current thread runs: its informational
 * manager, user, locale and facade-scope objects, and what runs when it ends.
 */
public final class TransactionInfo {

  /**
   * The user a transaction runs as where none is given.
   */
  public static final String kDefaultUser = Configuration.getProperty(
    "norvora.user", "admin");

  private static final ThreadLocal<TransactionInfo> kCurrent =
    new ThreadLocal<>();

  private final String user;

  private final InformationalManager informationalManager =
    new InformationalManager();

  private final Map<Object, Object> facadeScopeObjects = new HashMap<>();

  private final List<TransactionListener> listeners = new ArrayList<>();

  private final List<Runnable> afterCommit = new ArrayList<>();

  /**
   * What takes part in a transaction's end.
   */
  public interface TransactionListener {

    /**
     * Makes the transaction's work last.
     */
    void commit();

    /**
     * Undoes the transaction's work.
     */
    void rollback();
  }

  private TransactionInfo(final String user) {
    this.user = user;
  }

  private static TransactionInfo current() {

    TransactionInfo info = kCurrent.get();

    if (info == null) {
      info = new TransactionInfo(kDefaultUser);
      kCurrent.set(info);
    }
    return info;
  }

  /**
   * Begins a transaction on this thread, ending none that runs.
   *
   * @param user the user it runs as.
   */
  public static void begin(final String user) {
    kCurrent.set(new TransactionInfo(user));
  }

  /**
   * Ends the thread's transaction: its work lasts where it succeeded and is
   * undone where it failed; after a commit, what was set to run after it runs,
   * each in a transaction of its own.
   *
   * @param success whether the transaction succeeded.
   */
  public static void end(final boolean success) {

    final TransactionInfo info = kCurrent.get();

    kCurrent.remove();
    if (info == null) {
      return;
    }
    for (final TransactionListener listener : info.listeners) {
      if (success) {
        listener.commit();
      } else {
        listener.rollback();
      }
    }
    if (success) {
      for (final Runnable action : info.afterCommit) {
        action.run();
      }
    }
  }

  /**
   * Has a resource take part in the end of the thread's transaction, once.
   *
   * @param listener the resource.
   */
  public static void enlist(final TransactionListener listener) {

    final List<TransactionListener> listeners = current().listeners;

    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /**
   * Sets work to run once the thread's transaction has committed.
   *
   * @param action the work.
   */
  public static void runAfterCommit(final Runnable action) {
    current().afterCommit.add(action);
  }

  /**
   * @return the informational manager of the transaction.
   */
  public static InformationalManager getInformationalManager() {
    return current().informationalManager;
  }

  /**
   * @return the locale of the transaction.
   */
  public static String getProgramLocale() {
    return Configuration.getProperty("norvora.locale", "en");
  }

  /**
   * @return the user the transaction runs as.
   */
  public static String getProgramUser() {
    return current().user;
  }

  /**
   * @return the time zone of the user.
   */
  public static TimeZone getUserTimeZone() {
    return TimeZone.getDefault();
  }

  /**
   * Returns an object kept for the rest of the facade call.
   *
   * @param key its key.
   * @return the object, or null.
   */
  public static Object getFacadeScopeObject(final Object key) {
    return current().facadeScopeObjects.get(key);
  }

  /**
   * Keeps an object for the rest of the facade call.
   *
   * @param key its key.
   * @param value the object.
   */
  public static void setFacadeScopeObject(final Object key,
    final Object value) {
    current().facadeScopeObjects.put(key, value);
  }
}
