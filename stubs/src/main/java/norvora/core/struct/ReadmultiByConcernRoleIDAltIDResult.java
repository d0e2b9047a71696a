/*
 * Stand-in for the platform's class norvora.core.struct.ReadmultiByConcernRoleIDAltIDResult.
 */
package norvora.core.struct;

/**
 * Details of the ReadmultiByConcernRoleIDAltIDResult.
 */
public final class ReadmultiByConcernRoleIDAltIDResult extends
  norvora.util.type.struct.Struct<ReadmultiByConcernRoleIDAltIDResult> {

  /**
   * The details.
   */
  public final AlternateIDRMDtlsList details = new AlternateIDRMDtlsList();

  private static final long serialVersionUID = 1411148579L;

}
