package norvora.dynamicevidence.sl.entity.struct;

/**
 * Holds a list of AdminICEvidenceTypeDefLinkDtls struct's
 */
public final class AdminICEvidenceTypeDefLinkDtlsList extends
  norvora.util.type.struct.Struct<AdminICEvidenceTypeDefLinkDtlsList> {

  /**
   * A list of AdminICEvidenceTypeDefLinkDtls objects
   * 
   * Field mandatory: false
   * Struct mandatory: false
   */
  public final norvora.util.type.ValueList<AdminICEvidenceTypeDefLinkDtls> dtls = new norvora.util.type.ValueList<AdminICEvidenceTypeDefLinkDtls>(
    AdminICEvidenceTypeDefLinkDtls.class);

  /**
   * dtls is final, so the list object never changes for the life of the struct; callers add to it
   * and read from it instead of replacing it.
   */
  private static final long serialVersionUID = -251015971L;

}
