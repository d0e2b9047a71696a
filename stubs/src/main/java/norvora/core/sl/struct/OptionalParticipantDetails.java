/*
 * Stand-in for the platform's class norvora.core.sl.struct.OptionalParticipantDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the OptionalParticipantDetails.
 */
public final class OptionalParticipantDetails extends
  norvora.util.type.struct.Struct<OptionalParticipantDetails> {

  /**
   * The display add participant cluster.
   */
  public boolean displayAddParticipantCluster = false;

  /**
   * The display participant link.
   */
  public boolean displayParticipantLink = false;

  private static final long serialVersionUID = -1115772790L;

}
