/*
 * Stand-in for the platform's class norvora.pdc.entity.struct.PDCTypeLinkKey.
 */
package norvora.pdc.entity.struct;

/**
 * The key of a link between a participant data case type and its code.
 */
public final class PDCTypeLinkKey
  extends norvora.util.type.struct.Struct<PDCTypeLinkKey> {

  private static final long serialVersionUID = 3145251473L;

  /**
   * The ID of the participant data case type.
   */
  public long pdcTypeID = 0;
}
