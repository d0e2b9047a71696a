/*
 * Stand-in for the platform's class norvora.core.fact.UniqueIDFactory.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.type.UniqueID;

/**
 * Creates the process giving the identifiers of new records, from the
 * default key set.
 */
public final class UniqueIDFactory implements norvora.core.intf.UniqueID {

  private UniqueIDFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.intf.UniqueID newInstance() {

    norvora.core.intf.UniqueID result = (norvora.core.intf.UniqueID)
      ProcessFactory.getInstance(norvora.core.intf.UniqueID.class);

    if (result == null) {
      result = (norvora.core.intf.UniqueID) ProcessFactory.useInstance(
        new UniqueIDFactory());
    }
    return result;
  }

  @Override
  public long getNextID() {
    return UniqueID.nextUniqueID();
  }
}
