/*
 * Groups EvidenceTypeDefDtls records into one struct, so a set of evidence type definitions moves
 * as a single value.
 */
package norvora.dynamicevidence.sl.entity.struct;

/**
 * Details of the EvidenceTypeDefDtlsList.
 */
public final class EvidenceTypeDefDtlsList extends
  norvora.util.type.struct.Struct<EvidenceTypeDefDtlsList> {

  /**
   * Final, so this list object is never replaced; only its contents can change.
   */
  public final norvora.util.type.ValueList<EvidenceTypeDefDtls> dtls = new norvora.util.type.ValueList<>(
    EvidenceTypeDefDtls.class);

  /**
   * For serialization
   */
  private static final long serialVersionUID = -13273485L;

}
