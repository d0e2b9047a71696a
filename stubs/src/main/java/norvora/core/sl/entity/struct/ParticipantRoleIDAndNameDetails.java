/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the ParticipantRoleIDAndNameDetails.
 */
public final class ParticipantRoleIDAndNameDetails extends
  norvora.util.type.struct.Struct<ParticipantRoleIDAndNameDetails> {

  /**
   * The name.
   */
  public String name = "";

  /**
   * The participant role ID.
   */
  public long participantRoleID = 0;

  private static final long serialVersionUID = -1304595780L;

}
