/*
 * Stand-in for the platform's class norvora.core.intf.UniqueID.
 */
package norvora.core.intf;

import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Gives the identifiers of new records.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface UniqueID {

  /**
   * Returns an identifier no other call gives.
   *
   * @return the identifier.
   */
  long getNextID();
}
