/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.PDCEvidenceTypeKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the PDCEvidenceTypeKey.
 */
public final class PDCEvidenceTypeKey extends
  norvora.util.type.struct.Struct<PDCEvidenceTypeKey> {

  /**
   * The type code.
   */
  public String typeCode = "";

  private static final long serialVersionUID = 17043263L;

}
