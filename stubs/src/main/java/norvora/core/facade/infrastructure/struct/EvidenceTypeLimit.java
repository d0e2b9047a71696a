/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.EvidenceTypeLimit.
 */
package norvora.core.facade.infrastructure.struct;

/**
 * Details of the EvidenceTypeLimit.
 */
public final class EvidenceTypeLimit extends
  norvora.util.type.struct.Struct<EvidenceTypeLimit> {

  /**
   * The limit.
   */
  public int limit = 0;

  private static final long serialVersionUID = 682347372L;

}
