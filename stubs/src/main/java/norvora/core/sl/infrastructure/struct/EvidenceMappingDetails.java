/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidenceMappingDetails.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the EvidenceMappingDetails.
 */
public final class EvidenceMappingDetails extends
  norvora.util.type.struct.Struct<EvidenceMappingDetails> {

  /**
   * The evidence mapping configured ind.
   */
  public boolean evidenceMappingConfiguredInd = false;

  private static final long serialVersionUID = -112369260L;

}
