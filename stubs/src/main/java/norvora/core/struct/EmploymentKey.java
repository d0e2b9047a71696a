/*
 * Stand-in for the platform's class norvora.core.struct.EmploymentKey.
 */
package norvora.core.struct;

/**
 * Details of the EmploymentKey.
 */
public final class EmploymentKey extends
  norvora.util.type.struct.Struct<EmploymentKey> {

  /**
   * The employment ID.
   */
  public long employmentID = 0;

  private static final long serialVersionUID = 1711298255L;

}
