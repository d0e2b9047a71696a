/*
 * Stand-in for the platform's class norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionDtls.
 */
package norvora.exceptionprocessing.sl.entity.struct;

/**
 * An error met by processing done offline, kept for the record it relates to.
 */
public final class OfflineExceptionDtls
  extends norvora.util.type.struct.Struct<OfflineExceptionDtls> {

  private static final long serialVersionUID = 2985051840L;

  /**
   * The exception's ID.
   */
  public long offlineExceptionID = 0;

  /**
   * The ID of the record the exception relates to.
   */
  public long relatedID = 0;

  /**
   * The kind of record the exception relates to.
   */
  public String relatedType = "";

  /**
   * The exception's status, of the code table ExceptionProcessingStatus.
   */
  public String status = "";

  /**
   * The exception's messages, as XML.
   */
  public String exceptionXML = "";

  /**
   * The record's version number.
   */
  public int versionNo = 0;
}
