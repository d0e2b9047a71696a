/*
 * Abstract base that implements the maintenance facade interface without adding members.
 */
package norvora.dynamicevidence.facade.base;

public abstract class DynamicEvidenceMaintenance implements
    norvora.dynamicevidence.facade.intf.DynamicEvidenceMaintenance {

}
