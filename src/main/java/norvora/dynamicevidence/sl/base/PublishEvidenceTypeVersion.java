package norvora.dynamicevidence.sl.base;

/**
 * Service layer that allows the publication of an evidence type.
 */
public abstract class PublishEvidenceTypeVersion implements norvora.dynamicevidence.sl.intf.PublishEvidenceTypeVersion{
}
