package norvora.dynamicevidence.sl.base;

/**
 * Service layer that allows the cancellation of an evidence type.
 */
public abstract class CancelDynamicEvidence implements norvora.dynamicevidence.sl.intf.CancelDynamicEvidence {
}
