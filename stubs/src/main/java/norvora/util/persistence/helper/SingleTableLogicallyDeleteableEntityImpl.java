/*
 * Stand-in for the platform's class norvora.util.persistence.helper.SingleTableLogicallyDeleteableEntityImpl.
 */
package norvora.util.persistence.helper;

import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * An entity kept in one record whose record is canceled, by its record status,
 * rather than removed.
 *
 * @param <D> the details struct of the record, which has a recordStatus.
 */
public abstract class SingleTableLogicallyDeleteableEntityImpl<D> extends
  SingleTableEntityImpl<D> implements LogicallyDeleteable {

  @Override
  public void cancel(final int versionNo) throws InformationalException {

    try {
      getDtls().getClass().getField("recordStatus").set(getDtls(),
        RECORDSTATUS.CANCELLED);
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
    modify(versionNo);
  }

  @Override
  public RECORDSTATUSEntry getLifecycleState() {

    try {
      return RECORDSTATUSEntry.get((String) getDtls().getClass().getField(
        "recordStatus").get(getDtls()));
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }
}
