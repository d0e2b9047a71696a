/*
 * Stand-in for the platform's class norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionKey.
 */
package norvora.exceptionprocessing.sl.entity.struct;

/**
 * The key of an offline exception.
 */
public final class OfflineExceptionKey
  extends norvora.util.type.struct.Struct<OfflineExceptionKey> {

  private static final long serialVersionUID = 3718059176L;

  /**
   * The exception's ID.
   */
  public long offlineExceptionID = 0;
}
