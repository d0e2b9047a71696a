/*
 * Stand-in for the platform's class norvora.pdc.entity.struct.PDCTypeKeyList.
 */
package norvora.pdc.entity.struct;

/**
 * A list of participant data case type codes.
 */
public final class PDCTypeKeyList
  extends norvora.util.type.struct.Struct<PDCTypeKeyList> {

  private static final long serialVersionUID = 3218654101L;

  /**
   * The codes.
   */
  public final norvora.util.type.ValueList<PDCTypeKey> dtlsList =
    new norvora.util.type.ValueList<>(PDCTypeKey.class);
}
