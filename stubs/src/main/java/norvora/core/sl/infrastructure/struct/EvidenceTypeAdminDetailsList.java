/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetailsList.
 */
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EvidenceTypeAdminDetailsList.
 */
public final class EvidenceTypeAdminDetailsList extends
  norvora.util.type.struct.Struct<EvidenceTypeAdminDetailsList> {

  /**
   * The list items.
   */
  public final ValueList<EvidenceTypeAdminDetails> dtls =
    new ValueList<>(EvidenceTypeAdminDetails.class);

  private static final long serialVersionUID = -706609356L;

}
