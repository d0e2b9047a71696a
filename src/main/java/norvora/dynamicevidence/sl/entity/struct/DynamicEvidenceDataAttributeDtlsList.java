package norvora.dynamicevidence.sl.entity.struct;

/**
 * Details of the DynamicEvideceDataAttributes returned as a ValueList.
 */
public final class DynamicEvidenceDataAttributeDtlsList extends
  norvora.util.type.struct.Struct<DynamicEvidenceDataAttributeDtlsList> {

  /**
   * Final and created empty, so callers add or clear entries rather than assigning a new list.
   */
  public final norvora.util.type.ValueList<DynamicEvidenceDataAttributeDtls> dtls = new norvora.util.type.ValueList<>(
    DynamicEvidenceDataAttributeDtls.class);

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1227422697L;

}
