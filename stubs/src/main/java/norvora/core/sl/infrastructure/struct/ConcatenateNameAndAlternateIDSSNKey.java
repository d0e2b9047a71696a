/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNKey.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ConcatenateNameAndAlternateIDSSNKey.
 */
public final class ConcatenateNameAndAlternateIDSSNKey extends
  norvora.util.type.struct.Struct<ConcatenateNameAndAlternateIDSSNKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The case participant role ID.
   */
  public long caseParticipantRoleID = 0;

  /**
   * The name.
   */
  public String name = "";

  /**
   * The status.
   */
  public String status = "";

  /**
   * The type.
   */
  public String type = "";

  private static final long serialVersionUID = -1903789468L;

}
