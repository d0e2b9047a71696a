/*
 * Stand-in for the platform's class norvora.core.sl.struct.SearchCaseParticipantDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the SearchCaseParticipantDetails.
 */
public final class SearchCaseParticipantDetails extends
  norvora.util.type.struct.Struct<SearchCaseParticipantDetails> {

  /**
   * The case participant role ID.
   */
  public long caseParticipantRoleID = 0;

  /**
   * The name.
   */
  public String name = "";

  private static final long serialVersionUID = 1040831362L;

}
