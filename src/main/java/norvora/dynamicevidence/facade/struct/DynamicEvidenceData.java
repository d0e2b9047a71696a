package norvora.dynamicevidence.facade.struct;

import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * One dynamic evidence record. data, caseParticipants and employments share the
 * DYNAMIC_EVIDENCE_DATAXML domain, and effectiveDate is a string, not a Date. evidenceId,
 * versionNo and wizardStateID stay 0 until set. The nested caseIDKey, descriptor and multi-select
 * structs are created with the instance, so they are never null on a new object.
 */
public final class DynamicEvidenceData extends Struct<DynamicEvidenceData> {

  /** The evidence data */
 
@DomainDefinitionAnnotation( main="DYNAMIC_EVIDENCE_DATAXML" , mandatory = false, base="DYNAMIC_EVIDENCE_DATAXML")
 
  public String data = "";

  /** The action id */
  @DomainDefinitionAnnotation( main="ACTION_ID_PROPERTY" , mandatory = false, base="ACTION_ID_PROPERTY")


  public String actionId = "";

  /** The case participants XML details */

@DomainDefinitionAnnotation( main="DYNAMIC_EVIDENCE_DATAXML" , mandatory = false, base="DYNAMIC_EVIDENCE_DATAXML")
 
  public String caseParticipants = "";

  /** The effective date of the case participants to be added to the record */

@DomainDefinitionAnnotation( main="DYNAMIC_EVIDENCE_DATA_DATE" , mandatory = false, base="DYNAMIC_EVIDENCE_DATA_DATE")
public String effectiveDate = "";

  /** The evidence Id */
  
@DomainDefinitionAnnotation( main="DYNAMIC_EVIDENCE_ID" , mandatory = false, base="INTERNAL_ID")


  public long evidenceId = 0;

  /** The version number of the evidence */

@DomainDefinitionAnnotation( main="DYNAMIC_EVIDENCE_VERSION" , mandatory = false, base="DYNAMIC_EVIDENCE_VERSION")


  public int versionNo = 0;

  /** The employments XML details */
@DomainDefinitionAnnotation( main="DYNAMIC_EVIDENCE_DATAXML" , mandatory = false, base="DYNAMIC_EVIDENCE_DATAXML")
  public String employments = "";

  /** The wizard state id */
  
@DomainDefinitionAnnotation( main="INTERNAL_ID" , mandatory = false, base="INTERNAL_ID")


  public long wizardStateID = 0;

  /** The case ID. */
  public CaseIDKey caseIDKey = new CaseIDKey();

  /** The evidence descriptor */
 
  public EvidenceDescriptorDetails descriptor = new EvidenceDescriptorDetails();

  /** The evidence selected for a multi-evidence operation */
  public MultiSelectDetails multiOperationEvidenceListOpt = new MultiSelectDetails();

  /** For serialization */
  private static final long serialVersionUID = -1908200158L;
}
