package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Key structure for read evidence type operation
 * 
 * 
 */
public final class ReadEvidenceTypeKey
  extends norvora.util.type.struct.Struct<ReadEvidenceTypeKey> {

  /**
   * This value is per class. Changing it stops keys serialized earlier from deserializing.
   */
  private static final long serialVersionUID = 999795048L;


  /**
   * Evidence type ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeID = 0L;

  /**
   * Constructs a new empty instance of
   * {@linkplain ReadEvidenceTypeKey} class.
   */
  public ReadEvidenceTypeKey() {
    // evidenceTypeID is 0 until set.
    super();
  }
}
