/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceTypeCode.
 */
package norvora.core.sl.struct;

/**
 * Details of the EvidenceTypeCode.
 */
public final class EvidenceTypeCode extends
  norvora.util.type.struct.Struct<EvidenceTypeCode> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = 424498066L;

}
