/*
 * Groups EvidenceTypeVersionDefDtls records into one struct, so several evidence type version
 * definitions can be passed or returned as a single value.
 */
package norvora.dynamicevidence.sl.entity.struct;

/**
 * Details of the EvidenceTypeVersionDef returned as ValueList.
 */
public final class EvidenceTypeVersionDefDtlsList extends
  norvora.util.type.struct.Struct<EvidenceTypeVersionDefDtlsList> {

  /**
   * Final, so the list object stays the same for the struct's life.
   */
  public final norvora.util.type.ValueList<EvidenceTypeVersionDefDtls> dtls = new norvora.util.type.ValueList<>(
    EvidenceTypeVersionDefDtls.class);

  /**
   * For serialization
   */
  private static final long serialVersionUID = -825477973L;

}
