package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * details for creating a version of an Evidence Type.
 */
public final class CreateEvidenceTypeVersionDetails extends Struct<CreateEvidenceTypeVersionDetails> {

  /** Unique identifier of the Evidence Type Definition. */

  @DomainDefinitionAnnotation(main="INTERNAL_ID" ,mandatory=false,base="INTERNAL_ID")
  public long evidenceTypeDefID = 0;
  
  /** The effective from date */
  @DomainDefinitionAnnotation(main="NORVORA_DATE" ,mandatory=false,base="NORVORA_DATE")
  public Date effectiveFromDate = Date.kZeroDate;

  /** The XML metadata */
  @DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_XML_METADATA" ,mandatory=false,base="DYNAMIC_EVIDENCE_XML_METADATA")
  public String xmlMetadata ="";


  /** For serialization */
  private static final long serialVersionUID = 1504889781L;
}
