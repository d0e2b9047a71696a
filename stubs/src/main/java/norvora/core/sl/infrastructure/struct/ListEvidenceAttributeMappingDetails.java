/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ListEvidenceAttributeMappingDetails.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the ListEvidenceAttributeMappingDetails.
 */
public final class ListEvidenceAttributeMappingDetails extends
  norvora.util.type.struct.Struct<ListEvidenceAttributeMappingDetails> {

  /**
   * The list items.
   */
  public final ValueList<EvidenceAttributeMappingDetails> dtls =
    new ValueList<>(EvidenceAttributeMappingDetails.class);

  private static final long serialVersionUID = 910399726L;

}
