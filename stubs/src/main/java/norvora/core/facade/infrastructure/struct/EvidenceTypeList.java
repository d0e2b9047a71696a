/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.EvidenceTypeList.
 */
package norvora.core.facade.infrastructure.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EvidenceTypeList.
 */
public final class EvidenceTypeList extends
  norvora.util.type.struct.Struct<EvidenceTypeList> {

  /**
   * The list items.
   */
  public final ValueList<EvidenceTypeDetails> dtls =
    new ValueList<>(EvidenceTypeDetails.class);

  private static final long serialVersionUID = 291426668L;

}
