package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the admin integrated case links by admin integrated case and evidence type status.
 */
public final class SearchByAdminICAndEvidenceTypeStatusKey extends
  norvora.util.type.struct.Struct<SearchByAdminICAndEvidenceTypeStatusKey> {

  /**
   * The admin integrated case the evidence types are linked to.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long adminIntegratedCaseID = 0;

  /**
   * The record status of the linked evidence types.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = -1656280625L;

}
