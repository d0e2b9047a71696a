/*
 * Stand-in for the platform's class norvora.core.sl.struct.SearchCaseParticipantDetailsKey.
 */
package norvora.core.sl.struct;

/**
 * Details of the SearchCaseParticipantDetailsKey.
 */
public final class SearchCaseParticipantDetailsKey extends
  norvora.util.type.struct.Struct<SearchCaseParticipantDetailsKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The case participant type list.
   */
  public String caseParticipantTypeList = "";

  private static final long serialVersionUID = -2086335263L;

}
