/*
 * Groups PDCEvidenceTypeDefLinkDtls records into one struct, so a set of PDC evidence type links
 * moves as a single value.
 */
package norvora.dynamicevidence.sl.entity.struct;

/**
 * List of PDCEvidenceTypeDefLink details.
 */
public final class PDCEvidenceTypeDefLinkDtlsList extends
  norvora.util.type.struct.Struct<PDCEvidenceTypeDefLinkDtlsList> {

  /**
   * Final; the element class is given when the list is built.
   */
  public final norvora.util.type.ValueList<PDCEvidenceTypeDefLinkDtls> dtls = new norvora.util.type.ValueList<>(
    PDCEvidenceTypeDefLinkDtls.class);

  /**
   * For serialization
   */
  private static final long serialVersionUID = -82619078L;

}
