/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.BusinessObjectSummaryList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the BusinessObjectSummaryList.
 */
public final class BusinessObjectSummaryList extends
  norvora.util.type.struct.Struct<BusinessObjectSummaryList> {

  /**
   * The list items.
   */
  public final ValueList<BusinessObjectSummary> dtls =
    new ValueList<>(BusinessObjectSummary.class);

  private static final long serialVersionUID = -59165695L;

}
