package norvora.dynamicevidence.sl.base;

/**
 * Service layer that allows the activation of an individual evidence dynamic type version.
 */
public abstract class ActivateDynamicEvidence implements norvora.dynamicevidence.sl.intf.ActivateDynamicEvidence {
}
