/*
 * Stand-in for the platform's class norvora.core.struct.AlternateIDRMDtlsList.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the AlternateIDRMDtlsList.
 */
public final class AlternateIDRMDtlsList extends
  norvora.util.type.struct.Struct<AlternateIDRMDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<AlternateIDRMDtls> dtls =
    new ValueList<>(AlternateIDRMDtls.class);

  private static final long serialVersionUID = -535763167L;

}
