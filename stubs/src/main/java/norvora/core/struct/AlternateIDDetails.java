/*
 * Stand-in for the platform's class norvora.core.struct.AlternateIDDetails.
 */
package norvora.core.struct;

/**
 * Details of the AlternateIDDetails.
 */
public final class AlternateIDDetails extends
  norvora.util.type.struct.Struct<AlternateIDDetails> {

  /**
   * The concern role alternate ID.
   */
  public long concernRoleAlternateID = 0;

  /**
   * The concern role ID.
   */
  public long concernRoleID = 0;

  /**
   * The alternate ID.
   */
  public String alternateID = "";

  /**
   * The type code.
   */
  public String typeCode = "";

  /**
   * The primary alternate ind.
   */
  public boolean primaryAlternateInd = false;

  /**
   * The status code.
   */
  public String statusCode = "";

  /**
   * The version no.
   */
  public int versionNo = 0;

  private static final long serialVersionUID = 122680615L;

}
