/*
 * Stand-in for the platform's class norvora.core.sl.struct.EvidenceTypeDefinitionDtlsList.
 */
package norvora.core.sl.struct;

import norvora.util.type.ValueList;

/**
 * Details of the EvidenceTypeDefinitionDtlsList.
 */
public final class EvidenceTypeDefinitionDtlsList extends
  norvora.util.type.struct.Struct<EvidenceTypeDefinitionDtlsList> {

  /**
   * The list items.
   */
  public final ValueList<EvidenceTypeDefinitionDtls> dtls =
    new ValueList<>(EvidenceTypeDefinitionDtls.class);

  private static final long serialVersionUID = -859383688L;

}
