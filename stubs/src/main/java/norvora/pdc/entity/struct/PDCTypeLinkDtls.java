/*
 * Stand-in for the platform's class norvora.pdc.entity.struct.PDCTypeLinkDtls.
 */
package norvora.pdc.entity.struct;

/**
 * A link between a participant data case type and its code.
 */
public final class PDCTypeLinkDtls
  extends norvora.util.type.struct.Struct<PDCTypeLinkDtls> {

  private static final long serialVersionUID = 4002360166L;

  /**
   * The ID of the participant data case type.
   */
  public long pdcTypeID = 0;

  /**
   * The type's code, of the code table ParticipantDataCaseType.
   */
  public String typeCode = "";
}
