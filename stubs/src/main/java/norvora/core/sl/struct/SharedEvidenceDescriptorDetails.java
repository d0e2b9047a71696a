/*
 * Stand-in for the platform's class norvora.core.sl.struct.SharedEvidenceDescriptorDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the SharedEvidenceDescriptorDetails.
 */
public final class SharedEvidenceDescriptorDetails extends
  norvora.util.type.struct.Struct<SharedEvidenceDescriptorDetails> {

  private static final long serialVersionUID = -1445110963L;

}
