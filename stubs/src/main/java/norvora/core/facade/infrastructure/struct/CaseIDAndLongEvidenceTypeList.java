/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.CaseIDAndLongEvidenceTypeList.
 */
package norvora.core.facade.infrastructure.struct;

/**
 * Details of the CaseIDAndLongEvidenceTypeList.
 */
public final class CaseIDAndLongEvidenceTypeList extends
  norvora.util.type.struct.Struct<CaseIDAndLongEvidenceTypeList> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The evidence type list.
   */
  public String evidenceTypeList = "";

  private static final long serialVersionUID = 1710642392L;

}
