/*
 * Stand-in for the platform's class norvora.core.sl.struct.SearchCaseParticipantDetailsList.
 */
package norvora.core.sl.struct;

import norvora.util.type.ValueList;

/**
 * Details of the SearchCaseParticipantDetailsList.
 */
public final class SearchCaseParticipantDetailsList extends
  norvora.util.type.struct.Struct<SearchCaseParticipantDetailsList> {

  /**
   * The search case participant details.
   */
  public final ValueList<SearchCaseParticipantDetails> searchCaseParticipantDetails =
    new ValueList<>(SearchCaseParticipantDetails.class);

  private static final long serialVersionUID = 1019610141L;

}
