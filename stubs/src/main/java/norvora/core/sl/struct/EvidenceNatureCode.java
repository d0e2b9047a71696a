/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceNatureCode.
 */
package norvora.core.sl.struct;

/**
 * Details of the EvidenceNatureCode.
 */
public final class EvidenceNatureCode extends
  norvora.util.type.struct.Struct<EvidenceNatureCode> {

  /**
   * The evidence nature.
   */
  public String evidenceNature = "";

  private static final long serialVersionUID = -1117690476L;

}
