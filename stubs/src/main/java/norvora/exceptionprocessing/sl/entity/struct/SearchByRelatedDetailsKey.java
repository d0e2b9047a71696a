/*
 * Stand-in for the platform's class norvora.exceptionprocessing.sl.entity.struct.SearchByRelatedDetailsKey.
 */
package norvora.exceptionprocessing.sl.entity.struct;

/**
 * The key of the offline exceptions of a record with a status.
 */
public final class SearchByRelatedDetailsKey
  extends norvora.util.type.struct.Struct<SearchByRelatedDetailsKey> {

  private static final long serialVersionUID = 3420439178L;

  /**
   * The ID of the record the exceptions relate to.
   */
  public long relatedID = 0;

  /**
   * The kind of record the exceptions relate to.
   */
  public String relatedType = "";

  /**
   * The exceptions' status, of the code table ExceptionProcessingStatus.
   */
  public String status = "";
}
