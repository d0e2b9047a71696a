/*
 * Stand-in for the platform's class norvora.codetable.DynamicEvidenceExceptionRelatedType.
 */
package norvora.codetable;

/**
 * Code table DynamicEvidenceExceptionRelatedType: the kinds of record an offline exception of dynamic evidence relates to.
 */
public final class DynamicEvidenceExceptionRelatedType {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "DynamicEvidenceExceptionRelatedType";

  /**
   * Dynamic Evidence.
   */
  public static final String DYNAMICEVIDENCE = "DERT1";

  private DynamicEvidenceExceptionRelatedType() {
  }
}
