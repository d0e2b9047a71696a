/*
 * Stand-in for the platform's class norvora.core.sl.struct.NameAndAgeDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the NameAndAgeDetails.
 */
public final class NameAndAgeDetails extends
  norvora.util.type.struct.Struct<NameAndAgeDetails> {

  /**
   * The name and age.
   */
  public String nameAndAge = "";

  private static final long serialVersionUID = -365178093L;

}
