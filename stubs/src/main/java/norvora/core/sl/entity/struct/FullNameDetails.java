/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.FullNameDetails.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the FullNameDetails.
 */
public final class FullNameDetails extends
  norvora.util.type.struct.Struct<FullNameDetails> {

  /**
   * The full name.
   */
  public String fullName = "";

  private static final long serialVersionUID = 304007023L;

}
