/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNDetails.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ConcatenateNameAndAlternateIDSSNDetails.
 */
public final class ConcatenateNameAndAlternateIDSSNDetails extends
  norvora.util.type.struct.Struct<ConcatenateNameAndAlternateIDSSNDetails> {

  /**
   * The name and alternate ID.
   */
  public String nameAndAlternateID = "";

  private static final long serialVersionUID = 1639912344L;

}
