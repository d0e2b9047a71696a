/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.PDCEvidenceSearchKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the PDCEvidenceSearchKey.
 */
public final class PDCEvidenceSearchKey extends
  norvora.util.type.struct.Struct<PDCEvidenceSearchKey> {

  /**
   * The record status.
   */
  public String recordStatus = "";

  /**
   * The type code.
   */
  public String typeCode = "";

  private static final long serialVersionUID = 214963006L;

}
