/*
 * Stand-in for the platform's class norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionDtlsList.
 */
package norvora.exceptionprocessing.sl.entity.struct;

/**
 * A list of offline exceptions.
 */
public final class OfflineExceptionDtlsList
  extends norvora.util.type.struct.Struct<OfflineExceptionDtlsList> {

  private static final long serialVersionUID = 2819454888L;

  /**
   * The exceptions.
   */
  public final norvora.util.type.ValueList<OfflineExceptionDtls> dtls =
    new norvora.util.type.ValueList<>(OfflineExceptionDtls.class);
}
