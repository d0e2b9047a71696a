/*
 * Holds a list of WMEvidenceTypeVersionDtls records as one struct value.
 */
package norvora.dynamicevidence.sl.entity.struct;

/**
 * Details of the WMEvidenceTypeVersionDtlsList.
 */
public final class WMEvidenceTypeVersionDtlsList extends
  norvora.util.type.struct.Struct<WMEvidenceTypeVersionDtlsList> {

  /**
   * Final reference: the list's contents can change, but the field cannot be replaced.
   */
  public final norvora.util.type.ValueList<WMEvidenceTypeVersionDtls> dtls = new norvora.util.type.ValueList<>(
    WMEvidenceTypeVersionDtls.class);

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1787377958L;

}
