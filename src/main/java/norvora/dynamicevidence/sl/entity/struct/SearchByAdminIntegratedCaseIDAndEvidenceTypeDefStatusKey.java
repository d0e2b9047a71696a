package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence types with a status that are not linked to an admin integrated case.
 */
public final class SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey extends
  norvora.util.type.struct.Struct<SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey> {

  /**
   * The record status of the evidence types.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * The admin integrated case the evidence types are not linked to.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long adminIntegratedCaseID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 552487298L;

}
