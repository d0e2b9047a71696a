/*
 * Stand-in for the platform's class norvora.core.sl.struct.CountAutoEndDateEvidenceKey.
 */
package norvora.core.sl.struct;

/**
 * Details of the CountAutoEndDateEvidenceKey.
 */
public final class CountAutoEndDateEvidenceKey extends
  norvora.util.type.struct.Struct<CountAutoEndDateEvidenceKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  private static final long serialVersionUID = 1109411150L;

}
