/*
 * Stand-in for the platform's class norvora.core.struct.EmploymentReadMultiDtlsList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EmploymentReadMultiDtlsList.
 */
public final class EmploymentReadMultiDtlsList extends
  norvora.util.type.struct.Struct<EmploymentReadMultiDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<EmploymentReadMultiDtls> dtls =
    new ValueList<>(EmploymentReadMultiDtls.class);

  private static final long serialVersionUID = -1636246697L;

}
