/*
 * Stand-in for the platform's class norvora.pdc.entity.struct.PDCTypeKey.
 */
package norvora.pdc.entity.struct;

/**
 * The code of a participant data case type.
 */
public final class PDCTypeKey
  extends norvora.util.type.struct.Struct<PDCTypeKey> {

  private static final long serialVersionUID = 1230520407L;

  /**
   * The type's code, of the code table ParticipantDataCaseType.
   */
  public String typeCode = "";
}
