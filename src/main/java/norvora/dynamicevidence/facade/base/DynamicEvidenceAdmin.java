package norvora.dynamicevidence.facade.base;

/**
 * This facade is used to expose evidence type definitions.
 */
public abstract class DynamicEvidenceAdmin implements
    norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin {

}
